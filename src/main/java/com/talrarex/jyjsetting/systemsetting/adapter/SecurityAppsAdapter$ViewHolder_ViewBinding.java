/*
 * Connects a SecurityAppsAdapter.ViewHolder's name text and lock switch fields to views found by
 * id in the row, and sets both back to null on unbind.
 */
package com.talrarex.jyjsetting.systemsetting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarex.jyjsetting.R;

public class SecurityAppsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SecurityAppsAdapter.ViewHolder target;

  @UiThread
  public SecurityAppsAdapter$ViewHolder_ViewBinding(SecurityAppsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout or the view has a different
    // type; the quoted field name is put into the error message.
    target.lockAppName = Utils.findRequiredViewAsType(source, R.id.lock_app_name, "field 'lockAppName'", TextView.class);
    target.lockAppSwitchCompat = Utils.findRequiredViewAsType(source, R.id.lock_app_switch_compat, "field 'lockAppSwitchCompat'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityAppsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind call throw.
    this.target = null;

    target.lockAppName = null;
    target.lockAppSwitchCompat = null;
  }
}
