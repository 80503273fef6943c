/*
 * Shows a Wi-Fi form in one of three modes chosen by an integer type: 0 connects to a scanned
 * network, 1 modifies it, and 2 adds a network typed in by hand. init reads the arguments, picks
 * the mode and wires listeners on the password, SSID, encryption, proxy and IP fields. Each
 * listener updates the two validity flags or rereads the fields, then calls
 * checkConnectRequirement, which alone enables the save button. On save, getConnectParam turns the
 * visible form into a WifiConfig, WifiManagerImpl builds a WifiConfiguration from it, and WifiUtil
 * applies it. In add mode the result comes later: a matching connected event from EventBus or a
 * ten-second Handler timeout sets the status text, and success posts a change back to the
 * network_wlan screen.
 */
package com.talrarex.jyjsetting.networksetting.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiEnterpriseConfig;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.common.base.BaseFragment;
import com.talrarex.jyjsetting.common.bean.RadioButtonEditBean;
import com.talrarex.jyjsetting.common.bean.RadioGroupBean;
import com.talrarex.jyjsetting.common.event.ChangeFragmentEvent;
import com.talrarex.jyjsetting.common.event.GlobalEvent;
import com.talrarex.jyjsetting.common.utils.LogUtils;
import com.talrarex.jyjsetting.common.utils.PasswordViewUtils;
import com.talrarex.jyjsetting.common.watcher.SimpleTextWatcher;
import com.talrarex.jyjsetting.common.widget.CustomRadioGroup;
import com.talrarex.jyjsetting.networksetting.common.bean.WifiBean;
import com.talrarex.jyjsetting.networksetting.common.bean.WifiConfig;
import com.talrarex.jyjsetting.networksetting.common.utils.NetworkParamUtils;
import com.talrarex.jyjsetting.networksetting.common.utils.WifiManagerImpl;
import com.talrarex.jyjsetting.networksetting.common.utils.WifiUtil;
import com.talrarex.jyjsetting.networksetting.contract.WlanSettingContract;
import com.talrarex.jyjsetting.networksetting.presenter.WlanSettingPresenter;

import io.reactivex.Flowable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mPresenter and mContext are inherited from BaseFragment. The update methods of the view contract
 * fill the radio groups with their options and default selections.
 */
