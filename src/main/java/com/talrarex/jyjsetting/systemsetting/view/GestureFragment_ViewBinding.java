/*
 * Connects GestureFragment's annotated fields and its click handler to views in an inflated
 * layout, and is the Unbinder that ButterKnife.bind returns in onCreateView. The constructor finds
 * each view by id, with findRequiredView failing on a missing id, and stores it in the fragment.
 * It also routes clicks on back, reset, save and cancel to onViewClicked. unbind undoes this once,
 * clearing the fragment fields and the listeners and dropping the target, so a second call throws.
 */
package com.talrarex.jyjsetting.systemsetting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.systemsetting.common.widget.gesturelock.GestureLockViewGroup;

public class GestureFragment_ViewBinding implements Unbinder {
  private GestureFragment target;

  /**
   * These four fields keep the clickable views so unbind can detach their listeners. The cancel
   * button has no fragment field and is reachable only through view2131230802.
   */
  private View view2131230838;

  private View view2131230803;

  private View view2131230804;

  private View view2131230802;

  @UiThread
  public GestureFragment_ViewBinding(final GestureFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_back_btn, "field 'commonBackBtn' and method 'onViewClicked'");
    target.commonBackBtn = Utils.castView(view, R.id.common_back_btn, "field 'commonBackBtn'", ImageView.class);
    view2131230838 = view;
    // ButterKnife's debouncing listener ignores a click arriving right after another one from any
    // such listener, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSecurityGestureTitle = Utils.findRequiredViewAsType(source, R.id.tv_security_gesture_title, "field 'tvSecurityGestureTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_gesture_reset, "field 'btnGestureReset' and method 'onViewClicked'");
    target.btnGestureReset = Utils.castView(view, R.id.btn_gesture_reset, "field 'btnGestureReset'", Button.class);
    view2131230803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gesture_save, "field 'btnGestureSave' and method 'onViewClicked'");
    target.btnGestureSave = Utils.castView(view, R.id.btn_gesture_save, "field 'btnGestureSave'", Button.class);
    view2131230804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gestureTips1 = Utils.findRequiredViewAsType(source, R.id.gesture_tips1, "field 'gestureTips1'", TextView.class);
    target.gestureTips2 = Utils.findRequiredViewAsType(source, R.id.gesture_tips2, "field 'gestureTips2'", TextView.class);
    target.gestureErrorTips = Utils.findRequiredViewAsType(source, R.id.gesture_error_tips, "field 'gestureErrorTips'", TextView.class);
    target.gestureLock = Utils.findRequiredViewAsType(source, R.id.gesture_lock, "field 'gestureLock'", GestureLockViewGroup.class);
    // Looked up only for its click, since the fragment declares no field for the cancel button.
    view = Utils.findRequiredView(source, R.id.btn_gesture_cancel, "method 'onViewClicked'");
    view2131230802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GestureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBackBtn = null;
    target.tvSecurityGestureTitle = null;
    target.btnGestureReset = null;
    target.btnGestureSave = null;
    target.gestureTips1 = null;
    target.gestureTips2 = null;
    target.gestureErrorTips = null;
    target.gestureLock = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the fragment.
    view2131230838.setOnClickListener(null);
    view2131230838 = null;
    view2131230803.setOnClickListener(null);
    view2131230803 = null;
    view2131230804.setOnClickListener(null);
    view2131230804 = null;
    view2131230802.setOnClickListener(null);
    view2131230802 = null;
  }
}
