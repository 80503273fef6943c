/*
 * Passes a list of timer switch entries from the view to a TimeSwitchSettingDataSourceImpl model
 * for saving; no other state is kept and init() is empty.
 */
package com.talrarex.jyjsetting.systemsetting.presenter;

import com.talrarex.jyjsetting.common.base.IBasePresenter;
import com.talrarex.jyjsetting.common.bean.TimerSwitchBean;
import com.talrarex.jyjsetting.systemsetting.contract.TimeSwitchSettingContract;
import com.talrarex.jyjsetting.systemsetting.model.TimeSwitchSettingDataSourceImpl;

import java.util.ArrayList;

public class TimeSwitchSettingPresenter<V extends TimeSwitchSettingContract.ITimeSwitchSettingView> implements TimeSwitchSettingContract.ITimeSwitchSettingPresenter , IBasePresenter {
    private TimeSwitchSettingDataSourceImpl mModel;
    private V mView;

    public TimeSwitchSettingPresenter(V view){
        mView = view;
        mModel = new TimeSwitchSettingDataSourceImpl();
        init();
    }

    @Override
    public void saveTme(ArrayList<TimerSwitchBean> timerSwitchBeans) {
        // saveTme forwards the list unchanged to the model's saveTime.
        mModel.saveTime(timerSwitchBeans);
    }

    @Override
    public void init() {

    }


}