public class WlanSettingFragment extends BaseFragment<WlanSettingPresenter> implements WlanSettingContract.IWlanSettingView {
    private static final String TAG = "WlanSettingFragment";
    /**
     * Argument keys written by newInstance and read back in init.
     */
    private static final String PARAM = "param";
    private static final String TYPE = "type";
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.common_back_btn)
    ImageView commonBackBtn;
    @BindView(R.id.btn_common_cancel)
    Button btnCommonCancel;
    @BindView(R.id.btn_common_save)
    Button btnCommonSave;
    /**
     * Holds the ButterKnife binding made in onCreateView, which is released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.ssid_tv)
    TextView ssidTv;
    @BindView(R.id.encryption_tv)
    TextView encryptionTv;
    @BindView(R.id.password_show_hide_iv)
    ImageView passwordShowHideIv;
    @BindView(R.id.encryption_802_advance_rl)
    LinearLayout encryption802AdvanceRl;
    @BindView(R.id.input_password_rl)
    RelativeLayout inputPasswordRl;
    @BindView(R.id.encryption_802_authentication_ll)
    LinearLayout encryption802AuthenticationLl;
    @BindView(R.id.wlan_connect_modify_container)
    LinearLayout wlanConnectModifyContainer;
    @BindView(R.id.wlan_add_container)
    LinearLayout wlanAddContainer;
    @BindView(R.id.wifi_ssid_et)
    LimitSSIDEditText wifiSsidEt;
    @BindView(R.id.input_password_et)
    EditText inputPasswordEt;
    @BindView(R.id.encryption_type_rg)
    CustomRadioGroup encryptionTypeRg;
    @BindView(R.id.encryption_802_authentication_rg)
    CustomRadioGroup encryption802AuthenticationRg;
    @BindView(R.id.eap_type_rg)
    CustomRadioGroup eapTypeRg;
    @BindView(R.id.ca_certificate_rg)
    CustomRadioGroup caCertificateRg;
    @BindView(R.id.user_certificate_rg)
    CustomRadioGroup userCertificateRg;
    @BindView(R.id.anonymous_identity_et)
    EditText anonymousIdentityEt;
    @BindView(R.id.identity_et)
    EditText identityEt;
    @BindView(R.id.anonymous_identity_rl)
    RelativeLayout anonymousIdentityRl;
    @BindView(R.id.ca_certificate_rl)
    RelativeLayout caCertificateRl;
    @BindView(R.id.user_certificate_rl)
    RelativeLayout userCertificateRl;
    @BindView(R.id.show_advance_iv)
    ImageView showAdvanceIv;
    @BindView(R.id.network_add_advance_rl)
    LinearLayout networkAddAdvanceRl;
    @BindView(R.id.proxy_type_rg)
    CustomRadioGroup proxyTypeRg;
    @BindView(R.id.ip_type_rg)
    CustomRadioGroup ipTypeRg;
    @BindView(R.id.proxy_type_rl)
    RelativeLayout proxyTypeRl;
    @BindView(R.id.tv_setting_wifi_state)
    TextView wifiState;
    /**
     * Scanned network being connected to or modified. Modes 0 and 1 read its scan result without a
     * null check, so it must be set for them. In mode 2 it may be null, and getConnectParam copies
     * its saved configuration only when it is not.
     */
    private WifiBean wifiBean;
    /**
     * Set on save in add mode. Message 2 of mDelayHandler needs it, together with mode 2, before
     * it leaves the screen.
     */
    private boolean isAddNetwork;
    /**
     * Mode taken from the arguments: 0 connect, 1 modify, 2 add. It stays 0 when there are no
     * arguments.
     */
    private int mFragmentType;
    /**
     * Set by onEvent. It becomes true only after a connected event whose SSID matches the one last
     * added, and is cleared by disconnected or connecting events.
     */
    private boolean isWifiConnected = false;
    /**
     * Results of the latest static IP and proxy checks. Both start true so the default DHCP and
     * no-proxy choices never block save. checkConnectRequirement keeps save disabled while either
     * is false.
     */
    private boolean isAdvanceOptionValid = true, isProxyOptionValid = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setting_network_wlan_setting_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // EventBus throws when a subscriber that is already registered registers again, so the
        // check lets the view be recreated. onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }


    /**
     * Builds the fragment with the scanned network and the mode (0 connect, 1 modify, 2 add) as
     * its arguments.
     */
    public static WlanSettingFragment newInstance(WifiBean param, int type) {
        WlanSettingFragment fragment = new WlanSettingFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(PARAM, param);
        fragment.setArguments(bundle);
        bundle.putInt(TYPE, type);
        return fragment;
    }

    @Override
    public WlanSettingPresenter setPresenter() {
        return new WlanSettingPresenter(this);
    }

    @Override
    public void init() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            wifiBean = (WifiBean) bundle.get(PARAM);
            mFragmentType = (int) bundle.get(TYPE);
        }
        // Modes 0 and 1 show the read-only SSID and encryption of the scanned network, and mode 2
        // shows the editable add form. Any other value sets no title and leaves both containers as
        // they were laid out.
        if (mFragmentType == 0) {
            tvCommonTitle.setText(getString(R.string.network_connect_network_title));
            btnCommonSave.setText(getString(R.string.network_connect));
            isAddNetwork(false);
        } else if (mFragmentType == 1) {
            tvCommonTitle.setText(getString(R.string.network_modify_network_title));
            btnCommonSave.setText(getString(R.string.network_save));
            isAddNetwork(false);
        } else if (mFragmentType == 2) {
            tvCommonTitle.setText(getString(R.string.network_add_network_title));
            btnCommonSave.setText(getString(R.string.network_connect));
            isAddNetwork(true);
        }
        // Save starts disabled. Only checkConnectRequirement turns it on, after a field or a
        // choice changes.
        btnCommonSave.setEnabled(false);
        btnCommonCancel.setText(getString(R.string.network_cancle));
        // The arrow's selected state also serves as the flag that getConnectParam reads to decide
        // whether to include the advanced settings.
        showAdvanceIv.setOnClickListener((view) -> {
            view.setSelected(!view.isSelected());
            showAdvanceOption(view.isSelected());
        });

        // The same watcher class is attached to both fields, so every edit of the password or the
        // SSID reruns the save check.
        inputPasswordEt.addTextChangedListener(new PasswordTextWatcher());
        inputPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        wifiSsidEt.addTextChangedListener(new PasswordTextWatcher());
        // Hides the soft keyboard when the password field loses focus.
        inputPasswordEt.setOnFocusChangeListener(
                (v, hasFocus) -> {
                    if (!hasFocus) {
                        InputMethodManager inputMethodManager =
                                (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        FragmentActivity fragmentActivity = getActivity();
                        if (fragmentActivity != null) {
                            inputMethodManager.hideSoftInputFromWindow(
                                    fragmentActivity.getWindow().getDecorView().getWindowToken(), 0);
                        }
                    }
                });
        inputPasswordEt.requestFocus();
        // Passes the icon's current selected state so the helper can switch the password between
        // hidden and shown.
        passwordShowHideIv.setOnClickListener((view) -> {
            Boolean isShow = passwordShowHideIv.isSelected();
            PasswordViewUtils.changePasswordStatus(inputPasswordEt, isShow, passwordShowHideIv);
        });
        // Choosing no proxy clears the proxy error at once. Choosing static or PAC validates the
        // sub-fields already entered under that choice.
        proxyTypeRg.setOnCheckedChangeListener((bean) -> {
            if (bean.getTag().equals("PROXY_NONE")) {
                isProxyOptionValid = true;
                checkConnectRequirement();
            } else if (bean.getTag().equals("PROXY_STATIC")) {
                doStaticProxyCheck(bean.getSubItem());
            } else if (bean.getTag().equals("PROXY_PAC")) {
                doAutoProxyCheck(bean.getSubItem());
            }
        });

        // Edits report the selected option's sub-fields. One field means the PAC address, and
        // three mean host, port and exclusion list.
        proxyTypeRg.setOnTextChangedListener(beanList -> {
            if (beanList.size() == 1) {
                doAutoProxyCheck(beanList);
            } else if (beanList.size() == 3) {
                doStaticProxyCheck(beanList);
            }
        });
        // DHCP needs no input, so it marks the IP section valid. Static IP validates its five
        // entries.
        ipTypeRg.setOnCheckedChangeListener((bean) -> {
            if (bean.getTag().equals("IP_DHCP")) {
                isAdvanceOptionValid = true;
                checkConnectRequirement();
            } else if (bean.getTag().equals("IP_STATIC")) {
                doAdvanceOptionCheck(bean.getSubItem());
            }
        });
        // Every edit in the IP group is treated as static IP input and checked against all five
        // entries.
        ipTypeRg.setOnTextChangedListener(beanList -> {
            doAdvanceOptionCheck(beanList);
        });
        eapTypeRg.setOnCheckedChangeListener((bean) -> {
        });
        encryption802AuthenticationRg.setOnCheckedChangeListener((bean) -> {
        });
        caCertificateRg.setOnCheckedChangeListener((bean) -> {
        });
    }

    /**
     * Message 1 is the add-mode connect timeout, sent ten seconds after save. Message 2 is sent
     * one second after a connected event with a matching SSID. The Handler is bound to the looper
     * of the thread that constructs the fragment.
     */
    @SuppressLint("HandlerLeak")
    private Handler mDelayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {//connect time out.
                if (!isWifiConnected) {//here,if not ,connected failed
                    wifiState.setTextColor(mContext.getColor(R.color.error_red));
                    wifiState.setText(R.string.state_ADD_WIFI_FAILED);
                    // Removing message 1 again also clears a second pending timeout if save was
                    // pressed more than once.
                    removeMessages(1);
                }
            } else if (msg.what == 2) {
                // Leaves the form only for a network added in mode 2. In the other modes message 2
                // does nothing.
                if (isWifiConnected && mFragmentType == 2 && isAddNetwork) {//connect nearby netwrok successful
                    EventBus.getDefault().post(new ChangeFragmentEvent<>("network_wlan"));
                }
            }
        }
    };

    /**
     * The proxy is valid only when the host passes checkProxyStringValid, the port has at most
     * five characters, and the exclusion list is empty or passes the same check. all() emits true
     * only if every value is true. With no scheduler the subscriber runs synchronously, so the
     * flag is set before this returns. Example: even with a valid host, port 123456 (six
     * characters) gives false and disables save. A list of any other size is ignored and the flag
     * keeps its value.
     */
    private void doStaticProxyCheck(List<RadioButtonEditBean> beanList) {
        if (beanList.size() == 3) {
            String host = beanList.get(0).getContent();
            String portStr = beanList.get(1).getContent();
            String exclusionStr = beanList.get(2).getContent();
            boolean isPortValid = true, isExclusionValid = true;
            if (portStr.length() > 5) {
                isPortValid = false;
            }
            if (!"".equals(exclusionStr)) {
                isExclusionValid = NetworkParamUtils.checkProxyStringValid(exclusionStr);
            }
            Flowable.just(NetworkParamUtils.checkProxyStringValid(host), isPortValid, isExclusionValid)
                    .all((result) -> result)
                    .subscribe((result) -> {
                        isProxyOptionValid = result;
                        checkConnectRequirement();
                    });
        }
    }

    /**
     * PAC mode validates its single address field with the same proxy string check. A list of any
     * other size is ignored.
     */
    private void doAutoProxyCheck(List<RadioButtonEditBean> beanList) {
        if (beanList.size() == 1) {
            isProxyOptionValid = NetworkParamUtils.checkProxyStringValid(beanList.get(0).getContent());
            checkConnectRequirement();
        }
    }

    /**
     * Expects the five static IP entries in order: address, gateway, mask, DNS 1, DNS 2. Address,
     * gateway and mask must all be valid, and at least one of the two DNS entries must be valid.
     * Example: a valid address, gateway and mask with both DNS entries invalid gives false. The
     * Flowable runs synchronously, so checkConnectRequirement sees the new flag.
     */
    private void doAdvanceOptionCheck(List<RadioButtonEditBean> editBeanList) {
        String ipStr = editBeanList.get(0).getContent();
        String gateWayStr = editBeanList.get(1).getContent();
        String masketStr = editBeanList.get(2).getContent();
        String dns1Str = editBeanList.get(3).getContent();
        String dns2Str = editBeanList.get(4).getContent();
        Flowable.just(NetworkParamUtils.isIpOrGatewayValid(ipStr)
                , NetworkParamUtils.isIpOrGatewayValid(gateWayStr)
                , NetworkParamUtils.isSubnetMaskValid(masketStr))
                .all((result) -> {
                    return result;
                })
                .subscribe((result) -> {
                    if (NetworkParamUtils.isDnsValid(dns1Str) || NetworkParamUtils.isDnsValid(dns2Str)) {
                        isAdvanceOptionValid = result;
                    } else {
                        isAdvanceOptionValid = false;
                    }
                    checkConnectRequirement();
                });
    }

    /**
     * Mode 2 shows the add form and installs the encryption listener. Modes 0 and 1 fill the
     * read-only SSID and encryption from wifiBean's scan result, and show the password and 802.1X
     * rows according to its capability string.
     */
    private void isAddNetwork(boolean isAdd) {
        if (isAdd) {
            wlanAddContainer.setVisibility(View.VISIBLE);
            wlanConnectModifyContainer.setVisibility(View.GONE);
            mPresenter.getEncryptionType();
            encryptionTypeRg.setOnCheckedChangeListener((bean) -> {
                // SECURITY_EAP shows the 802.1X section and SECURITY_NONE hides the password row.
                // The save check reruns because the minimum password length depends on this
                // choice.
                String tag = (String) bean.getTag();
                isShow802XEAP(tag.equals("SECURITY_EAP"));
                inputPasswordRl.setVisibility(tag.equals("SECURITY_NONE") ? View.GONE : View.VISIBLE);
                checkConnectRequirement();
            });
        } else {
            wlanAddContainer.setVisibility(View.GONE);
            wlanConnectModifyContainer.setVisibility(View.VISIBLE);
            ssidTv.setText(wifiBean.getScanResult().SSID);
            encryptionTv.setText(getEncryptionType(wifiBean));
            // Example: the capability string [ESS] has no WPA, WEP or EAP marker, so the password
            // row is hidden.
            if (isNeedPwd(wifiBean.getScanResult().capabilities)) {
                inputPasswordRl.setVisibility(View.VISIBLE);
            } else {
                inputPasswordRl.setVisibility(View.GONE);
            }
            isShow802XEAP(is802Eap(wifiBean.getScanResult().capabilities));
        }
    }

    /**
     * Hiding the advanced section marks the IP and proxy entries valid again, so a value that is no
     * longer shown cannot block save.
     */
    private void showAdvanceOption(boolean isShow) {
        if (isShow) {
            networkAddAdvanceRl.setVisibility(View.VISIBLE);
            // Each time the section is shown, the proxy and IP options are requested again.
            mPresenter.getProxyIPType();
        } else {
            networkAddAdvanceRl.setVisibility(View.GONE);
            isProxyOptionValid = true;
            isAdvanceOptionValid = true;
            checkConnectRequirement();
        }
    }

    /**
     * Shows or hides the 802.1X section. Each show requests the EAP, phase-2, CA and user
     * certificate options, and installs the listener that decides which rows belong to the chosen
     * EAP method. Hiding leaves the groups' selections untouched.
     */
    public void isShow802XEAP(boolean isShow32X) {
        encryption802AdvanceRl.setVisibility(isShow32X ? View.VISIBLE : View.GONE);
        if (isShow32X) {
            mPresenter.get802AdvanceOption();
            mPresenter.getUserCertificate();
            eapTypeRg.setOnCheckedChangeListener((bean) -> {
                // TTLS and PEAP show phase 2, the CA certificate and the anonymous identity. TLS
                // shows the CA and user certificates. PWD shows only the user certificate row. Any
                // other tag leaves the rows unchanged.
                switch ((String) bean.getTag()) {
                    case "EAP_TTLS":
                    case "EAP_PEAP":
                        encryption802AuthenticationLl.setVisibility(View.VISIBLE);
                        caCertificateRl.setVisibility(View.VISIBLE);
                        userCertificateRl.setVisibility(View.GONE);
                        anonymousIdentityRl.setVisibility(View.VISIBLE);
                        break;
                    case "EAP_TLS":
                        encryption802AuthenticationLl.setVisibility(View.VISIBLE);
                        caCertificateRl.setVisibility(View.VISIBLE);
                        userCertificateRl.setVisibility(View.VISIBLE);
                        anonymousIdentityRl.setVisibility(View.GONE);
                        break;
                    case "EAP_PWD":
                        encryption802AuthenticationLl.setVisibility(View.GONE);
                        caCertificateRl.setVisibility(View.GONE);
                        userCertificateRl.setVisibility(View.VISIBLE);
                        anonymousIdentityRl.setVisibility(View.GONE);
                        break;
                }
            });
        }

    }

    /**
     * The checks run in order, so EAP wins over WPA markers, and having both WPA- and WPA2- gives
     * the combined label. Example: [WPA-PSK-CCMP][WPA2-PSK-CCMP][ESS] gives WPA/WPA2, while [ESS]
     * or null capabilities give an empty string.
     */
    private String getEncryptionType(WifiBean bean) {
        StringBuilder encryptionResult = new StringBuilder();
        String capabilities = bean.getScanResult().capabilities;
        if (capabilities != null) {
            if (capabilities.contains("EAP") || capabilities.contains("eap")
                    || capabilities.contains("802.1x")) {
                encryptionResult.append("EAP");
            } else if ((capabilities.contains("WPA-") || capabilities.contains("wpa-"))
                    && (capabilities.contains("WPA2-") || capabilities.contains("wpa2-"))) {
                encryptionResult.append("WPA/WPA2");
            } else if (capabilities.contains("WPA-") || capabilities.contains("wpa-")) {
                encryptionResult.append("WPA");
            } else if (capabilities.contains("WPA2-") || capabilities.contains("wpa2-")) {
                encryptionResult.append("WPA2");
            } else {
                if (capabilities.contains("WEP")
                        || capabilities.contains("wep")) {
                    encryptionResult.append("WEP");
                }
            }
        }
        return encryptionResult.toString();
    }

    /**
     * Same EAP test as in getEncryptionType, except that here capabilities must not be null.
     */
    private boolean is802Eap(String capabilities) {
        return (capabilities.contains("EAP") || capabilities.contains("eap")
                || capabilities.contains("802.1x"));
    }

    /**
     * Undoes onCreateView: unbinds the views, unregisters from EventBus and drops any pending
     * timeout message.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        mDelayHandler.removeMessages(1);
        Log.d("------wifi------", "WlanSettingFragment onDestroyView " + "");
    }

    /**
     * Back and cancel both drop the pending timeout and post the change back to the network_wlan
     * screen.
     */
    @OnClick({R.id.common_back_btn, R.id.btn_common_cancel, R.id.btn_common_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_back_btn:
                mDelayHandler.removeMessages(1);
                EventBus.getDefault().post(new ChangeFragmentEvent<>("network_wlan"));
                break;
            case R.id.btn_common_save:
                WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                // Built from the current form before the mode branch, so every save path uses the
                // same values.
                WifiConfiguration wifiConfiguration = WifiManagerImpl.getSingleton().getWifiConfiguration(getConnectParam());
                // Add mode stays on the screen. It starts the ten-second timeout, shows the
                // connecting status, and waits for onEvent or the timeout.
                if (mFragmentType == 2) {//add
                    isAddNetwork = true;
                    WifiUtil.addNetwork(wifiManager, wifiConfiguration);
                    mDelayHandler.sendEmptyMessageDelayed(1, 10 * 1000);
                    wifiState.setTextColor(mContext.getColor(android.R.color.white));
                    wifiState.setText(R.string.state_CONNECTING);
                    wifiState.setVisibility(View.VISIBLE);
                } else {
                    // For a scanned network, the current connection is dropped and the saved entry
                    // for its SSID is removed and added again from the form before leaving the
                    // screen.
                    if (mFragmentType == 1 || mFragmentType == 0) {
                        WifiUtil.disconnectWifi(wifiManager);
                        WifiUtil.removeNetwork(wifiManager, wifiBean.getScanResult().SSID);
                        WifiUtil.addNetwork(wifiManager, wifiConfiguration);
                    }
                    mDelayHandler.removeMessages(1);
                    EventBus.getDefault().post(new ChangeFragmentEvent<>("network_wlan"));
                }
                break;
            case R.id.btn_common_cancel:
                mDelayHandler.removeMessages(1);
                EventBus.getDefault().post(new ChangeFragmentEvent<>("network_wlan"));
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            mDelayHandler.removeCallbacksAndMessages(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the timeout again. Removing a message that is not queued does nothing.
        mDelayHandler.removeMessages(1);
    }

    @Override
    public void updateEncryptionType(List<RadioGroupBean> beanList) {
        encryptionTypeRg.setDatas(beanList);
        // New forms start with no security selected. setCurrentSelected does not call the
        // listener, so the password row is hidden here.
        encryptionTypeRg.setCurrentSelected("SECURITY_NONE");
        inputPasswordRl.setVisibility(View.GONE);
    }

    @Override
    public void updateProxyIPType(List<RadioGroupBean> proxyTypeBeanList, List<RadioGroupBean> ipTypeBeanList) {
        // These defaults match the flags that start valid, because no proxy and DHCP need no
        // input.
        proxyTypeRg.setDatas(proxyTypeBeanList);
        proxyTypeRg.setCurrentSelected("PROXY_NONE");
        ipTypeRg.setDatas(ipTypeBeanList);
        ipTypeRg.setCurrentSelected("IP_DHCP");
    }

    @Override
    public void update802AdvanceOption(List<RadioGroupBean> eapTypeBeanList, List<RadioGroupBean> verifyTypeBeanList, List<RadioGroupBean> caTypeBeanList) {
        // Defaults are PEAP, no phase-2 method and no CA certificate. getConnectParam reads these
        // selections when the security code is 3.
        eapTypeRg.setDatas(eapTypeBeanList);
        eapTypeRg.setCurrentSelected("EAP_PEAP");
        encryption802AuthenticationRg.setDatas(verifyTypeBeanList);
        encryption802AuthenticationRg.setCurrentSelected("VERIFY_NONE");
        caCertificateRg.setDatas(caTypeBeanList);
        caCertificateRg.setCurrentSelected("CERTIFICATE_NO_SELECTED");
    }

    @Override
    public void updateUserCertificate(List<RadioGroupBean> certificateBeanList) {
        userCertificateRg.setDatas(certificateBeanList);
        userCertificateRg.setCurrentSelected("CERTIFICATE_NO_SELECTED");
    }

    /**
     * SSID last read from the add form by getConnectParam. onEvent wraps it in quotes and compares
     * it with the SSID of a connected event.
     */
    private String mTempSSID = "";

    /**
     * True for any WPA marker (including WPA2), WEP or EAP marker, in either case. capabilities
     * must not be null.
     */
    private boolean isNeedPwd(String capabilities) {
        return capabilities.contains("WPA") || capabilities.contains("wpa")
                || capabilities.contains("WEP") || capabilities.contains("wep")
                || capabilities.contains("802.1x") || capabilities.contains("EAP")
                || capabilities.contains("eap");
    }

    /**
     * In mode 2 the SSID and security come from the add form, and in modes 0 and 1 from the scan
     * result. EAP fields are read only when the security code is 3, and proxy and IP settings only
     * while the advanced section is shown. The password is always trimmed and set, even for open
     * networks.
     */
    private WifiConfig getConnectParam() {
        WifiConfig config = new WifiConfig();
        int security = 0;
        if (mFragmentType == 2) {
            mTempSSID = wifiSsidEt.getText().toString().trim();
            config.setSsid(mTempSSID);
            // The selected option's position is used as the security code. Positions 0 to 3 are
            // copied. Any other position is only logged, leaving the config's default security
            // while the local variable still holds the position.
            security = encryptionTypeRg.getCurrentSelectedId();
            switch (security) {
                case 0:
                    config.setSecurity(0);
                    break;
                case 1:
                    config.setSecurity(1);
                    break;
                case 2:
                    config.setSecurity(2);
                    break;
                case 3:
                    config.setSecurity(3);
                    break;
                default:
                    LogUtils.d(TAG, "security: " + security);
                    break;

            }
        } else if (mFragmentType == 0 || mFragmentType == 1) {
            ScanResult scanResult = wifiBean.getScanResult();
            config.setSsid(scanResult.SSID);
            // Mapped to the same codes that the EAP test below and checkConnectRequirement both
            // check.
            security = WifiUtil.getSecurity(scanResult.capabilities);
            config.setSecurity(security);
        }
        if (security == 3) {//if EAP
            // The EAP tag picks the enterprise method. An unknown tag leaves the method unset.
            String eap = (String) eapTypeRg.getCurrentSelected().getTag();
            switch (eap) {
                case "EAP_PEAP":
                    config.setEapMethod(WifiEnterpriseConfig.Eap.PEAP);
                    break;
                case "EAP_TLS":
                    config.setEapMethod(WifiEnterpriseConfig.Eap.TLS);
                    break;
                case "EAP_TTLS":
                    config.setEapMethod(WifiEnterpriseConfig.Eap.TTLS);
                    break;
                case "EAP_PWD":
                    config.setEapMethod(WifiEnterpriseConfig.Eap.PWD);
                    break;
                default:
                    break;
            }

            String phase2Method = (String) encryption802AuthenticationRg.getCurrentSelected().getTag();
            // For any EAP option except the first, the phase-2 option's position is used directly
            // as the code. For the first option the tag is mapped to a code, and an unmatched tag
            // leaves it unset.
            if (eapTypeRg.getCurrentSelectedId() != 0) {
                config.setPhase2Method(encryption802AuthenticationRg.getCurrentSelectedId());
            } else {
                switch (phase2Method) {
                    case "VERIFY_NONE":
                        config.setPhase2Method(0);
                        break;
                    case "VERIFY_MSCHAPV2":
                        config.setPhase2Method(3);
                        break;
                    case "VERIFY_GTC":
                        config.setPhase2Method(4);
                        break;
                    default:
                        break;
                }
            }
            String caCert;
            // The system, no-verify and no-selection choices all store an empty CA name. Any other
            // tag is used as the certificate name itself.
            String caCertSelected = (String) caCertificateRg.getCurrentSelected().getTag();
            switch (caCertSelected) {
                case "CERTIFICATE_SYSTEM":
                    caCert = "";
                    break;
                case "CERTIFICATE_NO_VERIFY":
                case "CERTIFICATE_NO_SELECTED":
                    caCert = "";
                    break;
                default:
                    caCert = caCertSelected;
                    break;
            }
            config.setCaCert(caCert);
            // Identity and anonymous identity are stored untrimmed, unlike the SSID and the
            // password.
            String identity = identityEt.getText().toString();
            config.setEapIdentity(identity);
            String anonymity = anonymousIdentityEt.getText().toString();
            config.setEapAnonymous(anonymity);
        }

        String password = inputPasswordEt.getText().toString().trim();
        config.setPassword(password);
        // Advanced settings are read only while the arrow is selected. Otherwise the config keeps
        // its default proxy and IP values.
        if (showAdvanceIv.isSelected()) {
            // Proxy and IP choices are stored by position. Each sub-field value is stored only
            // when its entry's tag matches the expected one, so an entry in an unexpected place
            // leaves that value unset.
            config.setProxySelectedPosition(proxyTypeRg.getCurrentSelectedId());
            String currentProxy_tag = (String) proxyTypeRg.getCurrentSelected().getTag();
            if (currentProxy_tag.equals("PROXY_STATIC")) {
                List<RadioButtonEditBean> subRadioButtonBean = (List<RadioButtonEditBean>) proxyTypeRg.getCurrentSelected().getSubItem();
                RadioButtonEditBean proxyIpbean = subRadioButtonBean.get(0);
                if (proxyIpbean.getTag().equals("SERVER_IP")) {
                    config.setHost(proxyIpbean.getContent()); //ip
                }
                RadioButtonEditBean proxyPortbean = subRadioButtonBean.get(1);
                if (proxyPortbean.getTag().equals("SERVER_PORT")) {
                    config.setPortStr(proxyPortbean.getContent());//port
                }
                RadioButtonEditBean exclusionbean = subRadioButtonBean.get(2);
                if (exclusionbean.getTag().equals("PASS_PROXY")) {
                    config.setExclusionList(exclusionbean.getContent());// exclusion
                }

            } else if (currentProxy_tag.equals("PROXY_PAC")) {
                List<RadioButtonEditBean> subRadioButtonBean = (List<RadioButtonEditBean>) proxyTypeRg.getCurrentSelected().getSubItem();
                RadioButtonEditBean autoProxybean = subRadioButtonBean.get(0);
                if (autoProxybean.getTag().equals("PROXY_PAC_ADDR")) {
                    config.setUriSequence(autoProxybean.getContent()); //uriSequence
                }
            }

            config.setmIpAssignment(ipTypeRg.getCurrentSelectedId());
            String currentIpType_tag = (String) ipTypeRg.getCurrentSelected().getTag();
            if (currentIpType_tag.equals("IP_STATIC")) {
                List<RadioButtonEditBean> subRadioButtonBean = (List<RadioButtonEditBean>) ipTypeRg.getCurrentSelected().getSubItem();
                RadioButtonEditBean ipAddrbean = subRadioButtonBean.get(0);
                if (ipAddrbean.getTag().equals("ipAddress")) {
                    config.setIpAddr(ipAddrbean.getContent()); //ipAddr
                }
                RadioButtonEditBean subingbean = subRadioButtonBean.get(1);
                if (subingbean.getTag().equals("gateway")) {
                    config.setGateway(subingbean.getContent());//gateway
                }

                RadioButtonEditBean subnetMaskbean = subRadioButtonBean.get(2);
                if (subnetMaskbean.getTag().equals("subnet_mask")) {
                    // The prefix length is the count of set bits in the mask's octets. Parse errors
                    // are caught and only printed; a prefix still 0 afterwards becomes 24.
                    int prefix = 0;
                    String strNetmask = subnetMaskbean.getContent();

                    try {
                        String[] arrayNetmakcs = strNetmask.split("\\.");
                        for (int i = arrayNetmakcs.length - 1; i >= 0; i--) {
                            prefix += Integer.bitCount(Integer.parseInt(arrayNetmakcs[i]));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (prefix == 0) {
                        prefix = 24;
                    }
                    config.setNetworkPrefixLength(prefix);// mask
                }

                // DNS entries are stored as typed. The earlier check required only one of them to
                // be valid.
                RadioButtonEditBean dns1bean = subRadioButtonBean.get(3);
                if (dns1bean.getTag().equals("dns1")) {
                    config.setmDns1(dns1bean.getContent()); //dns1
                }
                RadioButtonEditBean dns2bean = subRadioButtonBean.get(4);
                if (dns2bean.getTag().equals("dns2")) {
                    config.setmDns2(dns2bean.getContent()); //dns2
                }
            }
        }
        // Attaches the network's saved configuration when there is one. In add mode wifiBean may
        // be null.
        if (wifiBean != null) {
            config.setSavedConfig(wifiBean.getWifiConfiguration());
        }
        return config;
    }

    /**
     * Despite its name, it is also attached to the SSID field. Only afterTextChanged does any
     * work.
     */
    private class PasswordTextWatcher extends SimpleTextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            checkConnectRequirement();
        }
    }

    /**
     * Enables save only when both advanced checks pass, the password is at least the minimum
     * length for the security code, and, in add mode, the SSID is not blank. Example: with code 2,
     * a seven-character password keeps save disabled until an eighth character is typed, and code
     * 0 needs no password. The length counts spaces, while the saved password is trimmed.
     */
    private void checkConnectRequirement() {
        int security = 0;
        if (mFragmentType == 2) {
            security = encryptionTypeRg.getCurrentSelectedId();
            LogUtils.d(TAG, "security(type add): " + security);
        } else {
            // Modes 0 and 1 need wifiBean here, as isAddNetwork does.
            security = WifiUtil.getSecurity(wifiBean.getScanResult().capabilities);
            LogUtils.d(TAG, "security(type other): " + security);
        }
        // minimum password length per security type
        int pwdLng = 0;
        // Codes 1, 2 and 3 require 5, 8 and 1 characters. Any other code requires none.
        switch (security) {
            case 1:
                pwdLng = 5;
                break;
            case 2:
                pwdLng = 8;
                break;
            case 3:
                pwdLng = 1;
                break;
            default:
                break;
        }
        // Invalid advanced input blocks save whatever the password is.
        if (!isAdvanceOptionValid || !isProxyOptionValid) {
            btnCommonSave.setEnabled(false);
            return;
        }
        int currentPsdLng = inputPasswordEt.getText().toString().length();
        if (mFragmentType == 2) {
            if (currentPsdLng < pwdLng || wifiSsidEt.getText().toString().trim().length() <= 0) {
                btnCommonSave.setEnabled(false);
            } else {
                btnCommonSave.setEnabled(true);
            }
        } else {
            if (currentPsdLng < pwdLng) {
                btnCommonSave.setEnabled(false);
            } else {
                btnCommonSave.setEnabled(true);
            }
        }
    }

    /**
     * Delivered on the main thread because it updates the status view and posts to mDelayHandler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GlobalEvent globalEvent) {
        if (globalEvent == null) {
            return;
        }
        LogUtils.d(TAG, "onEvent globalEvent.getEvent()=" + globalEvent.getEvent());
        // Disconnected and connecting events clear the connected flag. Other events are ignored.
        switch (globalEvent.getEvent()) {
            case GlobalEvent.EVENT_WIFI_DISCONNECTED:
            case GlobalEvent.EVENT_WIFI_CONNECTING:
                isWifiConnected = false;
                break;
            case GlobalEvent.EVENT_WIFI_CONNECTED://连接成功
                if (mTempSSID == null) {
                    return;
                }
                // The event parameter is cast to the connected SSID as a String.
                Object obj = globalEvent.getParam();
                if (obj == null) {
                    return;
                }
                String conectSSID = (String) obj;
                // The comparison wraps the stored SSID in double quotes, the form in which the
                // event carries it.
                if (("\"" + mTempSSID + "\"").equals(conectSSID)) {
                    isWifiConnected = true;
                    wifiState.setText(R.string.state_CONNECTED);
                    wifiState.setTextColor(mContext.getColor(R.color.select_blue));

                    // Success cancels the timeout. Message 2 then leaves the form after one second
                    // if the network was added in mode 2.
                    mDelayHandler.removeMessages(1);
                    mDelayHandler.sendEmptyMessageDelayed(2, 1000);
                }
                break;
        }
    }

}
