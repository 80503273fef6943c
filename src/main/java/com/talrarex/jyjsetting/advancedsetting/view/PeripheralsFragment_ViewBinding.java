/*
 * Binds the views of a PeripheralsFragment layout into the fragment's fields and sends clicks on
 * the back, setting and detection buttons to the fragment's single onClick through debouncing
 * listeners. The constructor finds each view by id in the source view and fails at once if an id
 * is missing or the view has the wrong type. unbind clears every bound field, then detaches the
 * three listeners. It works only once: it clears target first and throws on any later call.
 */
package com.talrarex.jyjsetting.advancedsetting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarex.jyjsetting.R;

public class PeripheralsFragment_ViewBinding implements Unbinder {
  private PeripheralsFragment target;

  /**
   * Holds the back button so unbind can detach its click listener; the two fields below do the
   * same for the setting and detection buttons.
   */
  private View view2131230838;

  private View view2131230821;

  private View view2131230800;

  @UiThread
  public PeripheralsFragment_ViewBinding(final PeripheralsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.common_back_btn, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.common_back_btn, "field 'mIvBack'", ImageView.class);
    view2131230838 = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, so onClick runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.sub_title_tv, "field 'mTvTitle'", TextView.class);
    target.mLlNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'mLlNormal'", LinearLayout.class);
    target.mLlMicEdit = Utils.findRequiredViewAsType(source, R.id.ll_mic_edit, "field 'mLlMicEdit'", LinearLayout.class);
    target.mLlCameraEdit = Utils.findRequiredViewAsType(source, R.id.ll_camera_edit, "field 'mLlCameraEdit'", RelativeLayout.class);
    target.mTvMicDevice = Utils.findRequiredViewAsType(source, R.id.tv_mic_device, "field 'mTvMicDevice'", TextView.class);
    target.mTvAnalogMic = Utils.findRequiredViewAsType(source, R.id.tv_analog_mic_device, "field 'mTvAnalogMic'", TextView.class);
    target.mTvMicEmpty = Utils.findRequiredViewAsType(source, R.id.tv_mic_empty, "field 'mTvMicEmpty'", TextView.class);
    target.mTvCameraDevice = Utils.findRequiredViewAsType(source, R.id.tv_camera_deice, "field 'mTvCameraDevice'", TextView.class);
    target.mTvCameraEmpty = Utils.findRequiredViewAsType(source, R.id.tv_camera_empty, "field 'mTvCameraEmpty'", TextView.class);
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.sfv_camera, "field 'mSurfaceView'", SurfaceView.class);
    // Bound as a plain View with no cast, so any view type at that id is accepted.
    target.mView = Utils.findRequiredView(source, R.id.camera_view, "field 'mView'");
    view = Utils.findRequiredView(source, R.id.btn_setitng, "field 'mBtnSetting' and method 'onClick'");
    target.mBtnSetting = Utils.castView(view, R.id.btn_setitng, "field 'mBtnSetting'", Button.class);
    view2131230821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_detection, "field 'mBtnDetection' and method 'onClick'");
    target.mBtnDetection = Utils.castView(view, R.id.btn_detection, "field 'mBtnDetection'", Button.class);
    view2131230800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSbMicVolume = Utils.findRequiredViewAsType(source, R.id.sb_mic_volume, "field 'mSbMicVolume'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeripheralsFragment target = this.target;
    // A second unbind finds target already null and fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mLlNormal = null;
    target.mLlMicEdit = null;
    target.mLlCameraEdit = null;
    target.mTvMicDevice = null;
    target.mTvAnalogMic = null;
    target.mTvMicEmpty = null;
    target.mTvCameraDevice = null;
    target.mTvCameraEmpty = null;
    target.mSurfaceView = null;
    target.mView = null;
    target.mBtnSetting = null;
    target.mBtnDetection = null;
    target.mSbMicVolume = null;

    // Removing the listeners stops these views from keeping the anonymous listeners alive, since
    // each one captures the fragment.
    view2131230838.setOnClickListener(null);
    view2131230838 = null;
    view2131230821.setOnClickListener(null);
    view2131230821 = null;
    view2131230800.setOnClickListener(null);
    view2131230800 = null;
  }
}
