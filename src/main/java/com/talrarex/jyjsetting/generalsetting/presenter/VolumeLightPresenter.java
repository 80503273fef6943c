/*
 * Links the volume and light settings view to a VolumeLightDataSourceImpl created in init. The
 * settings are volume, backlight level, auto-backlight, touch sensing and DCR. Most methods
 * forward straight to the model. The two RadioGroup methods translate the auto-backlight boolean
 * to and from the tags "TYPE_AUTO" and "TYPE_MANUAL". setBrightnessChecked also passes the flag to
 * the fragment's setLightBar, so the fragment must be supplied at construction.
 */
package com.talrarex.jyjsetting.generalsetting.presenter;

import android.widget.RadioGroup;

import com.talrarex.jyjsetting.common.utils.RadioGroupUtils;
import com.talrarex.jyjsetting.generalsetting.contract.VolumeLightContract;
import com.talrarex.jyjsetting.generalsetting.model.VolumeLightDataSource;
import com.talrarex.jyjsetting.generalsetting.model.VolumeLightDataSourceImpl;
import com.talrarex.jyjsetting.generalsetting.view.BaseVolumeLightFragment;

/**
 * 声音光线设置Presenter
 * 实现View和Model间的交互
 */

public class VolumeLightPresenter<V extends VolumeLightContract.IVolumeLightView>
        implements VolumeLightContract.IVolumeLightPresenter {
    private V mView;
    private VolumeLightDataSource mModel;
    /**
     * Kept alongside mView because setBrightnessChecked calls setLightBar on it directly.
     */
    private BaseVolumeLightFragment lightFragment;

    public VolumeLightPresenter(V view,BaseVolumeLightFragment lightFragment) {
        this.mView = view;
        this.lightFragment = lightFragment;
        init();
    }

    @Override
    public void init() {
        mModel = new VolumeLightDataSourceImpl();
    }

    @Override
    public void setVolume(int volume) {
        mModel.setVolume(volume);
    }

    @Override
    public int getVolumeData() {
        return mModel.getCurVolume();
    }

    @Override
    public int getBrightnessData() {
        return mModel.getBackLight();
    }

    @Override
    public void setBackLight(int progress) {
        mModel.setBackLight(progress);
    }

    @Override
    public boolean getAutoBackLightEnable() {
        return mModel.getAutoBackLightEnable();
    }

    @Override
    public void setAutoBackLight(boolean enable) {
        mModel.setAutoBackLight(enable);
    }

    @Override
    public void setBrightnessChecked(RadioGroup radioGroup) {
        // Read once so that the checked radio button and the light bar both reflect the same
        // value.
        boolean data = getAutoBackLightEnable();
        if(data){
            RadioGroupUtils.setChecked(radioGroup, "TYPE_AUTO");
        }else{
            RadioGroupUtils.setChecked(radioGroup, "TYPE_MANUAL");
        }
        lightFragment.setLightBar(data);
    }

    @Override
    public void updateBrightnessConfig(RadioGroup radioGroup) {
        // Only an exact "TYPE_AUTO" enables auto backlight; every other returned tag disables it.
        // equals is called on the result, so getChecked must not return null here.
        String type = RadioGroupUtils.getChecked(radioGroup, "TYPE_MANUAL");
        setAutoBackLight(type.equals("TYPE_AUTO"));
    }

    @Override
    public boolean getTouchSensingEnable() {
        return mModel.getTouchSensingEnable();
    }

    @Override
    public void setTouchSensing(boolean enable) {
        mModel.setTouchSensing(enable);
    }

    @Override
    public boolean getDcrEnable() {
        return mModel.getDcrEnable();
    }

    @Override
    public void setDcrEnable(boolean enable) {
        mModel.setDcrEnable(enable);
    }
}
