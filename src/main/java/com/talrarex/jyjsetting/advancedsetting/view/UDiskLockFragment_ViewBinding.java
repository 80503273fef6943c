/*
 * Looks up the fragment's subtitle text view and lock switch in the given root view on
 * construction and writes them straight into the fragment's fields, which must therefore be
 * accessible from this class; unbind nulls both fields and drops the fragment reference.
 */
package com.talrarex.jyjsetting.advancedsetting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarex.jyjsetting.R;

/**
 * Binds UDiskLockFragment's title and lock switch.
 */
public class UDiskLockFragment_ViewBinding implements Unbinder {
  private UDiskLockFragment target;

  @UiThread
  public UDiskLockFragment_ViewBinding(final UDiskLockFragment target, View source) {
    this.target = target;
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.sub_title_tv, "field 'subTitleTv'", TextView.class);
    target.uDiskLockSwitchCompat = Utils.findRequiredViewAsType(source, R.id.u_disk_lock_switch_compat, "field 'uDiskLockSwitchCompat'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UDiskLockFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subTitleTv = null;
    target.uDiskLockSwitchCompat = null;
  }
}
