/*
 * Connects an EthernetFragment to the views of its inflated layout, then releases them later. The
 * constructor looks up each widget by resource id and stores it in the fragment's fields. It also
 * gives the save, cancel and modify buttons click listeners that all forward to the fragment's
 * onViewClicked, which tells them apart by the clicked view. unbind reverses this by nulling the
 * fragment's fields and detaching the three listeners, and it may run only once per binding.
 */
package com.talrarex.jyjsetting.networksetting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarex.jyjsetting.R;

public class EthernetFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private EthernetFragment target;

  /**
   * The three button views are held here as well as in the fragment because unbind clears the
   * fragment's fields first and still needs these references to remove the listeners.
   */
  private View btnModifyView;

  private View btnCancelView;

  private View btnSaveView;

  @UiThread
  public EthernetFragment_ViewBinding(final EthernetFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException if the id is absent from
    // source or the view is not of the given class. A layout lacking any of these ids therefore
    // fails here, not later with a null field.
    target.tvEthernetTitle = Utils.findRequiredViewAsType(source, R.id.tv_network_title, "field 'tvEthernetTitle'", TextView.class);
    target.rgEthernetMode = Utils.findRequiredViewAsType(source, R.id.rg_ethernet_mode, "field 'rgEthernetMode'", RadioGroup.class);
    target.etIPAddress = Utils.findRequiredViewAsType(source, R.id.et_ip_address, "field 'etIPAddress'", EditText.class);
    target.etDefaultGateway = Utils.findRequiredViewAsType(source, R.id.et_default_gateway, "field 'etDefaultGateway'", EditText.class);
    target.etSubnetMask = Utils.findRequiredViewAsType(source, R.id.et_subnet_mask, "field 'etSubnetMask'", EditText.class);
    target.etDns1 = Utils.findRequiredViewAsType(source, R.id.et_dns1, "field 'etDns1'", EditText.class);
    target.etDns2 = Utils.findRequiredViewAsType(source, R.id.et_dns2, "field 'etDns2'", EditText.class);
    target.tvIPAddressSave = Utils.findRequiredViewAsType(source, R.id.tv_ip_address_save, "field 'tvIPAddressSave'",
        TextView.class);
    target.tvDefaultGatewaySave = Utils.findRequiredViewAsType(source, R.id.tv_default_gateway_save, "field 'tvDefaultGatewaySave'",
        TextView.class);
    target.tvSubnetMaskSave = Utils.findRequiredViewAsType(source, R.id.tv_subnet_mask_save, "field 'tvSubnetMaskSave'", TextView.class);
    target.tvDns1Save = Utils.findRequiredViewAsType(source, R.id.tv_dns1_save, "field 'tvDns1Save'", TextView.class);
    target.tvDns2Save = Utils.findRequiredViewAsType(source, R.id.tv_dns2_save, "field 'tvDns2Save'", TextView.class);
    // Buttons are fetched first as a plain View so that one reference can be cast into the
    // fragment field, kept for unbind and given a listener. The string names both the field and
    // the method for the error message.
    view = Utils.findRequiredView(source, R.id.btn_network_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_network_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // on a button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_network_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_network_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_network_modify, "field 'btnModify' and method 'onViewClicked'");
    target.btnModify = Utils.castView(view, R.id.btn_network_modify, "field 'btnModify'", Button.class);
    btnModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llManualContent = Utils.findRequiredViewAsType(source, R.id.ll_ethernet_manual_content, "field 'llManualContent'",
        LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_ethernet_content, "field 'llContent'", LinearLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_ethernet_empty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EthernetFragment target = this.target;
    // Guards against a second unbind: after the first call target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEthernetTitle = null;
    target.rgEthernetMode = null;
    target.etIPAddress = null;
    target.etDefaultGateway = null;
    target.etSubnetMask = null;
    target.etDns1 = null;
    target.etDns2 = null;
    target.tvIPAddressSave = null;
    target.tvDefaultGatewaySave = null;
    target.tvSubnetMaskSave = null;
    target.tvDns1Save = null;
    target.tvDns2Save = null;
    target.btnSave = null;
    target.btnCancel = null;
    target.btnModify = null;
    target.llManualContent = null;
    target.llContent = null;
    target.rlEmpty = null;

    // Clearing the listeners stops the button views from holding the anonymous listeners, which
    // capture the fragment.
    btnModifyView.setOnClickListener(null);
    btnModifyView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
