/*
 * Shows and edits the device's Ethernet IP settings. onCreateView inflates the layout, binds the
 * views and registers with the global event bus, and onDestroyView undoes both. init shows either
 * an empty panel or the settings panel, depending on whether the presenter reports Ethernet as
 * enabled. A radio group switches between automatic (DHCP) mode, which hides the manual panel and
 * asks the presenter for automatic addressing, and manual mode, which switches between an editable
 * form and a read-only summary. A text watcher enables Save only while the inputs pass
 * NetworkParamUtils checks, and bus events for Ethernet open, close and manual-save results switch
 * between the panels.
 */
package com.talrarex.jyjsetting.networksetting.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.common.base.BaseFragment;
import com.talrarex.jyjsetting.common.event.GlobalEvent;
import com.talrarex.jyjsetting.common.utils.LogUtils;
import com.talrarex.jyjsetting.common.utils.ToastUtil;
import com.talrarex.jyjsetting.common.watcher.SimpleTextWatcher;
import com.talrarex.jyjsetting.networksetting.common.utils.NetworkParamUtils;
import com.talrarex.jyjsetting.networksetting.contract.EthernetContract;
import com.talrarex.jyjsetting.networksetting.presenter.EthernetPresenter;

import io.reactivex.Flowable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EthernetFragment extends BaseFragment<EthernetPresenter> implements EthernetContract.IEthernetView {

    private Unbinder unbinder;
    private final String TAG = "EthernetFragment";
    /**
     * Result carried by the last EVENT_ETHERNET_MANUAL_SAVE; while it has an "IPAddress" entry,
     * the summary is filled from it instead of from the presenter. Null until such an event
     * arrives.
     */
    private Bundle bundle = null;
    private static final int SHOWMANUALMODEVIEW = 0x1;

    @BindView(R.id.tv_network_title)
    TextView tvEthernetTitle;

    @BindView(R.id.et_ip_address)
    EditText etIPAddress;

    @BindView(R.id.et_default_gateway)
    EditText etDefaultGateway;

    @BindView(R.id.et_subnet_mask)
    EditText etSubnetMask;

    @BindView(R.id.et_dns1)
    EditText etDns1;

    @BindView(R.id.et_dns2)
    EditText etDns2;

    @BindView(R.id.rg_ethernet_mode)
    RadioGroup rgEthernetMode;

    @BindView(R.id.btn_network_save)
    Button btnSave;

    @BindView(R.id.btn_network_cancel)
    Button btnCancel;

    @BindView(R.id.btn_network_modify)
    Button btnModify;

    /**
     * Read-only summary fields, shown in place of the edit fields once manual settings are saved.
     */
    @BindView(R.id.tv_ip_address_save)
    TextView tvIPAddressSave;

    @BindView(R.id.tv_default_gateway_save)
    TextView tvDefaultGatewaySave;

    @BindView(R.id.tv_subnet_mask_save)
    TextView tvSubnetMaskSave;

    @BindView(R.id.tv_dns1_save)
    TextView tvDns1Save;

    @BindView(R.id.tv_dns2_save)
    TextView tvDns2Save;

    /**
     * Manual panel holding both the edit fields and the summary fields.
     */
    @BindView(R.id.ll_ethernet_manual_content)
    LinearLayout llManualContent;

    /**
     * Settings container, shown only while Ethernet is enabled; rlEmpty below is shown in its
     * place otherwise.
     */
    @BindView(R.id.ll_ethernet_content)
    LinearLayout llContent;
    @BindView(R.id.rl_ethernet_empty)
    RelativeLayout rlEmpty;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.setting_network_ethernet_layout, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The isRegistered check keeps a recreated view from registering the same fragment twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public EthernetPresenter setPresenter() {
        // The other methods reach the presenter returned here through mPresenter.
        return new EthernetPresenter(this
        );
    }

    /**
     * The mode listener is set before setModeView because rgEthernetMode.check fires it whenever
     * the checked button changes. Entering in DHCP mode therefore also hides the manual panel and
     * calls setAutoGetIpMode.
     */
    @Override
    public void init() {
        tvEthernetTitle.setText(mContext.getResources().getString(R.string.network_ethernet));
        rgEthernetMode.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_auto_get:
                    hideManualModeView();
                    mPresenter.setAutoGetIpMode();
                    break;
                // Choosing manual only reveals the form; nothing is applied until Save is pressed.
                case R.id.rb_manual_set:
                    showManualModeView();
                    break;
            }
        });
        if (mPresenter.getEthernetEnable()) {
            showSetContent();
            setModeView();
        } else {
            showEmptyContent();
        }
        // The watchers are attached last, so text set while selecting the initial mode above is
        // not validated. Later fills through fillEditData are validated.
        etIPAddress.addTextChangedListener(simpleTextWatcher);
        etDefaultGateway.addTextChangedListener(simpleTextWatcher);
        etSubnetMask.addTextChangedListener(simpleTextWatcher);
        etDns1.addTextChangedListener(simpleTextWatcher);
        etDns2.addTextChangedListener(simpleTextWatcher);

    }

    private String checkDnsStr(String dnsStr){
        String dnsString = dnsStr;
        if (TextUtils.isEmpty(dnsString)){
            dnsString = "0.0.0.0";
            return dnsString;
        }
        // The dot is escaped because split takes a regex, where a bare "." matches any character.
        String[] strs = dnsString.split("\\.");
        StringBuilder dnsBuilder = new StringBuilder();
        dnsBuilder.append(dnsString);
        for (int i=0; i<4-strs.length; i++){
            dnsBuilder.append(".0");
        }
        dnsString = dnsBuilder.toString();
        return dnsString;
    }

    /**
     * Save reads the five trimmed fields, pads both DNS values, hands them to the presenter and
     * shows the success toast. The summary is not switched here but when
     * EVENT_ETHERNET_MANUAL_SAVE arrives. Cancel returns to the summary without applying the
     * edits. Modify opens the form refilled from the presenter.
     */
    @OnClick({R.id.btn_network_save, R.id.btn_network_cancel, R.id.btn_network_modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_network_save:
                String ip = etIPAddress.getText().toString().trim();
                String gateway = etDefaultGateway.getText().toString().trim();
                String subnetMask = etSubnetMask.getText().toString().trim();
                String dns1 = etDns1.getText().toString().trim();
                String dns2 = etDns2.getText().toString().trim();
                String dns1Filled = checkDnsStr(dns1);
                String dns2Filled = checkDnsStr(dns2);
                mPresenter.manualSetIpAddress(ip, gateway, subnetMask, dns1Filled, dns2Filled);
                ToastUtil.showToast(getString(R.string.common_network_modify_success), false);
                break;
            case R.id.btn_network_cancel:
                showSaveContent();
                break;
            case R.id.btn_network_modify:
                showManualModeView();
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread because every branch changes views. A null event or an unlisted
     * event code does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GlobalEvent globalEvent) {
        if (globalEvent != null) {
            LogUtils.d(TAG, "onEvent globalEvent.getEvent()=" + globalEvent.getEvent());
            switch (globalEvent.getEvent()) {
                case GlobalEvent.EVENT_ETHERNET_OPEN:
                    showSetContent();
                    setModeView();
                    break;
                case GlobalEvent.EVENT_ETHERNET_CLOSE:
                    showEmptyContent();
                    break;
                case GlobalEvent.EVENT_ETHERNET_MANUAL_SAVE:
                    // Stored so that later showSaveContent calls, such as Cancel, keep showing the
                    // saved values.
                    bundle = (Bundle)globalEvent.getParam();
                    showSaveContent();
                    break;
            }
        }
    }

    /**
     * Any mode string other than "dhcp", including null, counts as manual. In that case check()
     * may first open the form through the mode listener, and showSaveContent then replaces it with
     * the read-only summary.
     */
    public void setModeView() {
        LogUtils.d(TAG, "mPresenter.getEthernetMode()=" + mPresenter.getEthernetMode());
        if ("dhcp".equals(mPresenter.getEthernetMode())) {
            rgEthernetMode.check(R.id.rb_auto_get);
        } else {
            rgEthernetMode.check(R.id.rb_manual_set);
            showSaveContent();
        }
    }

    /**
     * Edit state: Save and Cancel are visible and Modify is hidden, the edit fields replace the
     * summary, and the fields are refilled from the presenter, which discards any unsaved edits.
     */
    private void showManualModeView() {
        if (llManualContent != null) {
            llManualContent.setVisibility(View.VISIBLE);
        }
        setButtonVisible(View.VISIBLE, View.VISIBLE, View.GONE);
        setEditViewVisible(View.VISIBLE);
        setTextViewVisible(View.GONE);
        fillEditData();
    }

    /**
     * Hides the panel and all three buttons. The visibility of the edit and summary fields is left
     * as it is, because their container is hidden.
     */
    private void hideManualModeView() {
        if (llManualContent != null) {
            llManualContent.setVisibility(View.GONE);
        }
        setButtonVisible(View.GONE, View.GONE, View.GONE);
    }

    /**
     * Summary state: only Modify is visible. The values from the save event are preferred over the
     * presenter's values.
     */
    public void showSaveContent() {
        if (llManualContent != null) {
            llManualContent.setVisibility(View.VISIBLE);
        }
        setButtonVisible(View.GONE, View.GONE, View.VISIBLE);
        setEditViewVisible(View.GONE);
        setTextViewVisible(View.VISIBLE);
        if (bundle != null && bundle.get("IPAddress") != null){
            fillSaveDataBasisBundle(bundle);
        } else {
            fillSaveData();
        }
    }

    /**
     * Hides all three buttons; setModeView, which follows in both callers, decides which buttons
     * to show.
     */
    public void showSetContent() {
        if (llContent != null) {
            llContent.setVisibility(View.VISIBLE);
        }
        if (rlEmpty != null) {
            rlEmpty.setVisibility(View.GONE);
        }
        setButtonVisible(View.GONE, View.GONE, View.GONE);
    }

    public void showEmptyContent() {
        if (llContent != null) {
            llContent.setVisibility(View.GONE);
        }
        if (rlEmpty != null) {
            rlEmpty.setVisibility(View.VISIBLE);
        }
        // Also hides the manual panel and buttons, so nothing from the manual mode remains visible
        // behind the empty panel.
        hideManualModeView();
    }

    /**
     * Each argument is a View visibility constant passed straight through. The null checks skip
     * views that are no longer bound, such as after onDestroyView.
     */
    public void setButtonVisible(int isShowSave, int isShowCancel, int isShowModify) {
        if (btnSave != null) {
            btnSave.setVisibility(isShowSave);
        }
        if (btnCancel != null) {
            btnCancel.setVisibility(isShowCancel);
        }
        if (btnModify != null) {
            btnModify.setVisibility(isShowModify);
        }
    }

    public void setEditViewVisible(int isVisible) {
        if (etIPAddress != null) {
            etIPAddress.setVisibility(isVisible);
        }
        if (etDefaultGateway != null) {
            etDefaultGateway.setVisibility(isVisible);
        }
        if (etSubnetMask != null) {
            etSubnetMask.setVisibility(isVisible);
        }
        if (etDns1 != null) {
            etDns1.setVisibility(isVisible);
        }
        if (etDns2 != null) {
            etDns2.setVisibility(isVisible);
        }

    }

    public void setTextViewVisible(int isVisible) {
        if (tvIPAddressSave != null) {
            tvIPAddressSave.setVisibility(isVisible);
        }
        if (tvDefaultGatewaySave != null) {
            tvDefaultGatewaySave.setVisibility(isVisible);
        }
        if (tvSubnetMaskSave != null) {
            tvSubnetMaskSave.setVisibility(isVisible);
        }
        if (tvDns1Save != null) {
            tvDns1Save.setVisibility(isVisible);
        }
        if (tvDns2Save != null) {
            tvDns2Save.setVisibility(isVisible);
        }
    }

    /**
     * Each setText fires the text watcher once the watchers are attached, so the enabled state of
     * Save is recomputed from the presenter's values.
     */
    public void fillEditData() {
        etIPAddress.setText(mPresenter.getIPAddress());
        etDefaultGateway.setText(mPresenter.getDefaultGateway());
        etSubnetMask.setText(mPresenter.getSubnetMask());
        etDns1.setText(mPresenter.getDns1());
        etDns2.setText(mPresenter.getDns2());
    }

    public void fillSaveData() {
        tvIPAddressSave.setText(mPresenter.getIPAddress());
        tvDefaultGatewaySave.setText(mPresenter.getDefaultGateway());
        tvSubnetMaskSave.setText(mPresenter.getSubnetMask());
        tvDns1Save.setText(mPresenter.getDns1());
        tvDns2Save.setText(mPresenter.getDns2());
    }

    public void fillSaveDataBasisBundle(Bundle bundle) {
        tvIPAddressSave.setText(bundle.getString("IPAddress", "0.0.0.0"));
        tvDefaultGatewaySave.setText(bundle.getString("DefaultGateway", "0.0.0.0"));
        tvSubnetMaskSave.setText(bundle.getString("SubnetMask", "0.0.0.0"));
        tvDns1Save.setText(bundle.getString("Dns1", "0.0.0.0"));
        tvDns2Save.setText(bundle.getString("Dns2", "0.0.0.0"));
    }

    /**
     * A change in any of the five fields rechecks all of them. Save is enabled only when IP,
     * gateway and mask are all valid and at least one DNS is valid. The DNS check uses the raw
     * text, before the padding applied on save.
     */
    SimpleTextWatcher simpleTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            String ip = etIPAddress.getText().toString().trim();
            String gateway = etDefaultGateway.getText().toString().trim();
            String subnetMask = etSubnetMask.getText().toString().trim();
            String dns1 = etDns1.getText().toString().trim();
            String dns2 = etDns2.getText().toString().trim();
            // all(it -> it) emits true only if all three checks are true. With no scheduler, the
            // subscribe callback runs synchronously on the calling UI thread.
            Flowable.just(NetworkParamUtils.isIpOrGatewayValid(ip),
                    NetworkParamUtils.isIpOrGatewayValid(gateway),
                    NetworkParamUtils.isSubnetMaskValid(subnetMask))
                    .all(it -> it)
                    .subscribe(it -> {
                        // Example: valid IP, gateway and mask, an empty DNS 1 and a valid DNS 2
                        // enable Save; if both DNS values are invalid, Save stays disabled
                        // whatever the other checks give.
                        if (NetworkParamUtils.isDnsValid(dns1) || NetworkParamUtils.isDnsValid(dns2)){
                            btnSave.setEnabled(it);
                        } else {
                            btnSave.setEnabled(false);
                        }
                    });

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, and unregistering stops bus events from reaching
        // handlers that would touch them. The next onCreateView binds and registers again.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
