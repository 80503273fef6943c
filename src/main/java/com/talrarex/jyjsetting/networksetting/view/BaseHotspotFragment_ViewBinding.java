/*
 * Finds each view the hotspot fragment needs in a source view tree and assigns it to the matching
 * field of that fragment. A missing view or one of the wrong type makes the lookup fail. The save,
 * cancel and modify buttons also get debouncing click listeners that all call the fragment's
 * single onViewClicked handler, and those three button views are kept in fields so the listeners
 * can be removed later. unbind undoes all of this: it nulls every field it assigned, detaches the
 * three listeners and drops the fragment reference, so it works once per constructor call.
 */
package com.talrarex.jyjsetting.networksetting.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarex.jyjsetting.R;

public class BaseHotspotFragment_ViewBinding implements Unbinder {


    /**
     * The bound fragment, non-null from construction until unbind, which uses null here to detect
     * a second call.
     */
    private BaseHotspotFragment target;

    /**
     * Save button, kept after binding so unbind can remove the click listener set on it.
     */
    private View view2131230808;
    /**
     * Cancel button, kept for the same listener removal in unbind.
     */
    private View view2131230806;
    /**
     * Modify button, kept for the same listener removal in unbind.
     */
    private View view2131230807;

    /**
     * Each lookup passes a description naming the field, and for buttons also the handler method,
     * which the Utils helpers put into the error raised when the id is absent or the cast fails.
     */
    @UiThread
    public BaseHotspotFragment_ViewBinding(final BaseHotspotFragment target, View source) {
        this.target = target;

        // Reused for each of the three buttons: the untyped view is fetched once so the same
        // instance can be cast into the typed field and also given a listener.
        View view;
        target.tvHotspotTitle = Utils.findRequiredViewAsType(source, R.id.tv_network_title, "field 'tvHotspotTitle'", TextView.class);
        target.rgSecurityType = Utils.findRequiredViewAsType(source, R.id.rg_security_type, "field 'rgSecurityType'", RadioGroup.class);
        target.rbSecurityNone = Utils.findRequiredViewAsType(source, R.id.rb_security_none, "field 'rbSecurityNone'", RadioButton.class);
        target.rbSecurityWpa = Utils.findRequiredViewAsType(source, R.id.rb_security_wpa, "field 'rbSecurityWpa'", RadioButton.class);
        target.tvSecurityType = Utils.findRequiredViewAsType(source, R.id.tv_security_type, "field 'tvSecurityType'", TextView.class);
        target.etHotspotName = Utils.findRequiredViewAsType(source, R.id.et_hotspot_name, "field 'etHotspotName'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_hotspot_password, "field 'etPassword'", EditText.class);
        target.mRlPwd = Utils.findRequiredViewAsType(source, R.id.rl_hotspot_password, "field 'mRlPwd'", RelativeLayout.class);
        target.tvConnectedDevices = Utils.findRequiredViewAsType(source, R.id.tv_connected_devices, "field 'tvConnectedDevices'", TextView.class);
        target.rvConnectedDevices = Utils.findRequiredViewAsType(source, R.id.rv_connected_devices, "field 'rvConnectedDevices'", RecyclerView.class);
        target.rvBlackList = Utils.findRequiredViewAsType(source, R.id.rv_black_list, "field 'rvBlackList'", RecyclerView.class);
        target.mLlBlack = Utils.findRequiredViewAsType(source, R.id.ll_black_list, "field 'mLlBlack'", LinearLayout.class);
        target.mLlConnect = Utils.findRequiredViewAsType(source, R.id.ll_connected_devices, "field 'mLlConnect'", LinearLayout.class);
        target.rgApRange = Utils.findRequiredViewAsType(source, R.id.rg_hotspot_ap_range, "field 'rgApRange'", RadioGroup.class);
        target.tvApRange = Utils.findRequiredViewAsType(source, R.id.tv_ap_range, "field 'tvApRange'", TextView.class);
        target.rbAp2_4 = Utils.findRequiredViewAsType(source, R.id.rb_ap_range_2_4, "field 'rbAp2_4'", RadioButton.class);
        target.rbAp5_0 = Utils.findRequiredViewAsType(source, R.id.rb_ap_range_5_0, "field 'rbAp5_0'", RadioButton.class);
        target.mRlHotspot = Utils.findRequiredViewAsType(source, R.id.rl_hotspot_ap_range, "field 'mRlHotspot'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_network_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btn_network_save, "field 'btnSave'", Button.class);
        view2131230808 = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous click has been
        // handled, so a rapid double tap runs the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three buttons call the same handler with the clicked view, so the fragment
                // has to tell them apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_network_cancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = Utils.castView(view, R.id.btn_network_cancel, "field 'btnCancel'", Button.class);
        view2131230806 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_network_modify, "field 'btnModify' and method 'onViewClicked'");
        target.btnModify = Utils.castView(view, R.id.btn_network_modify, "field 'btnModify'", Button.class);
        view2131230807 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlHotspotEmpty = Utils.findRequiredViewAsType(source, R.id.rl_hotspot_not_open, "field 'rlHotspotEmpty'", RelativeLayout.class);
        target.llHotspotContent = Utils.findRequiredViewAsType(source, R.id.ll_hotspot_content, "field 'llHotspotContent'", LinearLayout.class);
        // Fetched without a cast, so a view of any type at these ids is accepted.
        target.lineName = Utils.findRequiredView(source, R.id.line_name, "field 'lineName'");
        target.linePassword = Utils.findRequiredView(source, R.id.line_password, "field 'linePassword'");
        target.deviceListEmptyView = Utils.findRequiredViewAsType(source, R.id.device_list_empty_view, "field 'deviceListEmptyView'", TextView.class);
        target.blackListEmptyView = Utils.findRequiredViewAsType(source, R.id.black_list_empty_view, "field 'blackListEmptyView'", TextView.class);
        target.tvHotspotPassword = Utils.findRequiredViewAsType(source, R.id.tv_hotspot_password, "field 'tvHotspotPassword'", TextView.class);
        target.mRlHospotLoading = Utils.findRequiredViewAsType(source, R.id.rl_hotspot_loading, "field 'mRlHospotLoading'", RelativeLayout.class);
        target.mTvLoading = Utils.findRequiredViewAsType(source, R.id.tvLoading, "field 'mTvLoading'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseHotspotFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields stops the fragment from holding views after its view hierarchy is
        // gone.
        target.tvHotspotTitle = null;
        target.rgSecurityType = null;
        target.rbSecurityNone = null;
        target.rbSecurityWpa = null;
        target.tvSecurityType = null;
        target.etHotspotName = null;
        target.etPassword = null;
        target.mRlPwd = null;
        target.tvConnectedDevices = null;
        target.rvConnectedDevices = null;
        target.rvBlackList = null;
        target.mLlBlack = null;
        target.mLlConnect = null;
        target.rgApRange = null;
        target.tvApRange = null;
        target.rbAp2_4 = null;
        target.rbAp5_0 = null;
        target.mRlHotspot = null;
        target.btnSave = null;
        target.btnCancel = null;
        target.btnModify = null;
        target.rlHotspotEmpty = null;
        target.llHotspotContent = null;
        target.lineName = null;
        target.linePassword = null;
        target.deviceListEmptyView = null;
        target.blackListEmptyView = null;
        target.tvHotspotPassword = null;
        target.mRlHospotLoading = null;
        target.mTvLoading = null;

        // The anonymous listeners capture the fragment, so they are removed from the button views,
        // which may still be alive, before the references are dropped.
        view2131230808.setOnClickListener(null);
        view2131230808 = null;
        view2131230806.setOnClickListener(null);
        view2131230806 = null;
        view2131230807.setOnClickListener(null);
        view2131230807 = null;
    }
}
