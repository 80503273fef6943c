/*
 * Binds the standby screen's views onto the fields of a StandByFragment and sends clicks on the
 * back, save and cancel buttons to its onViewClicked method. The constructor looks up every view
 * in the given source view and stores it on the target. It keeps the three clickable views so
 * unbind can detach their listeners. unbind then nulls the target's fields, so it may run only
 * once per binding.
 */
package com.talrarex.jyjsetting.systemsetting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.common.widget.CustomRadioGroup;

/**
 * 待机
 */
public class StandByFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields get filled. It stays non-null until unbind, which uses null to
   * detect a second call.
   */
  private StandByFragment target;

  /**
   * These keep the clickable views so unbind can clear their listeners after the target's fields
   * are gone.
   */
  private View commonBackBtnView;
  private View btnCommonSaveView;
  private View btnCommonCancelView;

  @UiThread
  public StandByFragment_ViewBinding(final StandByFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, so the error from a missing id says
    // what needed the view. The view is found once and is both cast into the field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.common_back_btn, "field 'commonBackBtn' and method 'onViewClicked'");
    target.commonBackBtn = Utils.castView(view, R.id.common_back_btn, "field 'commonBackBtn'", ImageView.class);
    commonBackBtnView = view;
    // Each of the three buttons goes to the same onViewClicked method, so the fragment tells them
    // apart by the view it receives. The debouncing wrapper drops clicks that arrive too close
    // together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_common_save, "field 'btnCommonSave' and method 'onViewClicked'");
    target.btnCommonSave = Utils.castView(view, R.id.btn_common_save, "field 'btnCommonSave'", Button.class);
    btnCommonSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_common_cancel, "field 'btnCommonCancel' and method 'onViewClicked'");
    target.btnCommonCancel = Utils.castView(view, R.id.btn_common_cancel, "field 'btnCommonCancel'", Button.class);
    btnCommonCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are only assigned and get no listener, so unbind only has to null them.
    target.noSignTypeRg = Utils.findRequiredViewAsType(source, R.id.no_sign_type_rg, "field 'noSignTypeRg'", CustomRadioGroup.class);
    target.sleepTypeRg = Utils.findRequiredViewAsType(source, R.id.sleep_type_rg, "field 'sleepTypeRg'", CustomRadioGroup.class);
    target.noSignStandby = Utils.findRequiredViewAsType(source, R.id.no_sign_standby, "field 'noSignStandby'", RadioButton.class);
    target.noSignCustomEdit = Utils.findRequiredViewAsType(source, R.id.no_sign_custom_edit, "field 'noSignCustomEdit'", EditText.class);
    target.noSignCustomEditRl = Utils.findRequiredViewAsType(source, R.id.no_sign_custom_edit_rl, "field 'noSignCustomEditRl'", RelativeLayout.class);
    target.sleepStandby = Utils.findRequiredViewAsType(source, R.id.sleep_standby, "field 'sleepStandby'", RadioButton.class);
    target.sleepCustomEdit = Utils.findRequiredViewAsType(source, R.id.sleep_custom_edit, "field 'sleepCustomEdit'", EditText.class);
    target.sleepCustomEditRl = Utils.findRequiredViewAsType(source, R.id.sleep_custom_edit_rl, "field 'sleepCustomEditRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StandByFragment target = this.target;
    // A second call fails here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBackBtn = null;
    target.tvCommonTitle = null;
    target.btnCommonSave = null;
    target.btnCommonCancel = null;
    target.noSignTypeRg = null;
    target.sleepTypeRg = null;
    target.noSignStandby = null;
    target.noSignCustomEdit = null;
    target.noSignCustomEditRl = null;
    target.sleepStandby = null;
    target.sleepCustomEdit = null;
    target.sleepCustomEditRl = null;

    // Listeners are removed from the kept views, so after unbind the views no longer call into the
    // fragment.
    commonBackBtnView.setOnClickListener(null);
    commonBackBtnView = null;
    btnCommonSaveView.setOnClickListener(null);
    btnCommonSaveView = null;
    btnCommonCancelView.setOnClickListener(null);
    btnCommonCancelView = null;
  }
}
