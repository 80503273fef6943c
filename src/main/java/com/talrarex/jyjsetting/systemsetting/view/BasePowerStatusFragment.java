/*
 * Shows and edits the device's power settings: power-on behaviour, sleep timeout, standby power,
 * temperature detection and a list of timed on/off entries. init reads each current value through
 * the presenter or ContentProviderImpl, sets the widgets, and only then attaches change listeners
 * that push edits back through the same channels. Timed entries live in the adapter's list. The
 * presenter fills it through updateTimeOpenSwitch, and the close and toggle callbacks change it in
 * place and save the whole list through PowerManager. The standby and timer editors are opened by
 * posting a ChangeFragmentEvent on EventBus. The view-touching methods rely on the binding made in
 * onCreateView and released in onDestroyView.
 */
package com.talrarex.jyjsetting.systemsetting.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.talrarex.jyjsetting.common.bean.TimerSwitchBean;
import com.talrarex.jyjsetting.common.event.ChangeFragmentEvent;
import com.talrarex.jyjsetting.common.provider.ContentProviderImpl;
import com.talrarex.jyjsetting.common.utils.LogUtils;
import com.talrarex.jyjsetting.common.widget.NestedListView;
import com.talrarex.jyjsetting.systemsetting.adapter.TimerSwitchAdapter;
import com.talrarex.jyjsetting.systemsetting.contract.PowerStatusContract;
import com.talrarex.jyjsetting.systemsetting.model.PowerManager;
import com.talrarex.jyjsetting.systemsetting.presenter.PowerStatusPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功    能：开关机管理
 */

