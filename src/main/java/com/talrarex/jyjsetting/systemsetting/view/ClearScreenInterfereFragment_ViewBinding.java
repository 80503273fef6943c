/*
 * Wires ClearScreenInterfereFragment's four view fields to views found by id in the inflated
 * layout, and sets them back to null on unbind.
 */
package com.talrarex.jyjsetting.systemsetting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarex.jyjsetting.R;

public class ClearScreenInterfereFragment_ViewBinding implements Unbinder {
  private ClearScreenInterfereFragment target;

  @UiThread
  public ClearScreenInterfereFragment_ViewBinding(ClearScreenInterfereFragment target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view has another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_system_power_status_title, "field 'mTvTitle'", TextView.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_power_status_cancel, "field 'mBtnConfirm'", Button.class);
    target.mRgOffRs = Utils.findRequiredViewAsType(source, R.id.rg_tft_off_rs, "field 'mRgOffRs'", RadioGroup.class);
    target.mRgOledJb = Utils.findRequiredViewAsType(source, R.id.rg_oled_jb, "field 'mRgOledJb'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClearScreenInterfereFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mBtnConfirm = null;
    target.mRgOffRs = null;
    target.mRgOledJb = null;
  }
}
