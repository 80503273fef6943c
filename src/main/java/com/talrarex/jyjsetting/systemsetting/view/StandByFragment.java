/*
 * Shows and saves the standby settings: which of two standby modes is active (no signal or sleep)
 * and, for each mode, a preset delay or a custom number of minutes. initView reads the current
 * values from Settings.System, falling back to defaults when a key is empty, fills the two radio
 * groups and shows only the controls for the active mode. Clicks on the mode buttons and presets
 * update in-memory fields without persisting them. Only the save button writes them to
 * Settings.System and applies them through the AIDL interface or a system property. Save, cancel
 * and back all post an event that returns to the power status screen.
 */
package com.talrarex.jyjsetting.systemsetting.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemProperties;
import android.os.UserHandle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.common.bean.RadioGroupBean;
import com.talrarex.jyjsetting.common.event.ChangeFragmentEvent;
import com.talrarex.jyjsetting.common.utils.SystemPropertiesUtil;
import com.talrarex.jyjsetting.common.widget.CustomRadioGroup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import xbh.platform.middleware.enums.EnumSystemPowerLossItem;

public class StandByFragment extends Fragment {
    /**
     * Preset names double as radio button tags and as the values stored in Settings.System, and
     * getStandByTime maps them to minutes. STAND_BY_CUSTOM_TIME is the Settings key for the sleep
     * mode's custom minutes.
     */
    public final static String STAND_BY_CUSTOM_TIME = "StandByCustomTime";
    public final static String STAND_BY_5M = "STAND_BY_5M";
    public final static String STAND_BY_15M = "STAND_BY_15M";
    public final static String STAND_BY_30M = "STAND_BY_30M";
    public final static String STAND_BY_60M = "STAND_BY_60M";
    public final static String STAND_BY_90M = "STAND_BY_90M";
    public final static String STAND_BY_CUSTOM = "STAND_BY_CUSTOM";

