/*
 * Relays power-on, sleep, standby and temperature-detect settings between a view and a
 * PowerStatusDataSourceImpl model. The RadioGroup getters push the stored value into the group by
 * checking it. The setters read the checked option back, supplying a default name, and store it.
 * No state is kept here beyond the view and model references.
 */
package com.talrarex.jyjsetting.systemsetting.presenter;

import android.widget.RadioGroup;

import com.talrarex.jyjsetting.common.utils.RadioGroupUtils;
import com.talrarex.jyjsetting.systemsetting.contract.PowerStatusContract;
import com.talrarex.jyjsetting.systemsetting.model.PowerStatusDataSource;
import com.talrarex.jyjsetting.systemsetting.model.PowerStatusDataSourceImpl;

public class PowerStatusPresenter<V extends PowerStatusContract.IPowerStatusView> implements PowerStatusContract.IPowerStatusPresenter {
    private PowerStatusDataSource mModel;
    private V mView;

    /**
     * init() is called here but has an empty body, so construction only wires up the view and the
     * model.
     */
    public PowerStatusPresenter(V view){
        mView = view;
        mModel = new PowerStatusDataSourceImpl();
        init();
    }

    @Override
    public void init() {

    }

    @Override
    public void getPowerOnConfig(RadioGroup RadioGroup) {
        // The value is not returned but applied to the given RadioGroup through
        // RadioGroupUtils.setChecked.
        RadioGroupUtils.setChecked(RadioGroup,mModel.getPowerOnConfig());
    }

    @Override
    public void getSystemSleepConfig(RadioGroup RadioGroup) {
        RadioGroupUtils.setChecked(RadioGroup,mModel.getSystemSleepConfig());
    }

    @Override
    public boolean getSystemStandByStatus() {
        return mModel.getSystemStandByStatus();
    }

    @Override
    public void getSystemStandByConfig(RadioGroup RadioGroup) {
        RadioGroupUtils.setChecked(RadioGroup,mModel.getSystemStandByConfig());
    }

    @Override
    public void setStandByStatus(boolean status) {
        mModel.setStandByStatus(status);
    }

    @Override
    public void setPowerOnConfig(RadioGroup RadioGroup) {
        // STANDBY_AT_POWER_ON is the default value passed to getChecked for the power-on setting.
        mModel.setPowerOnConfig(RadioGroupUtils.getChecked(RadioGroup, "STANDBY_AT_POWER_ON"));
    }

    @Override
    public void setSystemSleepConfig(RadioGroup RadioGroup) {
        // SYSTEM_NO_SLEEP is the default value passed to getChecked for the sleep setting.
        mModel.setSystemSleepConfig(RadioGroupUtils.getChecked(RadioGroup, "SYSTEM_NO_SLEEP"));
    }

    @Override
    public void setSystemStandByConfig(RadioGroup radioGroup) {
        // STAND_BY_30M is the default value passed to getChecked for the standby setting.
        String type = RadioGroupUtils.getChecked(radioGroup, "STAND_BY_30M");
        mModel.setSystemStandByConfig(type);
    }

    @Override
    public void setCustomStandBy(int time) {
        mModel.setCustomStandBy(time);
    }

    @Override
    public Integer getCustomStandBy() {
        // The return type is a boxed Integer, so a caller that unboxes it needs a non-null value.
        return mModel.getCustomStandBy();
    }

    @Override
    public void setTemperatureDetect(boolean b) {
        mModel.setTemperatureDetect(b);
    }

    @Override
    public boolean getTemperatureDetect() {
        return mModel.getTemperatureDetect();
    }

    @Override
    public String getStandByType() {
        return mModel.getStandByType();
    }

    @Override
    public String getStandByTime(String type) {
        // The type string is passed through unchanged, for example one obtained from
        // getStandByType.
        return mModel.getStandByTime(type);
    }


    @Override
    public void getTimeOpenSwitch() {
        // The switch value is pushed to the view rather than returned.
        mView.updateTimeOpenSwitch(mModel.getTimeOpenSwitch());
    }
}
