/*
 * Connects BaseAboutFragment's annotated fields and click handler to the inflated layout, and
 * disconnects them again. The constructor finds each view by id, casts it to the field's type and
 * assigns it straight into the fragment's fields. Four of those views also get a debounced
 * listener that forwards to onViewClicked. unbind reverses all of it once: it drops the target,
 * nulls every field and removes the four listeners, and a second call throws.
 */
package com.talrarex.jyjsetting.systemsetting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarex.jyjsetting.R;

/**
 * project : JyjSetting
 * describe : 关于本机视图
 */
public class BaseAboutFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null here as proof that it already ran.
   */
  private BaseAboutFragment target;

  /**
   * Keeps the title view past construction so unbind can remove its click listener; the next three
   * fields do the same for the save, cancel and edit views.
   */
  private View view2131231269;

  private View view2131230793;

  private View view2131230792;

  private View view2131230885;

  @UiThread
  public BaseAboutFragment_ViewBinding(final BaseAboutFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when this id is missing, and it names
    // both the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_general_about_title, "field 'generalAboutTitle' and method 'onViewClicked'");
    target.generalAboutTitle = Utils.castView(view, R.id.tv_general_about_title, "field 'generalAboutTitle'", TextView.class);
    view2131231269 = view;
    // Debouncing ignores clicks that arrive in quick succession, so a double tap on the title does
    // not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step and are not kept in a separate
    // field.
    target.deviceNameText = Utils.findRequiredViewAsType(source, R.id.device_name_text, "field 'deviceNameText'", TextView.class);
    target.deviceMemoryText = Utils.findRequiredViewAsType(source, R.id.device_memory_text, "field 'deviceMemoryText'", TextView.class);
    target.deviceSpaceText = Utils.findRequiredViewAsType(source, R.id.device_space_text, "field 'deviceSpaceText'", TextView.class);
    target.deviceResolutionText = Utils.findRequiredViewAsType(source, R.id.device_resolution_text, "field 'deviceResolutionText'", TextView.class);
    target.deviceAndroidVersionText = Utils.findRequiredViewAsType(source, R.id.device_android_version_text, "field 'deviceAndroidVersionText'", TextView.class);
    target.deviceMacAddressText = Utils.findRequiredViewAsType(source, R.id.device_mac_address_text, "field 'deviceMacAddressText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_iv, "field 'editIv' and method 'onViewClicked'");
    target.editIv = Utils.castView(view, R.id.edit_iv, "field 'editIv'", ImageView.class);
    view2131230885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.systemAboutMainRl = Utils.findRequiredViewAsType(source, R.id.system_about_main_rl, "field 'systemAboutMainRl'", RelativeLayout.class);
    target.deviceNameEt = Utils.findRequiredViewAsType(source, R.id.device_name_et, "field 'deviceNameEt'", EditText.class);
    target.deviceNameEtLl = Utils.findRequiredViewAsType(source, R.id.device_name_et_ll, "field 'deviceNameEtLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_about_save, "field 'btnAboutSave' and method 'onViewClicked'");
    target.btnAboutSave = Utils.castView(view, R.id.btn_about_save, "field 'btnAboutSave'", Button.class);
    view2131230793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_about_cancel, "field 'btnAboutCancel' and method 'onViewClicked'");
    target.btnAboutCancel = Utils.castView(view, R.id.btn_about_cancel, "field 'btnAboutCancel'", Button.class);
    view2131230792 = view;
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
    BaseAboutFragment target = this.target;
    // The fragment calls unbind from onDestroyView; a repeated call fails here instead of
    // dereferencing the already cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard rejects any later call, while the rest of the method keeps
    // working through the local copy.
    this.target = null;

    target.generalAboutTitle = null;
    target.deviceNameText = null;
    target.deviceMemoryText = null;
    target.deviceSpaceText = null;
    target.deviceResolutionText = null;
    target.deviceAndroidVersionText = null;
    target.deviceMacAddressText = null;
    target.editIv = null;
    target.systemAboutMainRl = null;
    target.deviceNameEt = null;
    target.deviceNameEtLl = null;
    target.btnAboutSave = null;
    target.btnAboutCancel = null;

    // Removing the listeners stops the released views from calling back into the fragment after
    // its view is destroyed.
    view2131231269.setOnClickListener(null);
    view2131231269 = null;
    view2131230885.setOnClickListener(null);
    view2131230885 = null;
    view2131230793.setOnClickListener(null);
    view2131230793 = null;
    view2131230792.setOnClickListener(null);
    view2131230792 = null;
  }
}