    @BindView(R.id.btn_common_cancel)
    Button btnCommonCancel;
    @BindView(R.id.btn_common_save)
    Button btnCommonSave;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.common_back_btn)
    ImageView commonBackBtn;
    Unbinder unbinder;
    @BindView(R.id.no_sign_type_rg)
    CustomRadioGroup noSignTypeRg;
    @BindView(R.id.sleep_type_rg)
    CustomRadioGroup sleepTypeRg;
    @BindView(R.id.no_sign_custom_edit_rl)
    RelativeLayout noSignCustomEditRl;
    @BindView(R.id.sleep_custom_edit_rl)
    RelativeLayout sleepCustomEditRl;
    @BindView(R.id.no_sign_standby)
    RadioButton noSignStandby;
    @BindView(R.id.sleep_standby)
    RadioButton sleepStandby;
    @BindView(R.id.no_sign_custom_edit)
    EditText noSignCustomEdit;
    @BindView(R.id.sleep_custom_edit)
    EditText sleepCustomEdit;

    /**
     * Set in onActivityCreated. Every Settings read and write here goes through it, so none of the
     * methods using it can run before that callback.
     */
    private Context mContext;
    private static final String STAND_BY_TYPE = "StandByType";
    private final static String NO_SIGN_STAND_BY = "NO_SIGN_STANDBY";
    private final static String SLEEP_STAND_BY = "SLEEP_STANDBY";
    private final static String STAND_BY_CONFIG = "SystemStandByConfig";
    private final static String STAND_BY_ENABLE = "SystemStandByEnable";
    private final static String STAND_BY_NOSIGN_CONFIG = "SystemNoSignStandByConfig";
    /**
     * These three hold the choice on screen, which may differ from what is stored until save
     * writes them. Cancel or back leaves them unsaved.
     */
    private String curStandByType = NO_SIGN_STAND_BY;
    private String curSleepStandByConfig = STAND_BY_15M;
    private String curNoSignStandByConfig = STAND_BY_15M;
    private static final String STAND_BY_NOSIGN_CUSTOM_TIME = "NoSignStandByTime";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setting_system_standby_layout, container, false);
        // Binding here fills the @BindView fields and wires onViewClicked. unbinder is kept so
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        initView();
    }

    private void initView() {
        tvCommonTitle.setText(R.string.system_stand_by_title);

        // The sleep list may include a 5-minute preset, but the no-signal list never does; see
        // getDisplayData.
        noSignTypeRg.setDatas(getNoSignDisplayData());
        sleepTypeRg.setDatas(getDisplayData());
        curStandByType = getStandByMode();

        curNoSignStandByConfig = getNoSignConfig();
        noSignTypeRg.setCurrentSelected(curNoSignStandByConfig);
        // Custom minutes are loaded into the text box only when the stored preset is custom.
        // Otherwise the box is left untouched.
        if(curNoSignStandByConfig.equals(STAND_BY_CUSTOM)){
            noSignCustomEdit.setText(getNoSignCustomTime());
        }
        curSleepStandByConfig = getSleepConfig();
        sleepTypeRg.setCurrentSelected(curSleepStandByConfig);
        if(curSleepStandByConfig.equals(STAND_BY_CUSTOM)){
            sleepCustomEdit.setText(getSleepCustomTime());
        }

        // A stored mode that matches neither constant leaves both mode buttons and their groups as
        // this method found them.
        if(curStandByType.equals(NO_SIGN_STAND_BY)){
            noSignStandby.setChecked(true);
            sleepStandby.setChecked(false);

            noSignTypeRg.setVisibility(View.VISIBLE);
            if (curNoSignStandByConfig.equals(STAND_BY_CUSTOM)){
                noSignCustomEditRl.setVisibility(View.VISIBLE);
            }
        }else if(curStandByType.equals(SLEEP_STAND_BY)){
            noSignStandby.setChecked(false);
            sleepStandby.setChecked(true);

            sleepTypeRg.setVisibility(View.VISIBLE);
            if (curSleepStandByConfig.equals(STAND_BY_CUSTOM)){
                sleepCustomEditRl.setVisibility(View.VISIBLE);
            }
        }

        // The two mode buttons are kept mutually exclusive by hand. updateRBStatus then shows the
        // group of the checked one and hides the other.
        noSignStandby.setOnClickListener(v -> {
            curStandByType = NO_SIGN_STAND_BY;

            noSignStandby.setChecked(true);
            sleepStandby.setChecked(false);
            updateRBStatus();
        });
        sleepStandby.setOnClickListener(v -> {
            curStandByType = SLEEP_STAND_BY;

            sleepStandby.setChecked(true);
            noSignStandby.setChecked(false);
            updateRBStatus();
        });

        // The tag of the chosen button is the preset constant, and picking STAND_BY_CUSTOM reveals
        // the text box for minutes.
        noSignTypeRg.setOnCheckedChangeListener(value -> {
            curNoSignStandByConfig = (String) value.getTag();

            if(curNoSignStandByConfig.equals(STAND_BY_CUSTOM)){
                noSignCustomEditRl.setVisibility(View.VISIBLE);
            }else {
                noSignCustomEditRl.setVisibility(View.GONE);
            }
        });

        sleepTypeRg.setOnCheckedChangeListener(value -> {
            curSleepStandByConfig = (String) value.getTag();

            if(curSleepStandByConfig.equals(STAND_BY_CUSTOM)){
                sleepCustomEditRl.setVisibility(View.VISIBLE);
            }else {
                sleepCustomEditRl.setVisibility(View.GONE);
            }
        });

    }

    /**
     * A missing or empty stored custom time falls back to "5", matching the default isValid uses
     * on save.
     */
    private String getNoSignCustomTime(){
        String time = Settings.System.getString(mContext.getContentResolver(), STAND_BY_NOSIGN_CUSTOM_TIME);
        if(TextUtils.isEmpty(time)){
            time = "5";
        }
        return time;
    }
    private String getSleepCustomTime(){
        String time = Settings.System.getString(mContext.getContentResolver(), STAND_BY_CUSTOM_TIME);
        if(TextUtils.isEmpty(time)){
            time = "5";
        }
        return time;
    }

    /**
     * An empty or missing config means STAND_BY_15M, the same as the field's initial value.
     */
    private String getNoSignConfig(){
        String config = Settings.System.getString(mContext.getContentResolver(), STAND_BY_NOSIGN_CONFIG);
        if(TextUtils.isEmpty(config)){
            config = STAND_BY_15M;
        }
        return config;
    }

    private String getSleepConfig(){
        String config = Settings.System.getString(mContext.getContentResolver(), STAND_BY_CONFIG);
        if(TextUtils.isEmpty(config)){
            config = STAND_BY_15M;
        }
        return config;
    }

    /**
     * No stored mode means no-signal standby.
     */
    private String getStandByMode(){
        String mode = Settings.System.getString(mContext.getContentResolver(), STAND_BY_TYPE);
        if(TextUtils.isEmpty(mode)){
            mode = NO_SIGN_STAND_BY;
        }
        return mode;
    }

    /**
     * Recomputes the visibility of both groups from the checked state. A group shows only while
     * its mode button is checked, and its custom box shows only when that group's preset is also
     * STAND_BY_CUSTOM. For example, sleep checked with preset STAND_BY_30M shows sleepTypeRg and
     * hides the three other containers.
     */
    private void updateRBStatus(){
        // nosign
        boolean checkedStatus = noSignStandby.isChecked();
        noSignTypeRg.setVisibility(checkedStatus ? View.VISIBLE : View.GONE);
        if(checkedStatus && curNoSignStandByConfig.equals(STAND_BY_CUSTOM)){
            noSignCustomEditRl.setVisibility(View.VISIBLE);
        }else {
            noSignCustomEditRl.setVisibility(View.GONE);
        }

        // sleep
        checkedStatus = sleepStandby.isChecked();
        sleepTypeRg.setVisibility(checkedStatus ? View.VISIBLE : View.GONE);
        if(checkedStatus && curSleepStandByConfig.equals(STAND_BY_CUSTOM)){
            sleepCustomEditRl.setVisibility(View.VISIBLE);
        }else {
            sleepCustomEditRl.setVisibility(View.GONE);
        }
    }

    private List<RadioGroupBean> getDisplayData() {
        List<RadioGroupBean> list = new ArrayList<>();
        // The 5-minute preset is offered only when this system property equals STAND_BY_5M. An
        // empty or other value gives the five entries 15, 30, 60, 90 and custom.
        String defaultStandByConfig = SystemProperties.get("persist.default.StandBy.Config");
        if (!TextUtils.isEmpty(defaultStandByConfig)) {
            if (defaultStandByConfig.equals(STAND_BY_5M)) {
                list.add(new RadioGroupBean(getString(R.string.system_stand_by_5m), STAND_BY_5M));
            }
        }
        list.add(new RadioGroupBean(getString(R.string.system_stand_by_15m), STAND_BY_15M));
        list.add(new RadioGroupBean(getString(R.string.system_stand_by_30m), STAND_BY_30M));
        list.add(new RadioGroupBean(getString(R.string.system_stand_by_60m), STAND_BY_60M));
        list.add(new RadioGroupBean(getString(R.string.system_stand_by_90m), STAND_BY_90M));
        list.add(new RadioGroupBean(getString(R.string.system_stand_by_custom), STAND_BY_CUSTOM));
        return list;
    }

    private List<RadioGroupBean> getNoSignDisplayData() {
        List<RadioGroupBean> list = new ArrayList<>();
        list.add(new RadioGroupBean(getString(R.string.nosign_stand_by_15m), STAND_BY_15M));
        list.add(new RadioGroupBean(getString(R.string.nosign_stand_by_30m), STAND_BY_30M));
        list.add(new RadioGroupBean(getString(R.string.nosign_stand_by_60m), STAND_BY_60M));
        list.add(new RadioGroupBean(getString(R.string.nosign_stand_by_90m), STAND_BY_90M));
        list.add(new RadioGroupBean(getString(R.string.system_stand_by_custom), STAND_BY_CUSTOM));
        return list;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView, after which the fragment's view fields become
        // null.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_common_save, R.id.btn_common_cancel, R.id.common_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_common_save:
                try {
                    // The mode is stored first. Only the active mode's preset and custom time are
                    // saved, so the other mode's settings stay as they were.
                    Settings.System.putString(mContext.getContentResolver(), STAND_BY_TYPE, curStandByType);

                    if (curStandByType.equals(NO_SIGN_STAND_BY)) {
                        Settings.System.putString(mContext.getContentResolver(), STAND_BY_NOSIGN_CONFIG, curNoSignStandByConfig);
                        // For a custom preset this first passes 5 minutes, the value
                        // getStandByTime returns for STAND_BY_CUSTOM. The branch below then
                        // replaces it with the typed value.
                        SystemApplication.mMiddleWareAidlInterface.getSourceAPI().setNoSignalStandby(getStandByTime(curNoSignStandByConfig));

                        if (curNoSignStandByConfig.equals(STAND_BY_CUSTOM)) {
                            Settings.System.putString(mContext.getContentResolver(), STAND_BY_NOSIGN_CUSTOM_TIME,
                                    noSignCustomEdit.getText().toString());

                            // An empty box becomes "5" through isValid, and a non-empty value is
                            // parsed as typed.
                            int time = Integer.parseInt(isValid(noSignCustomEdit.getText().toString(), "5"));
                            SystemApplication.mMiddleWareAidlInterface.getSourceAPI().setNoSignalStandby(time);
                        }
                    }else if(curStandByType.equals(SLEEP_STAND_BY)){
                        Settings.System.putString(mContext.getContentResolver(), STAND_BY_CONFIG, curSleepStandByConfig);

                        // The property takes milliseconds, so STAND_BY_30M gives 30 * 60 * 1000 =
                        // 1800000.
                        SystemPropertiesUtil.set("persist.standby.timeout", Integer.toString(getStandByTime(curSleepStandByConfig) * 60 * 1000));
                        if (curSleepStandByConfig.equals(STAND_BY_CUSTOM)){
                            Settings.System.putString(mContext.getContentResolver(), STAND_BY_CUSTOM_TIME, sleepCustomEdit.getText().toString());

                            // Custom minutes overwrite the preset timeout written just above, so a
                            // typed 10 stores 600000.
                            SystemPropertiesUtil.set("persist.standby.timeout", Integer.toString(Integer.parseInt(isValid(sleepCustomEdit.getText().toString(), "5"))*60*1000));
                        }
                    }
                } catch (NullPointerException | RemoteException e) {
                    // Reached on a NullPointerException, for example when the AIDL interface is
                    // not set, or on a RemoteException. Either one stops the remaining writes but
                    // is only logged, and the switch then continues.
                    e.printStackTrace();
                }
            // Save has no break, so after saving it falls through to post the same event as cancel
            // and back.
            case R.id.btn_common_cancel:
            case R.id.common_back_btn:
                EventBus.getDefault().post(new ChangeFragmentEvent<>("system_powerStatus"));
                break;
        }
    }

    /**
     * Stores the enable flag as "true" or "false" in Settings.System, mirrors it in a system
     * property and sets the power-loss state to the opposite: OFF when standby is enabled, ON when
     * it is disabled. The broadcast is sent even if the property or remote call failed. mContext
     * must already be set.
     */
    public void setStandByStatus(boolean enable) {
        Settings.System.putString(mContext.getContentResolver(), STAND_BY_ENABLE, String.valueOf(enable));
        try {
            if (enable) {
                SystemPropertiesUtil.set("persist.standby.enable", "true");
                SystemApplication.mMiddleWareAidlInterface.getSystemAPI().setOnPowerLossState(EnumSystemPowerLossItem.OFF);
            } else {
                SystemPropertiesUtil.set("persist.standby.enable", "false");
                SystemApplication.mMiddleWareAidlInterface.getSystemAPI().setOnPowerLossState(EnumSystemPowerLossItem.ON);
            }
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        mContext.sendBroadcastAsUser(new Intent("com.talrarex.powerStatus.configChanged"), UserHandle.CURRENT);
    }

    /**
     * Converts a preset constant to minutes. STAND_BY_CUSTOM and any unknown string give 5, and a
     * null argument throws from the switch.
     */
    public static int getStandByTime(String standByType) {
        int mTime;
        switch (standByType) {
            case STAND_BY_5M:
                mTime = 5;
                break;
            case STAND_BY_15M:
                mTime = 15;
                break;
            case STAND_BY_30M:
                mTime = 30;
                break;
            case STAND_BY_60M:
                mTime = 60;
                break;
            case STAND_BY_90M:
                mTime = 90;
                break;
            case STAND_BY_CUSTOM:
            default:
                mTime = 5;
        }
        return mTime;
    }

    /**
     * Returns defVal for null or empty input and the input unchanged otherwise, so a string of
     * spaces is passed through.
     */
    public static String isValid(String strIn, String defVal) {
        if (strIn == null || strIn.isEmpty()) {
            return defVal;
        }
        return strIn;
    }
}
