/*
 * Binds the views of an inflated about-screen layout into AboutFragment's fields and routes clicks
 * on four of them to its onViewClicked. The constructor looks up every id under the given root and
 * stores each view on the target, keeping its own reference only to the clickable ones. unbind
 * undoes both the field assignments and the listeners. The constructor must run once per inflated
 * layout, and unbind may run at most once afterwards.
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

public class AboutFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private AboutFragment target;

  /**
   * Kept only for the clickable views, so unbind can detach their listeners even after the
   * target's own fields are cleared.
   */
  private View generalAboutTitleView;

  private View editIvView;
  private View btnAboutSaveView;
  private View btnAboutCancelView;

  /**
   * Every lookup under source throws IllegalStateException if the id is absent or the view has the
   * wrong class, so the layout must hold all thirteen views; the quoted field name in each call
   * shows which one failed.
   */
  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched as plain View first, so one object can both be cast into the
    // target field and be kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_general_about_title, "field 'generalAboutTitle' and method 'onViewClicked'");
    target.generalAboutTitle = Utils.castView(view, R.id.tv_general_about_title, "field 'generalAboutTitle'", TextView.class);
    generalAboutTitleView = view;
    // The anonymous listener captures the final target parameter, so the view keeps the fragment
    // reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Display-only views are found and cast in one step; no reference or listener is kept for them
    // here.
    target.deviceNameText = Utils.findRequiredViewAsType(source, R.id.device_name_text, "field 'deviceNameText'", TextView.class);
    target.deviceMemoryText = Utils.findRequiredViewAsType(source, R.id.device_memory_text, "field 'deviceMemoryText'", TextView.class);
    target.deviceSpaceText = Utils.findRequiredViewAsType(source, R.id.device_space_text, "field 'deviceSpaceText'", TextView.class);
    target.deviceResolutionText = Utils.findRequiredViewAsType(source, R.id.device_resolution_text, "field 'deviceResolutionText'", TextView.class);
    target.deviceAndroidVersionText = Utils.findRequiredViewAsType(source, R.id.device_android_version_text, "field 'deviceAndroidVersionText'", TextView.class);
    target.deviceMacAddressText = Utils.findRequiredViewAsType(source, R.id.device_mac_address_text, "field 'deviceMacAddressText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_iv, "field 'editIv' and method 'onViewClicked'");
    target.editIv = Utils.castView(view, R.id.edit_iv, "field 'editIv'", ImageView.class);
    editIvView = view;
    // Rapid repeat clicks are dropped. All four clickable views call the same onViewClicked,
    // which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.systemAboutMainRl = Utils.findRequiredViewAsType(source, R.id.system_about_main_rl, "field 'systemAboutMainRl'", RelativeLayout.class);
    target.deviceNameEt = Utils.findRequiredViewAsType(source, R.id.device_name_et, "field 'deviceNameEt'", EditText.class);
    target.deviceNameEtLl = Utils.findRequiredViewAsType(source, R.id.device_name_et_ll, "field 'deviceNameEtLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_about_save, "field 'btnAboutSave' and method 'onViewClicked'");
    target.btnAboutSave = Utils.castView(view, R.id.btn_about_save, "field 'btnAboutSave'", Button.class);
    btnAboutSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_about_cancel, "field 'btnAboutCancel' and method 'onViewClicked'");
    target.btnAboutCancel = Utils.castView(view, R.id.btn_about_cancel, "field 'btnAboutCancel'", Button.class);
    btnAboutCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears this.target before anything else, so a second call throws instead of repeating the
   * work. Nulling the fragment's fields stops it from holding views of a layout that is being torn
   * down.
   */
  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Listeners call the target captured in the constructor, not this.target, so clicks would
    // still reach the fragment unless each listener is removed here.
    generalAboutTitleView.setOnClickListener(null);
    generalAboutTitleView = null;
    editIvView.setOnClickListener(null);
    editIvView = null;
    btnAboutSaveView.setOnClickListener(null);
    btnAboutSaveView = null;
    btnAboutCancelView.setOnClickListener(null);
    btnAboutCancelView = null;
  }
}
