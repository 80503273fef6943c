/*
 * Binds the views of a security settings screen to fields of a SecurityFragment and wires five of
 * them to its onViewClicked handler. The constructor looks up each view by resource id in the
 * given root and stores it on the fragment. For each clickable view it also keeps its own
 * reference, so the listener can be detached later. unbind reverses this: it clears every fragment
 * field, removes the five listeners and drops its references, and it may run only once per
 * binding.
 */
package com.talrarex.jyjsetting.systemsetting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarex.jyjsetting.R;

public class SecurityFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled. unbind sets it to null, which also marks that the bindings were already
   * cleared.
   */
  private SecurityFragment target;

  /**
   * Each of these view fields keeps one view that received a click listener, so unbind can remove
   * that listener after the fragment's own fields are cleared.
   */
  private View view2131230771;

  private View view2131230911;

  private View view2131231121;

  private View view2131231038;

  private View view2131231124;

  /**
   * Every lookup is a required one, so a layout lacking any of these ids fails here instead of
   * leaving a null field. The string passed with each id names the field and method used in that
   * failure's message.
   */
  @UiThread
  public SecurityFragment_ViewBinding(final SecurityFragment target, View source) {
    this.target = target;

    View view;
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.sub_title_tv, "field 'subTitleTv'", TextView.class);
    target.screenLockSwitchCompat = Utils.findRequiredViewAsType(source, R.id.screen_lock_switch_compat, "field 'screenLockSwitchCompat'", SwitchCompat.class);
    target.screenLockSubItemRl = Utils.findRequiredViewAsType(source, R.id.screen_lock_sub_item_rl, "field 'screenLockSubItemRl'", RelativeLayout.class);
    target.appLockSwitchCompat = Utils.findRequiredViewAsType(source, R.id.app_lock_switch_compat, "field 'appLockSwitchCompat'", SwitchCompat.class);
    // Clickable views are fetched as plain View first, because the same object is stored both as a
    // typed fragment field and in a local field for unbinding.
    view = Utils.findRequiredView(source, R.id.app_lock_password_edit_iv, "field 'appLockPasswordEditIv' and method 'onViewClicked'");
    target.appLockPasswordEditIv = Utils.castView(view, R.id.app_lock_password_edit_iv, "field 'appLockPasswordEditIv'", ImageView.class);
    view2131230771 = view;
    // All five clickable views share the fragment's single onViewClicked, which tells them apart
    // by the view passed in. The debouncing listener filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lockAppRv = Utils.findRequiredViewAsType(source, R.id.lock_app_rv, "field 'lockAppRv'", RecyclerView.class);
    target.appLockSubItemRl = Utils.findRequiredViewAsType(source, R.id.app_lock_sub_item_rl, "field 'appLockSubItemRl'", RelativeLayout.class);
    target.autoScreenLockRg = Utils.findRequiredViewAsType(source, R.id.auto_screen_lock_rg, "field 'autoScreenLockRg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.gesture_lock_rb, "field 'gestureLockRb' and method 'onViewClicked'");
    target.gestureLockRb = Utils.castView(view, R.id.gesture_lock_rb, "field 'gestureLockRb'", RadioButton.class);
    view2131230911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_lock_gesture_edit_iv, "field 'screenLockGestureEditIv' and method 'onViewClicked'");
    target.screenLockGestureEditIv = Utils.castView(view, R.id.screen_lock_gesture_edit_iv, "field 'screenLockGestureEditIv'", ImageView.class);
    view2131231121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.screenLockGestureRl = Utils.findRequiredViewAsType(source, R.id.screen_lock_gesture_rl, "field 'screenLockGestureRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.password_lock_rb, "field 'passwordLockRb' and method 'onViewClicked'");
    target.passwordLockRb = Utils.castView(view, R.id.password_lock_rb, "field 'passwordLockRb'", RadioButton.class);
    view2131231038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_lock_password_edit_iv, "field 'screenLockPasswordEditIv' and method 'onViewClicked'");
    target.screenLockPasswordEditIv = Utils.castView(view, R.id.screen_lock_password_edit_iv, "field 'screenLockPasswordEditIv'", ImageView.class);
    view2131231124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.screenLockPasswordRl = Utils.findRequiredViewAsType(source, R.id.screen_lock_password_rl, "field 'screenLockPasswordRl'", RelativeLayout.class);
    target.uDiskUnlockSwitchCompat = Utils.findRequiredViewAsType(source, R.id.udisk_unlock_switch_compat, "field 'uDiskUnlockSwitchCompat'", SwitchCompat.class);
    target.udiskUnlockTips = Utils.findRequiredViewAsType(source, R.id.udisk_unlock_tips, "field 'udiskUnlockTips'", TextView.class);
  }

  /**
   * Calling this twice throws IllegalStateException, because target is read and nulled first. The
   * fragment's view fields are then set to null so no view is kept alive through them.
   */
  @Override
  @CallSuper
  public void unbind() {
    SecurityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subTitleTv = null;
    target.screenLockSwitchCompat = null;
    target.screenLockSubItemRl = null;
    target.appLockSwitchCompat = null;
    target.appLockPasswordEditIv = null;
    target.lockAppRv = null;
    target.appLockSubItemRl = null;
    target.autoScreenLockRg = null;
    target.gestureLockRb = null;
    target.screenLockGestureEditIv = null;
    target.screenLockGestureRl = null;
    target.passwordLockRb = null;
    target.screenLockPasswordEditIv = null;
    target.screenLockPasswordRl = null;
    target.uDiskUnlockSwitchCompat = null;
    target.udiskUnlockTips = null;

    // Listeners are removed before the references are dropped. Otherwise the views would still
    // hold listeners that call onViewClicked on the unbound fragment.
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
    view2131230911.setOnClickListener(null);
    view2131230911 = null;
    view2131231121.setOnClickListener(null);
    view2131231121 = null;
    view2131231038.setOnClickListener(null);
    view2131231038 = null;
    view2131231124.setOnClickListener(null);
    view2131231124 = null;
  }
}
