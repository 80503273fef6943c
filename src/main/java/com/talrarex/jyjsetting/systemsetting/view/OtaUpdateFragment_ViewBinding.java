/*
 * Implements ButterKnife's Unbinder for OtaUpdateFragment. The constructor finds each required
 * view in the inflated root and casts it into the fragment field named in its description string.
 * Only the check button and the custom-server radio button get click listeners, and both route to
 * onViewClicked. unbind nulls the fragment's fields, detaches those two listeners, and throws if
 * called again.
 */
package com.talrarex.jyjsetting.systemsetting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.systemsetting.common.widget.ExpandableTextView;

public class OtaUpdateFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so this field also marks whether the bindings have already been cleared.
   */
  private OtaUpdateFragment target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the
   * fragment's fields are nulled.
   */
  private View checkOtaVersionBtnView; 
  
  
  private View customRadioBtnView;

  @UiThread
  public OtaUpdateFragment_ViewBinding(final OtaUpdateFragment target, View source) {
    this.target = target;

    View view;
    // Views without click handlers are looked up and cast in one call; a missing id or a wrong
    // view type throws, with a message naming the field.
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.sub_title_tv, "field 'subTitleTv'", TextView.class);
    target.otaVersionText = Utils.findRequiredViewAsType(source, R.id.ota_version_text, "field 'otaVersionText'", TextView.class);
    // The check button is both stored in the fragment and given a listener, so it is fetched
    // untyped first and then cast.
    view = Utils.findRequiredView(source, R.id.check_ota_version_btn, "field 'checkOtaVersionBtn' and method 'onViewClicked'");
    target.checkOtaVersionBtn = Utils.castView(view, R.id.check_ota_version_btn, "field 'checkOtaVersionBtn'", Button.class);
    checkOtaVersionBtnView = view;
    
    // DebouncingOnClickListener drops rapid repeat clicks, so one double tap cannot run both the
    // check branch and the install branch of onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    
    
    target.hasNewVersionTips = Utils.findRequiredViewAsType(source, R.id.has_new_version_tips, "field 'hasNewVersionTips'", TextView.class);
    target.otaInformationRl = Utils.findRequiredViewAsType(source, R.id.ota_information_rl, "field 'otaInformationRl'", RelativeLayout.class);
    target.otaUpdateTitle = Utils.findRequiredViewAsType(source, R.id.ota_update_title, "field 'otaUpdateTitle'", TextView.class);
    target.otaProgressText = Utils.findRequiredViewAsType(source, R.id.ota_progress_text, "field 'otaProgressText'", TextView.class);
    target.otaProgress = Utils.findRequiredViewAsType(source, R.id.ota_progress, "field 'otaProgress'", ProgressBar.class);
    target.otaUpdateProgressRl = Utils.findRequiredViewAsType(source, R.id.ota_update_progress_rl, "field 'otaUpdateProgressRl'", RelativeLayout.class);
    target.systemOtaExpandableTv = Utils.findRequiredViewAsType(source, R.id.system_ota_expandable_tv, "field 'systemOtaExpandableTv'", ExpandableTextView.class);
    // The radio button's click goes to onViewClicked; the group's checked-change listener is
    // attached separately in the fragment's init, so a click on this button can reach both
    // handlers.
    view = Utils.findRequiredView(source, R.id.custom_radio_btn, "field 'customRadioBtn' and method 'onViewClicked'");
    target.customRadioBtn = Utils.castView(view, R.id.custom_radio_btn, "field 'customRadioBtn'", RadioButton.class);
    customRadioBtnView = view;
    
    // This uses the same debounced routing as the check button, and the fragment's switch on the
    // view id tells the two buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    
    
    target.otaServerRg = Utils.findRequiredViewAsType(source, R.id.ota_server_rg, "field 'otaServerRg'", RadioGroup.class);
    target.customServerTv = Utils.findRequiredViewAsType(source, R.id.custom_server_tv, "field 'customServerTv'", TextView.class);
    target.progressSpinKitView = Utils.findRequiredViewAsType(source, R.id.progress_spin_kit_view, "field 'progressSpinKitView'", SpinKitView.class);
    // mRlServer is bound here but has no listener, so it needs no view reference for unbinding.
    target.mRlServer = Utils.findRequiredViewAsType(source, R.id.rl_server, "field 'mRlServer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtaUpdateFragment target = this.target;
    // A second unbind fails here instead of working on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the fragment holds no views after its view
    // tree is destroyed.
    target.subTitleTv = null;
    target.otaVersionText = null;
    target.checkOtaVersionBtn = null;
    target.hasNewVersionTips = null;
    target.otaInformationRl = null;
    target.otaUpdateTitle = null;
    target.otaProgressText = null;
    target.otaProgress = null;
    target.otaUpdateProgressRl = null;
    target.systemOtaExpandableTv = null;
    target.customRadioBtn = null;
    target.otaServerRg = null;
    target.customServerTv = null;
    target.progressSpinKitView = null;
    target.mRlServer = null;

    // Removing each listener drops the anonymous listener's reference to the fragment held by the
    // view.
    checkOtaVersionBtnView.setOnClickListener(null);
    checkOtaVersionBtnView = null;
    
    customRadioBtnView.setOnClickListener(null);
    customRadioBtnView = null;
    }
}