public class BasePowerStatusFragment extends BaseFragment<PowerStatusPresenter> implements PowerStatusContract
        .IPowerStatusView {

    @BindView(R.id.common_back_btn)
    ImageView commonBackBtn;
    @BindView(R.id.tv_system_power_status_title)
    TextView tvSystemPowerStatusTitle;
    @BindView(R.id.btn_power_status_save)
    Button btnPowerStatusSave;
    @BindView(R.id.btn_power_status_cancel)
    Button btnPowerStatusCancel;
    @BindView(R.id.power_on_config_rg)
    RadioGroup powerOnConfigRg;
    @BindView(R.id.system_sleep_config_rg)
    RadioGroup systemSleepConfigRg;
    @BindView(R.id.power_on_config_rl)
    RelativeLayout powerOnConfigRl;
    @BindView(R.id.system_sleep_config_rl)
    RelativeLayout systemSleepConfigRl;
    @BindView(R.id.stand_by_switch_btn)
    SwitchCompat standBySwitchBtn;
    @BindView(R.id.temperature_switch_btn)
    SwitchCompat temperatureSwitchBtn;
    @BindView(R.id.auto_on_off_switch_btn)
    SwitchCompat autoOnOffSwitchBtn;
    @BindView(R.id.standby_info_rl)
    RelativeLayout standbyInfoRl;
    @BindView(R.id.standby_info)
    TextView standbyInfo;
    @BindView(R.id.auto_on_off_time_rl)
    RelativeLayout autoOnoOffTimeRl;
    @BindView(R.id.switching_machine_layout)
    LinearLayout switchingMachineLayout;
    @BindView(R.id.lv_switching_machine)
    NestedListView lvSwitchingMachine;
    @BindView(R.id.temperature_rl)
    RelativeLayout temperature_rl;
    @BindView(R.id.power_status_sv)
    NestedScrollView powerStatusSv;
    @BindView(R.id.ll_add_to)
    LinearLayout addButton;
    @BindView(R.id.iv_add_to)
    ImageView addImage;
    List<TimerSwitchBean> mList; //定时开关机全部数据
    String TAG = "BasePowerStatusFragment";
    /**
     * Values stored under the system setting "SystemSleepConfig"; getSleepTime turns each one into
     * a timeout in milliseconds.
     */
    public static final String SYSTEM_SLEEP_1M = "SYSTEM_SLEEP_1M"; // 1分钟后休眠
    public static final String SYSTEM_SLEEP_5M = "SYSTEM_SLEEP_5M"; // 5分钟后休眠
    public static final String SYSTEM_SLEEP_10M = "SYSTEM_SLEEP_10M"; //10分钟后休眠
    public static final String SYSTEM_SLEEP_15M = "SYSTEM_SLEEP_15M"; // 15分钟后休眠
    public static final String SYSTEM_SLEEP_30M = "SYSTEM_SLEEP_30M"; // 30分钟后休眠
    public static final String SYSTEM_NO_SLEEP = "SYSTEM_NO_SLEEP"; // 从不休眠
    /**
     * Kept from onCreateView so that onDestroyView can clear the view fields and click listeners
     * again.
     */
    Unbinder unbinder;

    /**
     * Owns the list of timed on/off entries; the click handlers, updateAddEnable and
     * timeSwitchOpen all read and change that same list.
     */
    TimerSwitchAdapter mTimerSwitchAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setting_system_power_status_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public PowerStatusPresenter setPresenter() {
        return new PowerStatusPresenter(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void init() {
        tvSystemPowerStatusTitle.setText(R.string.system_power_status_title);
        //开机配置
        mPresenter.getPowerOnConfig(powerOnConfigRg);
        //系统休眠配置
        mPresenter.getSystemSleepConfig(systemSleepConfigRg);
        //开机备用电源开关状态
        boolean systemStandByStatus = mPresenter.getSystemStandByStatus();
        // Each widget gets its stored state before its listener is registered below, so restoring
        // state here does not write it back through the presenter.
        standBySwitchBtn.setChecked(systemStandByStatus);
        // Only the checked case is handled; when standby is off, the info row keeps the visibility
        // the layout gives it.
        if (systemStandByStatus) {
            standbyInfoRl.setVisibility(View.VISIBLE);
            standbyInfo.setText(getStandByInfo());
        }

        // Copies the stored sleep choice into the secure sleep_timeout setting on every init, for
        // example SYSTEM_SLEEP_5M becomes 300000 ms. The empty check also keeps null away from the
        // string switch in getSleepTime, where it would throw.
        String SystemSleepConfig = android.provider.Settings.System.getString(mContext.getContentResolver(),
                "SystemSleepConfig");

        if (!TextUtils.isEmpty(SystemSleepConfig)) {
            int time = getSleepTime(SystemSleepConfig);
            Log.d(TAG, " fragment sleepTime = " + time);
            android.provider.Settings.Secure.putInt(mContext.getContentResolver(), "sleep_timeout", time);

        }

        //开机状态配置监听
        powerOnConfigRg.setOnCheckedChangeListener((group, checkedId) -> mPresenter.setPowerOnConfig(group));
        //系统休眠配置监听
        systemSleepConfigRg.setOnCheckedChangeListener((group, checkedId) -> mPresenter.setSystemSleepConfig(group));
        //开机备用电源开关监听
        standBySwitchBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mPresenter.setStandByStatus(isChecked);
            // The info row follows the switch; its text is refreshed only when turning on, since
            // the row is hidden otherwise.
            standbyInfoRl.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            if (isChecked) {
                standbyInfo.setText(getStandByInfo());
            }
        });
        //温度检测配置
        boolean temperatureDetect = mPresenter.getTemperatureDetect();
        temperatureSwitchBtn.setChecked(temperatureDetect);
        //温度检测开关监听
        temperatureSwitchBtn.setOnCheckedChangeListener((buttonView, isChecked) -> mPresenter.setTemperatureDetect
                (isChecked));
        // If reading the provider fails, the stack trace is printed and both the timer layout and
        // the switch keep their layout defaults.
        try {
            boolean timerSwitchEnable = ContentProviderImpl.getTimerSwitchEnable(mContext);
            switchingMachineLayout.setVisibility(timerSwitchEnable ? View.VISIBLE : View.GONE);
            autoOnOffSwitchBtn.setChecked(timerSwitchEnable);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //定时开关机配置开关监听
        autoOnOffSwitchBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Writes the new value first, then reads it back only to log it; a failed read undoes
            // neither the write nor the visibility change.
            ContentProviderImpl.setTimerSwitchEnable(mContext, isChecked);
            switchingMachineLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            try {
                boolean timerSwitchEnable = ContentProviderImpl.getTimerSwitchEnable(mContext);
                LogUtils.d(TAG, "autoOnOffSwitchBtn timerSwitchEnable=" + timerSwitchEnable);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.d(TAG, "autoOnOffSwitchBtn Exception=" + e.getMessage());
            }
        });

        mTimerSwitchAdapter = new TimerSwitchAdapter(getActivity());
        lvSwitchingMachine.setAdapter(mTimerSwitchAdapter);
        // Asks the presenter for the saved entries; they arrive through updateTimeOpenSwitch.
        mPresenter.getTimeOpenSwitch();
        lvSwitchingMachine.setOnItemClickListener((parent, view, position, id) -> {
            // A disabled entry cannot be opened for editing. A position past the end of the list
            // skips this check and still opens the editor with that index.
            List<TimerSwitchBean> count = mTimerSwitchAdapter.getTimerSwitchBeanList();
            if (count != null && count.size() > position) {
                boolean enable = count.get(position).isEnable();
                if (!enable) {
                    return;
                }
            }
            timeSwitchOpen(position);
        });

        mTimerSwitchAdapter.setOnCloseListener(new TimerSwitchAdapter.OnCloseListener() {
            @Override
            public void onClose(TimerSwitchBean timerSwitchBean, int position) {
                List<TimerSwitchBean> count = mTimerSwitchAdapter.getTimerSwitchBeanList();
                // Removal is by equality, so a bean not in the list is ignored. Otherwise the add
                // button state, the list view and the stored list are all updated, the last by
                // saving the full list again.
                if (count!=null && count.contains(timerSwitchBean)) {
                    count.remove(timerSwitchBean);
                    updateAddEnable();
                    mTimerSwitchAdapter.notifyDataSetChanged();
                    PowerManager.getInstance(getContext()).saveTimerSwitchBeanListToDB(mTimerSwitchAdapter
                            .getTimerSwitchBeanList());
                }
            }

            @Override
            public void onSwitch(TimerSwitchBean timerSwitchBean, int position, boolean isOpen) {
                LogUtils.d(TAG, "onSwitch position=" + position);
                List<TimerSwitchBean> count = mTimerSwitchAdapter.getTimerSwitchBeanList();
                // Only the entry's enable flag changes, in place, before the full list is saved
                // again; the add limit is not rechecked because the count is unchanged.
                if (count != null && count.size() > position) {
                    count.get(position).setEnable(isOpen);
                    mTimerSwitchAdapter.notifyDataSetChanged();
                    PowerManager.getInstance(getContext()).saveTimerSwitchBeanListToDB(mTimerSwitchAdapter
                            .getTimerSwitchBeanList());
                }
            }
        });
        // Sets the add button for the current list size; updateTimeOpenSwitch does not call this,
        // so the entries it appends do not change the button there.
        updateAddEnable();
    }

    //获取关机状态说明描述字段
    private String getStandByInfo() {
        // Maps the standby type to a format string that takes the standby time as its argument,
        // for example the SLEEP_STANDBY time filled into setting_system_sleep_standby. Any other
        // type gives an empty string, though the time is still fetched first.
        String standByType = mPresenter.getStandByType();
        int id = -1;
        if (standByType.equals("NO_SIGN_STANDBY")) {
            id = R.string.setting_system_no_sign;
        } else if (standByType.equals("SLEEP_STANDBY")) {
            id = R.string.setting_system_sleep_standby;
        }
        String standByTime = mPresenter.getStandByTime(standByType);
        if (id == -1) {
            return "";
        }
        return getResources().getString(id, standByTime);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showEditMode(boolean isEditMode) {
        // Edit mode shows the back and cancel buttons and hides the power-on and sleep rows;
        // leaving it reverses each of these.
        commonBackBtn.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        btnPowerStatusCancel.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        powerOnConfigRl.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        systemSleepConfigRl.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
    }

    @Override
    public void updateTimeOpenSwitch(List<TimerSwitchBean> list) {
        // Logs each entry, then appends to whatever the adapter already holds rather than
        // replacing it.
        if (list != null && list.size() > 0) {
            for (TimerSwitchBean timerSwitchBean : list) {
                LogUtils.d(TAG, "updateTme timerSwitchBean=" + timerSwitchBean);
            }
        }
        mTimerSwitchAdapter.getTimerSwitchBeanList().addAll(list);
        mTimerSwitchAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.common_back_btn, R.id.btn_power_status_save, R.id.btn_power_status_cancel, R.id.standby_edit_iv,
            R.id.ll_add_to})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back, save and cancel all just leave edit mode; nothing is saved here, since each
            // setting was already written by its own listener.
            case R.id.common_back_btn:
            case R.id.btn_power_status_save:
            case R.id.btn_power_status_cancel:
                showEditMode(false);
                break;
            case R.id.standby_edit_iv: //点击备用电源编辑按钮
                EventBus.getDefault().post(new ChangeFragmentEvent<>("system_standBy"));
                break;
            case R.id.ll_add_to:
                // Passes -1 as the index; the list click passes an existing entry's position
                // instead.
                timeSwitchOpen(-1);
                break;
            default:
                break;
        }
    }

    /**
     * Posts the list returned by the adapter together with the index to edit, as a
     * "system_time_switch" event. The adapter is created here if init has not created it yet.
     */
    public void timeSwitchOpen(int position) {
        ChangeFragmentEvent event = new ChangeFragmentEvent<>("system_time_switch");
        event.setHasParam(true);
        if (mTimerSwitchAdapter == null) {
            mTimerSwitchAdapter = new TimerSwitchAdapter(getActivity());
        }
        event.setRawParam(mTimerSwitchAdapter.getTimerSwitchBeanList());
        event.setIntParam(position);//设置编辑数据的索引
        EventBus.getDefault().post(event);
        Log.d(TAG, "timeSwitchOpen: ");
    }

    /**
     * 功能 : 根据timerSwitchBeanlist数量调整添删是否可用
     */
    private void updateAddEnable() {

        List<TimerSwitchBean> mlist = mTimerSwitchAdapter.getTimerSwitchBeanList();
        // Caps the list at 8 timed entries: with 8 or more the add row and its icon are both
        // disabled; with 7 or fewer, or no list, both are enabled.
        if (mlist != null && mlist.size() >= 8) {
            addButton.setEnabled(false);
            addImage.setEnabled(false);
        } else {
            addButton.setEnabled(true);
            addImage.setEnabled(true);
        }
    }

    /**
     * Converts a stored sleep value to milliseconds. SYSTEM_NO_SLEEP becomes 20 days, 20 × 24 ×
     * 3600 × 1000 = 1,728,000,000, which still fits in an int. Any other value returns -1.
     */
    public static int getSleepTime(String time) {
        int sleepTime = 0;
        switch (time) {
            case SYSTEM_SLEEP_1M:
                sleepTime = 60 * 1000;
                break;
            case SYSTEM_SLEEP_5M:
                sleepTime = 5 * 60 * 1000;
                break;
            case SYSTEM_SLEEP_10M:
                sleepTime = 10 * 60 * 1000;
                break;
            case SYSTEM_SLEEP_15M:
                sleepTime = 15 * 60 * 1000;
                break;
            case SYSTEM_SLEEP_30M:
                sleepTime = 30 * 60 * 1000;
                break;
            case SYSTEM_NO_SLEEP:
                sleepTime = 20 * 24 * 3600 * 1000;
                break;
            default:
                sleepTime = -1;
                break;
        }
        return sleepTime;
    }

}
