/*
 * Pairs the power-status presenter with its view. The presenter takes RadioGroup widgets to get
 * and set the power-on, sleep and standby choices, and keeps the standby and temperature-detect
 * flags as booleans. The custom standby value has an Integer getter, which may be null, paired
 * with an int setter. getTimeOpenSwitch returns nothing, so the timer list reaches the view
 * through updateTimeOpenSwitch.
 */
package com.talrarex.jyjsetting.systemsetting.contract;

import android.widget.RadioGroup;

import com.talrarex.jyjsetting.common.base.IBasePresenter;
import com.talrarex.jyjsetting.common.base.IBaseView;
import com.talrarex.jyjsetting.common.bean.TimerSwitchBean;
import com.talrarex.jyjsetting.systemsetting.presenter.PowerStatusPresenter;

import java.util.List;

public interface PowerStatusContract {
    interface IPowerStatusPresenter extends IBasePresenter {
        String getStandByTime(String standByType);
        String getStandByType();
        Integer getCustomStandBy();
        void setCustomStandBy(int standByType);
        void getPowerOnConfig(RadioGroup radioGroup);
        void setPowerOnConfig(RadioGroup radioGroup);
        void getSystemSleepConfig(RadioGroup radioGroup);
        void setSystemSleepConfig(RadioGroup radioGroup);
        void getSystemStandByConfig(RadioGroup radioGroup);
        void setSystemStandByConfig(RadioGroup radioGroup);
        boolean getSystemStandByStatus();
        void setStandByStatus(boolean status);
        boolean getTemperatureDetect();
        void setTemperatureDetect(boolean status);
        void getTimeOpenSwitch();
    }

    interface IPowerStatusView extends IBaseView<PowerStatusPresenter> {
        void showEditMode(boolean isUpgrade);
        void updateTimeOpenSwitch(List<TimerSwitchBean> timerSwitchBeans);
    }
}
