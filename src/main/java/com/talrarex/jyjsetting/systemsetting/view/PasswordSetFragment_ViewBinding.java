/*
 * Connects PasswordSetFragment's annotated fields to views in its inflated root and routes back,
 * save and cancel clicks to its onViewClicked. The constructor looks up each id, failing with a
 * message naming the field if the view is absent or of the wrong type. It keeps the clickable
 * views so that unbind can later detach their listeners. unbind clears the fragment's fields and
 * those listeners and may run only once.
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

public class PasswordSetFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private PasswordSetFragment target;

  /**
   * Each clickable view is kept only so unbind can remove the listener set on it.
   */
  private View commonBackBtnView;

  private View btnPasswordSaveView;

  private View btnPasswordCancelView;

  @UiThread
  public PasswordSetFragment_ViewBinding(final PasswordSetFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_back_btn, "field 'commonBackBtn' and method 'onViewClicked'");
    target.commonBackBtn = Utils.castView(view, R.id.common_back_btn, "field 'commonBackBtn'", ImageView.class);
    commonBackBtnView = view;
    // The debouncing listener collapses rapid repeated clicks into a single call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title has no listener, so no view reference is kept for it.
    target.tvSecurityPasswordTitle = Utils.findRequiredViewAsType(source, R.id.tv_security_password_title, "field 'tvSecurityPasswordTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_password_save, "field 'btnPasswordSave' and method 'onViewClicked'");
    target.btnPasswordSave = Utils.castView(view, R.id.btn_password_save, "field 'btnPasswordSave'", Button.class);
    btnPasswordSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_password_cancel, "field 'btnPasswordCancel' and method 'onViewClicked'");
    target.btnPasswordCancel = Utils.castView(view, R.id.btn_password_cancel, "field 'btnPasswordCancel'", Button.class);
    btnPasswordCancelView = view;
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
    PasswordSetFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBackBtn = null;
    target.tvSecurityPasswordTitle = null;
    target.btnPasswordSave = null;
    target.btnPasswordCancel = null;

    // Listeners are removed so these views no longer reference the fragment after unbind.
    commonBackBtnView.setOnClickListener(null);
    commonBackBtnView = null;
    btnPasswordSaveView.setOnClickListener(null);
    btnPasswordSaveView = null;
    btnPasswordCancelView.setOnClickListener(null);
    btnPasswordCancelView = null;
  }
}
