/*
 * Drives the hotspot settings screen, switching among four states: an empty panel while the
 * hotspot is off, a loading panel while it starts, a read-only save mode that also lists connected
 * and blacklisted devices, and an edit mode with enabled inputs and Save/Cancel. The presenter
 * supplies the stored SSID, password and security text through getAPInfo keys, and applies saves
 * and blacklist changes. EventBus events about the access point state move the view between
 * states. The shared-preference flags "hotspot_editor" and "hotspot_opening" decide whether a
 * refresh shows the loading panel. Text watchers and radio listeners together keep the Save button
 * enabled only for acceptable input.
 */
package com.talrarex.jyjsetting.networksetting.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.talrarex.jyjsetting.common.utils.KeyBoardUtil;
import com.talrarex.jyjsetting.common.utils.LogUtils;
import com.talrarex.jyjsetting.common.utils.SPUtil;
import com.talrarex.jyjsetting.common.utils.ToastUtil;
import com.talrarex.jyjsetting.common.watcher.SimpleTextWatcher;
import com.talrarex.jyjsetting.networksetting.adapter.HotspotAdapter;
import com.talrarex.jyjsetting.networksetting.common.bean.DeviceBean;
import com.talrarex.jyjsetting.networksetting.common.utils.NetworkUtil;
import com.talrarex.jyjsetting.networksetting.common.utils.WifiApMgr;
import com.talrarex.jyjsetting.networksetting.contract.HotspotContract;
import com.talrarex.jyjsetting.networksetting.presenter.HotspotPresenter;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Abstract view side of the hotspot contract; setPresenter creates its presenter, and the views
 * bound in onCreateView must exist before init and the show methods run.
 */
public abstract class BaseHotspotFragment extends BaseFragment<HotspotPresenter> implements HotspotContract.IHotspotView {

    private final String TAG = BaseHotspotFragment.class.getSimpleName();

    @BindView(R.id.rl_hotspot_not_open)
    RelativeLayout rlHotspotEmpty;
    @BindView(R.id.ll_hotspot_content)
    LinearLayout llHotspotContent;

    @BindView(R.id.rg_hotspot_ap_range)
    RadioGroup rgApRange;
    @BindView(R.id.rb_ap_range_2_4)
    RadioButton rbAp2_4;
    @BindView(R.id.rb_ap_range_5_0)
    RadioButton rbAp5_0;

    @BindView(R.id.et_hotspot_name)
    EditText etHotspotName;
    @BindView(R.id.line_name)
    View lineName;
    @BindView(R.id.et_hotspot_password)
    EditText etPassword;
    @BindView(R.id.line_password)
    View linePassword;
    @BindView(R.id.rg_security_type)
    RadioGroup rgSecurityType;
    @BindView(R.id.tv_security_type)
    TextView tvSecurityType;
    @BindView(R.id.rb_security_none)
    RadioButton rbSecurityNone;
    @BindView(R.id.rb_security_wpa)
    RadioButton rbSecurityWpa;

    @BindView(R.id.btn_network_save)
    Button btnSave;
    @BindView(R.id.btn_network_cancel)
    Button btnCancel;
    @BindView(R.id.btn_network_modify)
    Button btnModify;

    @BindView(R.id.rl_hotspot_loading)
    RelativeLayout mRlHospotLoading;
    @BindView(R.id.tvLoading)
    TextView mTvLoading;

    @BindView(R.id.tv_network_title)
    TextView tvHotspotTitle;

    @BindView(R.id.tv_ap_range)
    TextView tvApRange;

    @BindView(R.id.tv_hotspot_password)
    TextView tvHotspotPassword;

    @BindView(R.id.rl_hotspot_ap_range)
    RelativeLayout mRlHotspot;
    @BindView(R.id.rl_hotspot_password)
    RelativeLayout mRlPwd;

    @BindView(R.id.ll_black_list)
    LinearLayout mLlBlack;
    @BindView(R.id.ll_connected_devices)
    LinearLayout mLlConnect;
    @BindView(R.id.tv_connected_devices)
    TextView tvConnectedDevices;
    @BindView(R.id.rv_connected_devices)
    RecyclerView rvConnectedDevices;
    @BindView(R.id.device_list_empty_view)
    TextView deviceListEmptyView;
    @BindView(R.id.rv_black_list)
    RecyclerView rvBlackList;
    @BindView(R.id.black_list_empty_view)
    TextView blackListEmptyView;

