/*
 * Pairs a presenter whose one method, saveTme, takes an ArrayList of TimerSwitchBean entries, with
 * an empty view typed to the concrete TimeSwitchSettingPresenter.
 */
package com.talrarex.jyjsetting.systemsetting.contract;

import com.talrarex.jyjsetting.common.base.IBasePresenter;
import com.talrarex.jyjsetting.common.base.IBaseView;
import com.talrarex.jyjsetting.common.bean.TimerSwitchBean;
import com.talrarex.jyjsetting.systemsetting.presenter.TimeSwitchSettingPresenter;

import java.util.ArrayList;

public interface TimeSwitchSettingContract {

    interface ITimeSwitchSettingPresenter extends IBasePresenter {
        void saveTme(ArrayList<TimerSwitchBean> timerSwitchBeans);
    }

    interface ITimeSwitchSettingView extends IBaseView<TimeSwitchSettingPresenter> {
    }
}
