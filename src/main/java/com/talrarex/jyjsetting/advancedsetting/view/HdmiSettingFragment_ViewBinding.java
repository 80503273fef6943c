/*
 * Binds HdmiSettingFragment's four view fields to its layout by id and clears them in unbind.
 * There are no listeners, so unbind only nulls fields, and calling it twice throws.
 */
package com.talrarex.jyjsetting.advancedsetting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarex.jyjsetting.R;

public class HdmiSettingFragment_ViewBinding implements Unbinder {
  private HdmiSettingFragment target;

  @UiThread
  public HdmiSettingFragment_ViewBinding(HdmiSettingFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or belongs to another view type.
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.sub_title_tv, "field 'subTitleTv'", TextView.class);
    target.hdmiSetRg = Utils.findRequiredViewAsType(source, R.id.hdmi_set_rg, "field 'hdmiSetRg'", RadioGroup.class);
    target.hdcpSwitchCompat = Utils.findRequiredViewAsType(source, R.id.hdcp_switch_compat, "field 'hdcpSwitchCompat'", SwitchCompat.class);
    target.reHdmiOut = Utils.findRequiredViewAsType(source, R.id.re_hdmi_out, "field 'reHdmiOut'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HdmiSettingFragment target = this.target;
    // target is nulled just below, so this check fires on any second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subTitleTv = null;
    target.hdmiSetRg = null;
    target.hdcpSwitchCompat = null;
    target.reHdmiOut = null;
  }
}