    /**
     * Connected-device list adapter, built in mode 1; its row button sends the device to the
     * presenter's addToBlacklist.
     */
    private HotspotAdapter mDeviceListAdapter;
    /**
     * Blacklist adapter, built in mode 0; its row button sends the device to removeFromBlacklist.
     */
    private HotspotAdapter mBlacklistAdapter;

    /**
     * Kept so onDestroyView can release the ButterKnife bindings made in onCreateView.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setting_network_hotspot_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // EventBus throws if an object registers twice, so registration is skipped when this
        // fragment is already subscribed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }


    /**
     * 获取Presenter对象
     *
     * @return T presenter
     */
    @Override
    public HotspotPresenter setPresenter() {
        return new HotspotPresenter<>(this);
    }

    @Override
    public void showLoading(boolean visible) {
        // The loading text is set to the "opening" string on every call, even when the panel is
        // hidden; showing it also hides the empty panel, the content and all three buttons.
        mRlHospotLoading.setVisibility(visible ? View.VISIBLE : View.GONE);
        mTvLoading.setText(getResources().getString(R.string.network_hospot_opening));
        if (visible) {
            rlHotspotEmpty.setVisibility(View.GONE);
            llHotspotContent.setVisibility(View.GONE);
            setButtonVisible(View.GONE, View.GONE, View.GONE);
        }
    }

    /**
     * Picks the state in priority order: the "hotspot_editor" flag wins and shows loading;
     * otherwise an enabled hotspot shows save mode; otherwise the "hotspot_opening" flag shows
     * loading, else the empty panel. For example, with hotspot_editor false, the hotspot off and
     * hotspot_opening true, the result is the loading panel.
     */
    private void refreshView() {
        boolean isEdit = (boolean) SPUtil.get(mContext, "hotspot_editor", false);
        if (isEdit) {
            showLoading(true);//显示加载框
        } else if (NetworkUtil.getInstance().getWifiApEnable()) {
            showLoading(false);//隐藏加载框
            showSaveModeView();
            // Clearing the opening flag once the hotspot is up means a later refresh with the
            // hotspot off shows the empty panel rather than a loading panel that nothing will
            // dismiss.
            SPUtil.put(mContext, "hotspot_opening", false);
        } else {
            boolean isOperator = (boolean) SPUtil.get(mContext, "hotspot_opening", false);
            if (isOperator) {
                showLoading(true);//显示加载框
            } else {
                showLoading(false);//隐藏加载框
                showEmptyView();
            }
        }
    }

