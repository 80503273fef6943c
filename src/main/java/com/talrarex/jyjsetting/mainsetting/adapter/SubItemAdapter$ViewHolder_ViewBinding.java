/*
 * Connects a SubItemAdapter.ViewHolder to its item view by looking up the required SettingItemView
 * with id system_setting_rv_item when constructed, and nulls that field again on unbind.
 */
package com.talrarex.jyjsetting.mainsetting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.common.widget.SettingItemView;

public class SubItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubItemAdapter.ViewHolder target;

  @UiThread
  public SubItemAdapter$ViewHolder_ViewBinding(SubItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.systemSettingRvItem = Utils.findRequiredViewAsType(source, R.id.system_setting_rv_item, "field 'systemSettingRvItem'", SettingItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubItemAdapter.ViewHolder target = this.target;
    // Because target is nulled below, a second unbind call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.systemSettingRvItem = null;
  }
}
