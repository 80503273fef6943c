/*
 * Connects BaseVolumeLightFragment's annotated fields to views in the inflated layout and sends
 * clicks on the two mode edit icons to onViewClicked. The constructor does every lookup; unbind
 * reverses it once and throws if called again.
 */
package com.talrarex.jyjsetting.generalsetting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarex.jyjsetting.R;

/**
 * Returned to the fragment as its Unbinder; keeps the two clickable views so unbind can clear
 * their listeners.
 */
public class BaseVolumeLightFragment_ViewBinding implements Unbinder {
  private BaseVolumeLightFragment target;

  /**
   * Holds the volume-mode icon so unbind can remove its click listener.
   */
  private View view2131231351;

  /**
   * Holds the light-mode icon for the same reason.
   */
  private View view2131230964;

  @UiThread
  public BaseVolumeLightFragment_ViewBinding(final BaseVolumeLightFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.sub_title_tv, "field 'subTitleTv'", TextView.class);
    target.sbVolumeAdjust = Utils.findRequiredViewAsType(source, R.id.sb_volume_adjust, "field 'sbVolumeAdjust'", SeekBar.class);
    target.lightConfigRg = Utils.findRequiredViewAsType(source, R.id.light_config_rg, "field 'lightConfigRg'", RadioGroup.class);
    target.sbBrightnessAdjust = Utils.findRequiredViewAsType(source, R.id.sb_brightness_adjust, "field 'sbBrightnessAdjust'", SeekBar.class);
    target.brightnessAdjustContainer = Utils.findRequiredViewAsType(source, R.id.brightness_adjust_ll, "field 'brightnessAdjustContainer'", LinearLayout.class);
    target.volumeLightAdjustLl = Utils.findRequiredViewAsType(source, R.id.volume_light_adjust_ll, "field 'volumeLightAdjustLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.volume_mode_edit_iv, "field 'volumeModeEditIv' and method 'onViewClicked'");
    target.volumeModeEditIv = Utils.castView(view, R.id.volume_mode_edit_iv, "field 'volumeModeEditIv'", ImageView.class);
    view2131231351 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap posts
    // one ChangeFragmentEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.light_mode_edit_iv, "field 'lightModeEditIv' and method 'onViewClicked'");
    target.lightModeEditIv = Utils.castView(view, R.id.light_mode_edit_iv, "field 'lightModeEditIv'", ImageView.class);
    view2131230964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.volumeModeText = Utils.findRequiredViewAsType(source, R.id.volume_mode_text, "field 'volumeModeText'", TextView.class);
    target.lightModeText = Utils.findRequiredViewAsType(source, R.id.light_mode_text, "field 'lightModeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseVolumeLightFragment target = this.target;
    // A second unbind throws instead of acting on a target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the references to the view tree; the fragment must not use these
    // views afterwards.
    target.subTitleTv = null;
    target.sbVolumeAdjust = null;
    target.lightConfigRg = null;
    target.sbBrightnessAdjust = null;
    target.brightnessAdjustContainer = null;
    target.volumeLightAdjustLl = null;
    target.volumeModeEditIv = null;
    target.lightModeEditIv = null;
    target.volumeModeText = null;
    target.lightModeText = null;

    // Removing the listeners means the views no longer reach the fragment through their click
    // callbacks.
    view2131231351.setOnClickListener(null);
    view2131231351 = null;
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
  }
}
