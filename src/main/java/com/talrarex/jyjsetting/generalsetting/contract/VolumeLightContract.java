/*
 * Defines the volume and display settings contract between a view typed on VolumeLightPresenter
 * and its presenter. The presenter reads and sets volume and backlight as int positions, and
 * toggles auto backlight, touch sensing and DCR. It also moves the brightness selection to and
 * from RadioGroup widgets.
 */
package com.talrarex.jyjsetting.generalsetting.contract;

import android.widget.RadioGroup;

import com.talrarex.jyjsetting.common.base.IBasePresenter;
import com.talrarex.jyjsetting.common.base.IBaseView;
import com.talrarex.jyjsetting.generalsetting.presenter.VolumeLightPresenter;

public interface VolumeLightContract {

    interface IVolumeLightPresenter extends IBasePresenter {
        int getVolumeData();

        int getBrightnessData();

        void setVolume(int position);

        void setBackLight(int position);

        void setAutoBackLight(boolean enabled);

        boolean getAutoBackLightEnable();

        boolean getTouchSensingEnable();

        void setTouchSensing(boolean enabled);

        boolean getDcrEnable();

        void setDcrEnable(boolean enabled);

        void setBrightnessChecked(RadioGroup rgNic);

        void updateBrightnessConfig(RadioGroup rgNic2);
    }

    interface IVolumeLightView extends IBaseView<VolumeLightPresenter> {
    }
}
