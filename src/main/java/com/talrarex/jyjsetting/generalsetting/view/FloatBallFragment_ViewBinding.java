/*
 * Looks up seven views in the inflated root by resource id and stores them on the fragment's
 * fields, and unbind later sets those same fields to null. The constructor runs on the UI thread
 * once per view tree, and unbind may run only once.
 */
package com.talrarex.jyjsetting.generalsetting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarex.jyjsetting.R;

public class FloatBallFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null means the bindings were already cleared, which
   * is what the guard in unbind checks.
   */
  private FloatBallFragment target;

  @UiThread
  public FloatBallFragment_ViewBinding(FloatBallFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not of the
    // requested class, so the layout must contain all seven ids.
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.sub_title_tv, "field 'subTitleTv'", TextView.class);
    target.hideTimeRg = Utils.findRequiredViewAsType(source, R.id.hide_time_rg, "field 'hideTimeRg'", RadioGroup.class);
    target.hideTypeConfigRg = Utils.findRequiredViewAsType(source, R.id.hide_config_rg, "field 'hideTypeConfigRg'", RadioGroup.class);
    target.mRlTimeParent = Utils.findRequiredViewAsType(source, R.id.rl_time_parent, "field 'mRlTimeParent'", RelativeLayout.class);
    target.mRlStatusParent = Utils.findRequiredViewAsType(source, R.id.rl_status_parent, "field 'mRlStatusParent'", RelativeLayout.class);
    target.mRlBallNotOpen = Utils.findRequiredViewAsType(source, R.id.rl_ball_not_open, "field 'mRlBallNotOpen'", RelativeLayout.class);
    target.mRlCustom = Utils.findRequiredViewAsType(source, R.id.rl_custom_parent, "field 'mRlCustom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloatBallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second call hits the guard above.
    this.target = null;

    target.subTitleTv = null;
    target.hideTimeRg = null;
    target.hideTypeConfigRg = null;
    target.mRlTimeParent = null;
    target.mRlStatusParent = null;
    target.mRlBallNotOpen = null;
    target.mRlCustom = null;
  }
}
