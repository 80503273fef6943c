/*
 * Connects WlanSettingFragment to its inflated layout: every annotated field is looked up by id
 * and type-checked, and the back, save and cancel controls get click listeners that forward to the
 * fragment's onViewClicked. Each field set in the constructor is nulled again in unbind, and the
 * clickable views are also stored here so their listeners can be removed after the fragment's
 * fields are gone. The constructor must run on the UI thread with the layout already inflated, and
 * unbind may be called only once.
 */
package com.talrarex.jyjsetting.networksetting.view;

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
import com.talrarex.jyjsetting.common.widget.CustomRadioGroup;

public class WlanSettingFragment_ViewBinding implements Unbinder {
  private WlanSettingFragment target;

  /**
   * These three fields hold the clickable views separately from the fragment's fields, because
   * unbind nulls those fields before detaching the listeners.
   */
  private View commonBackBtnView;
  private View btnCommonSaveView;
  private View btnCommonCancelView;

  @UiThread
  public WlanSettingFragment_ViewBinding(final WlanSettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, so every view bound here
    // must exist in the layout.
    view = Utils.findRequiredView(source, R.id.common_back_btn, "field 'commonBackBtn' and method 'onViewClicked'");
    // castView checks the found view against the declared type and fails on a mismatch instead of
    // assigning a wrong-typed view.
    target.commonBackBtn = Utils.castView(view, R.id.common_back_btn, "field 'commonBackBtn'", ImageView.class);
    commonBackBtnView = view;
    // Back, save and cancel all share one handler; onViewClicked must tell them apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_common_save, "field 'btnCommonSave' and method 'onViewClicked'");
    target.btnCommonSave = Utils.castView(view, R.id.btn_common_save, "field 'btnCommonSave'", Button.class);
    btnCommonSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_common_cancel, "field 'btnCommonCancel' and method 'onViewClicked'");
    target.btnCommonCancel = Utils.castView(view, R.id.btn_common_cancel, "field 'btnCommonCancel'", Button.class);
    btnCommonCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as LimitSSIDEditText, so the layout must use that widget class for this id or the type
    // check fails.
    target.wifiSsidEt = Utils.findRequiredViewAsType(source, R.id.wifi_ssid_et, "field 'wifiSsidEt'", LimitSSIDEditText.class);
    target.wifiState = Utils.findRequiredViewAsType(source, R.id.tv_setting_wifi_state, "field 'wifiState'", TextView.class);
    // The radio groups use the project's CustomRadioGroup, and each id must resolve to that class.
    target.encryptionTypeRg = Utils.findRequiredViewAsType(source, R.id.encryption_type_rg, "field 'encryptionTypeRg'", CustomRadioGroup.class);
    target.proxyTypeRg = Utils.findRequiredViewAsType(source, R.id.proxy_type_rg, "field 'proxyTypeRg'", CustomRadioGroup.class);
    target.ipTypeRg = Utils.findRequiredViewAsType(source, R.id.ip_type_rg, "field 'ipTypeRg'", CustomRadioGroup.class);
    target.showAdvanceIv = Utils.findRequiredViewAsType(source, R.id.show_advance_iv, "field 'showAdvanceIv'", ImageView.class);
    target.inputPasswordEt = Utils.findRequiredViewAsType(source, R.id.input_password_et, "field 'inputPasswordEt'", EditText.class);
    target.eapTypeRg = Utils.findRequiredViewAsType(source, R.id.eap_type_rg, "field 'eapTypeRg'", CustomRadioGroup.class);
    target.encryption802AuthenticationRg = Utils.findRequiredViewAsType(source, R.id.encryption_802_authentication_rg, "field 'encryption802AuthenticationRg'", CustomRadioGroup.class);
    target.caCertificateRg = Utils.findRequiredViewAsType(source, R.id.ca_certificate_rg, "field 'caCertificateRg'", CustomRadioGroup.class);
    target.identityEt = Utils.findRequiredViewAsType(source, R.id.identity_et, "field 'identityEt'", EditText.class);
    target.anonymousIdentityEt = Utils.findRequiredViewAsType(source, R.id.anonymous_identity_et, "field 'anonymousIdentityEt'", EditText.class);
    // Bound as LinearLayout despite the field's suffix; changing the layout element's type
    // requires changing this class argument too.
    target.encryption802AdvanceRl = Utils.findRequiredViewAsType(source, R.id.encryption_802_advance_rl, "field 'encryption802AdvanceRl'", LinearLayout.class);
    target.networkAddAdvanceRl = Utils.findRequiredViewAsType(source, R.id.network_add_advance_rl, "field 'networkAddAdvanceRl'", LinearLayout.class);
    target.passwordShowHideIv = Utils.findRequiredViewAsType(source, R.id.password_show_hide_iv, "field 'passwordShowHideIv'", ImageView.class);
    target.userCertificateRg = Utils.findRequiredViewAsType(source, R.id.user_certificate_rg, "field 'userCertificateRg'", CustomRadioGroup.class);
    target.encryption802AuthenticationLl = Utils.findRequiredViewAsType(source, R.id.encryption_802_authentication_ll, "field 'encryption802AuthenticationLl'", LinearLayout.class);
    target.caCertificateRl = Utils.findRequiredViewAsType(source, R.id.ca_certificate_rl, "field 'caCertificateRl'", RelativeLayout.class);
    target.userCertificateRl = Utils.findRequiredViewAsType(source, R.id.user_certificate_rl, "field 'userCertificateRl'", RelativeLayout.class);
    target.anonymousIdentityRl = Utils.findRequiredViewAsType(source, R.id.anonymous_identity_rl, "field 'anonymousIdentityRl'", RelativeLayout.class);
    target.inputPasswordRl = Utils.findRequiredViewAsType(source, R.id.input_password_rl, "field 'inputPasswordRl'", RelativeLayout.class);
    target.ssidTv = Utils.findRequiredViewAsType(source, R.id.ssid_tv, "field 'ssidTv'", TextView.class);
    target.encryptionTv = Utils.findRequiredViewAsType(source, R.id.encryption_tv, "field 'encryptionTv'", TextView.class);
    target.proxyTypeRl = Utils.findRequiredViewAsType(source, R.id.proxy_type_rl, "field 'proxyTypeRl'", RelativeLayout.class);
    // The add and connect-or-modify containers are both bound at the same time, so the layout must
    // contain both.
    target.wlanAddContainer = Utils.findRequiredViewAsType(source, R.id.wlan_add_container, "field 'wlanAddContainer'", LinearLayout.class);
    target.wlanConnectModifyContainer = Utils.findRequiredViewAsType(source, R.id.wlan_connect_modify_container, "field 'wlanConnectModifyContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WlanSettingFragment target = this.target;
    // Calling unbind a second time throws, because the target reference was already cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the fragment holds no views after
    // unbind and any later use of them must handle null.
    target.commonBackBtn = null;
    target.tvCommonTitle = null;
    target.btnCommonSave = null;
    target.btnCommonCancel = null;
    target.wifiSsidEt = null;
    target.wifiState = null;
    target.encryptionTypeRg = null;
    target.proxyTypeRg = null;
    target.ipTypeRg = null;
    target.showAdvanceIv = null;
    target.inputPasswordEt = null;
    target.eapTypeRg = null;
    target.encryption802AuthenticationRg = null;
    target.caCertificateRg = null;
    target.identityEt = null;
    target.anonymousIdentityEt = null;
    target.encryption802AdvanceRl = null;
    target.networkAddAdvanceRl = null;
    target.passwordShowHideIv = null;
    target.userCertificateRg = null;
    target.encryption802AuthenticationLl = null;
    target.caCertificateRl = null;
    target.userCertificateRl = null;
    target.anonymousIdentityRl = null;
    target.inputPasswordRl = null;
    target.ssidTv = null;
    target.encryptionTv = null;
    target.proxyTypeRl = null;
    target.wlanAddContainer = null;
    target.wlanConnectModifyContainer = null;

    // Listeners are removed from the stored views, so clicks that still reach the detached views
    // no longer call into the fragment.
    commonBackBtnView.setOnClickListener(null);
    commonBackBtnView = null;
    btnCommonSaveView.setOnClickListener(null);
    btnCommonSaveView = null;
    btnCommonCancelView.setOnClickListener(null);
    btnCommonCancelView = null;
  }
}