    @Override
    public void init() {
        // The band selector row is always hidden in this fragment.
        mRlHotspot.setVisibility(View.GONE);
        tvHotspotTitle.setText(getString(R.string.network_hotspot));

        refreshView();

        // Each password edit recomputes Save through enablePasswordBtn, so any password under 8
        // characters disables it.
        etPassword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                enablePasswordBtn(s.toString());
            }
        });

        // The truncating watcher is added before the Save-state watcher, so on each edit the name
        // is cut first and the Save check then sees the final text.
        etHotspotName.addTextChangedListener(mInputTextWatcher);
        etHotspotName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d(TAG, "afterTextChanged: ---------------------------------- s=" + s);
                // Save depends only on the untrimmed name being non-empty here; whichever watcher
                // runs last decides the button state.
                int s_len = etHotspotName.getText().toString().length();
                if (s_len == 0) {
                    btnSave.setEnabled(false);
                } else if (s_len > 0) {
                    btnSave.setEnabled(true);
                }
            }
        });

        // Choosing no security hides the password row and makes Save depend only on a non-empty
        // trimmed name.
        rbSecurityNone.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mRlPwd.setVisibility(View.GONE);
                String inputName = etHotspotName.getText().toString().trim();
                if (inputName == null || inputName.length() < 1) {
                    btnSave.setEnabled(false);
                } else {
                    btnSave.setEnabled(true);
                }
            } else {
                mRlPwd.setVisibility(View.VISIBLE);
            }
        });

        // Choosing WPA shows the password row and enables Save only for a non-empty trimmed name
        // and a trimmed password of at least 8 characters, e.g. "abcdefg" (7) keeps it disabled.
        rbSecurityWpa.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mRlPwd.setVisibility(View.VISIBLE);
                String inputName = etHotspotName.getText().toString().trim();
                String pwd = etPassword.getText().toString().trim();
                if (inputName == null || inputName.length() < 1) {
                    btnSave.setEnabled(false);
                } else {
                    if (pwd == null || pwd.length() < 8) {
                        btnSave.setEnabled(false);
                    } else {
                        btnSave.setEnabled(true);
                    }
                }
            } else {
                mRlPwd.setVisibility(View.GONE);
            }
        });

        mDeviceListAdapter = new HotspotAdapter(mContext, 1);
        mDeviceListAdapter.setOnButtonClickListener(bean -> mPresenter.addToBlacklist(bean));
        rvConnectedDevices.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With nested scrolling off, the lists do not scroll on their own inside the surrounding
        // layout.
        rvConnectedDevices.setNestedScrollingEnabled(false);
        rvConnectedDevices.setAdapter(mDeviceListAdapter);

        mBlacklistAdapter = new HotspotAdapter(mContext, 0);
        mBlacklistAdapter.setOnButtonClickListener(bean -> mPresenter.removeFromBlacklist(bean));
        rvBlackList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvBlackList.setNestedScrollingEnabled(false);
        rvBlackList.setAdapter(mBlacklistAdapter);

        // Requests both lists; the presenter's results come back through updateDeviceList and
        // updateDeviceBlackList.
        mPresenter.getDeviceList();
        mPresenter.getDeviceBlackList();
    }

    // 热点名称超出长度限制时截断
    private TextWatcher mInputTextWatcher = new TextWatcher() {

        // Full text after the latest change, captured in onTextChanged so afterTextChanged can
        // compare it with its truncated form.
        private String temp;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp = s.toString();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Only a shortened result is written back, with the cursor moved to the end; the
            // setText re-enters this watcher, but the text then equals its limit, so it stops
            // after one round.
            if (!TextUtils.isEmpty(temp)) {
                String subStr = getLimitSubstring(temp);
                if (!TextUtils.isEmpty(subStr) && !subStr.equals(temp)) {
                    etHotspotName.setText(subStr);
                    etHotspotName.setSelection(subStr.length());
                }
            }
        }
    };

    /**
     * Weighs each char: one whose UTF-8 form is 3 bytes counts 2, any other counts 1. Text with
     * only weight-1 chars may reach 32; once any weight-2 char appears the limit is 20 for the
     * whole text. The text is cut before the char that crosses the limit. Examples: 33 ASCII
     * letters cross at i=32 and keep 32; 11 weight-2 chars reach 22 at i=10 and keep 10; "a" plus
     * 10 weight-2 chars reaches 21 at i=10 and keeps "a" plus 9 (weight 19).
     */
    private String getLimitSubstring(String str) {
        String subStr = null;
        boolean isContainEnglish = false;
        boolean isContainChinese = false;
        int index = 0;
        int strLength = str.length();

        for (int i = 0; i < strLength; i++) {
            String tempStr = str.substring(i, i + 1);
            try {
                int length = tempStr.getBytes("utf-8").length;
                if (length == 3) {
                    index += 2;
                    isContainChinese = true;
                } else {
                    index++;
                    isContainEnglish = true;
                }
            } catch (UnsupportedEncodingException e) {
                // If encoding fails, that char adds nothing to the weight; Java guarantees UTF-8
                // support.
                e.printStackTrace();
            }
            if (isContainEnglish && !isContainChinese && index > 32) {
                // If the char before the cut is a high surrogate, the cut moves back one so a
                // surrogate pair is never split.
                subStr = str.substring(0, i > 0 && Character.isHighSurrogate(str.charAt(i - 1)) ? i - 1 : i);
                return subStr;
            } else if (isContainChinese && index > 20) {
                subStr = str.substring(0, i > 0 && Character.isHighSurrogate(str.charAt(i - 1)) ? i - 1 : i);
                return subStr;
            }
        }
        return str;
    }

    /**
     * Shows either the connected-device list or its empty placeholder, never both.
     */
    private void showDeviceEmpty(boolean isEmpty) {
        rvConnectedDevices.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        deviceListEmptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * Same switch for the blacklist and its placeholder.
     */
    private void showBlacklistEmpty(boolean isEmpty) {
        rvBlackList.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        blackListEmptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * Edit mode: shows the content with Save and Cancel, the security radio group instead of the
     * read-only label, enables both inputs, reloads stored values, and hides both device lists.
     */
    public void showEditModeView() {
        if (rlHotspotEmpty != null)
            rlHotspotEmpty.setVisibility(View.GONE);
        if (llHotspotContent != null)
            llHotspotContent.setVisibility(View.VISIBLE);

        setButtonVisible(View.VISIBLE, View.VISIBLE, View.GONE);
        rgSecurityType.setVisibility(View.VISIBLE);
        tvSecurityType.setVisibility(View.GONE);
        etHotspotName.setEnabled(true);
        etPassword.setEnabled(true);
        showLines(true);
        fillHotSpotData();

        // The stored security text is compared with the "none" string to pick the radio; checking
        // it fires that radio's listener, which sets password-row visibility and Save state.
        if (getString(R.string.network_hotspot_security_none).equals(mPresenter.getAPInfo("ALLOWEDKEY"))) {
            rbSecurityNone.setChecked(true);
            // Save is recomputed here because fillHotSpotData may have disabled it for a short
            // password, and setChecked on an already checked radio fires no listener.
            btnSave.setEnabled(!TextUtils.isEmpty(etHotspotName.getText().toString().trim()));
        } else {
            rbSecurityWpa.setChecked(true);
        }

        mLlBlack.setVisibility(View.GONE);
        mLlConnect.setVisibility(View.GONE);
    }

    /**
     * Save mode: read-only inputs, only the Modify button, the security shown as text, and both
     * device lists visible.
     */
    @Override
    public void showSaveModeView() {
        if (rlHotspotEmpty != null)
            rlHotspotEmpty.setVisibility(View.GONE);
        if (llHotspotContent != null)
            llHotspotContent.setVisibility(View.VISIBLE);

        setButtonVisible(View.GONE, View.GONE, View.VISIBLE);
        rgSecurityType.setVisibility(View.GONE);
        tvSecurityType.setVisibility(View.VISIBLE);
        etHotspotName.setEnabled(false);
        etPassword.setEnabled(false);
        showLines(false);
        fillHotSpotData();

        // The password row is shown unless the stored security text equals the "none" string.
        if (getString(R.string.network_hotspot_security_none).equals(mPresenter.getAPInfo("ALLOWEDKEY"))) {
            mRlPwd.setVisibility(View.GONE);
        } else {
            mRlPwd.setVisibility(View.VISIBLE);
        }

        mLlBlack.setVisibility(View.VISIBLE);
        mLlConnect.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyView() {
        rlHotspotEmpty.setVisibility(View.VISIBLE);
        llHotspotContent.setVisibility(View.GONE);

        setButtonVisible(View.GONE, View.GONE, View.GONE);
    }

    @Override
    public void updateDeviceList(List<DeviceBean> deviceBeanList) {
        // The title is formatted with the list size, e.g. 3 devices gives the string filled with
        // 3; an empty list only hides the list view, and the adapter keeps its previous rows.
        showDeviceEmpty(deviceBeanList.isEmpty());
        String title = String.format(getString(R.string.network_hotspot_connected_devices), deviceBeanList.size());
        tvConnectedDevices.setText(title);
        if (!deviceBeanList.isEmpty()) {
            mDeviceListAdapter.setDeviceList(deviceBeanList);
        }
    }

    @Override
    public void updateDeviceBlackList(List<DeviceBean> deviceBeanList) {
        showBlacklistEmpty(deviceBeanList.isEmpty());
        if (!deviceBeanList.isEmpty()) {
            mBlacklistAdapter.setDeviceList(deviceBeanList);
        }
    }

    /**
     * Each button is null-checked, so this call does nothing to buttons that are not bound.
     */
    public void setButtonVisible(int save, int cancel, int modify) {
        if (btnSave != null)
            btnSave.setVisibility(save);
        if (btnCancel != null)
            btnCancel.setVisibility(cancel);
        if (btnModify != null)
            btnModify.setVisibility(modify);
    }

    /**
     * Setting the name fires the name watchers and setting the password fires the password
     * watcher, which runs last and leaves Save enabled only for a password of at least 8
     * characters.
     */
    public void fillHotSpotData() {
        etHotspotName.setText(mPresenter.getAPInfo("SSID"));
        tvSecurityType.setText(mPresenter.getAPInfo("ALLOWEDKEY"));
        String pwd = mPresenter.getAPInfo("PASSWORD");
        enablePasswordBtn(pwd);
        etPassword.setText(pwd);
    }

    /**
     * Enables Save only for at least 8 characters: "12345678" enables it, "1234567" disables it.
     */
    public void enablePasswordBtn(String str) {
        if (str.length() < 8) {
            btnSave.setEnabled(false);
        } else {
            btnSave.setEnabled(true);
        }
    }

    public void showLines(boolean show) {
        lineName.setVisibility(show ? View.VISIBLE : View.GONE);
        linePassword.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Save needs a non-empty trimmed name; status is 0 for no security, else 4, and the
     * 8-character password check applies only while the password field is visible. The old status
     * is derived the same way from the stored security text, and the success toast is shown
     * whether or not anything changed.
     */
    @OnClick({R.id.btn_network_cancel, R.id.btn_network_modify, R.id.btn_network_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_network_save:

                String name = etHotspotName.getText().toString().trim();
                String pwd = etPassword.getText().toString().trim();

                boolean isShowPassword = etPassword.getVisibility() == View.VISIBLE;

                if (TextUtils.isEmpty(name)) {
                    return;
                }

                int newStatus;//当前选项需要保存的加密状态

                if (rbSecurityNone.isChecked()) {
                    newStatus = 0;
                } else {
                    if (isShowPassword) {
                        if (pwd.length() < 8) {
                            return;
                        }
                    }
                    newStatus = 4;
                }

                KeyBoardUtil.hideSoftInput(mContext, etHotspotName);
                int oldStatus = getString(R.string.network_hotspot_security_none).equals(mPresenter.getAPInfo("ALLOWEDKEY")) ? 0 : 4;
                toSaveNetwork(name, pwd, oldStatus, newStatus);
                ToastUtil.showToast(getString(R.string.common_network_modify_success), false);
                break;
            case R.id.btn_network_modify:
                // Clears the presenter's backed-up devices before the switch into edit mode.
                mPresenter.clearBackUpDevices();
                showEditModeView();
                break;
            case R.id.btn_network_cancel:
                // Returns to save mode only when the presenter's removeCancelDevices reports true;
                // otherwise the screen stays in edit mode.
                if (mPresenter.removeCancelDevices()) {
                    KeyBoardUtil.hideSoftInput(mContext, etHotspotName);
                    showSaveModeView();
                }
                break;
        }
    }

    /**
     * When SSID, password and status all match the stored values, it just returns to save mode
     * without saving; any difference passes the new name, password and status to saveConfig with
     * false and "8".
     */
    public void toSaveNetwork(String name, String pwd, int oldStatus, int newStatus) {
        if (TextUtils.equals(mPresenter.getAPInfo("SSID"), name) && TextUtils.equals(mPresenter.getAPInfo("PASSWORD"), pwd)
                && oldStatus == newStatus) {
            showSaveModeView();
        } else {
            String hwMode = "8";
            mPresenter.saveConfig(name, pwd, newStatus, false, hwMode);
        }
    }

    /**
     * Without a thread mode, EventBus delivers on the posting thread. Enabling shows loading;
     * enabled switches to save mode and clears the opening flag; disabled shows the empty panel.
     */
    @Subscribe
    public void onEvent(GlobalEvent globalEvent) {
        if (globalEvent == null)
            return;
        LogUtils.d(TAG, "onEvent globalEvent.getEvent()=" + globalEvent.getEvent());
        switch (globalEvent.getEvent()) {

            case GlobalEvent.ACTION_TETHER_STATE_CHANGED:
                updateTetherState(globalEvent.getParam());
                break;

            case GlobalEvent.EVENT_WIFI_AP_STATE_ENABLING:
                showLoading(true);
                break;

            case GlobalEvent.EVENT_WIFI_AP_STATE_ENABLED:
                showLoading(false);
                showSaveModeView();
                SPUtil.put(mContext, "hotspot_opening", false);
                break;

            case GlobalEvent.EVENT_WIFI_AP_STATE_DISABLED:
                showLoading(false);
                showEmptyView();
                break;
        }
    }

    /**
     * Delivered on the main thread; only "hotspot_refresh_ui" reruns the state choice in
     * refreshView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if ("hotspot_refresh_ui".equals(event)) {
            refreshView();
        }
    }

    @Override
    public void onDestroyView() {
        // Tears down in order: the presenter is destroyed, the views are unbound, and then this
        // fragment stops receiving events.
        super.onDestroyView();
        mPresenter.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 热点状态改变的监听
     *
     * @param object 包含 tetherArray 与 erroredArray 的 Map
     */
    public void updateTetherState(Object object) {
        // Expects a Map with "tetherArray" and "erroredArray" string lists, and forwards them to
        // WifiApMgr only when at least one is non-empty.
        if (object instanceof Map) {
            Map map = (Map) object;
            Object[] tetherArray = ((ArrayList<String>) map.get("tetherArray")).toArray();
            Object[] erroredArray = ((ArrayList<String>) map.get("erroredArray")).toArray();
            if (tetherArray.length > 0 || erroredArray.length > 0) {
                WifiApMgr.updateTetherState(mContext, tetherArray, erroredArray);
            }
        }
    }

}
