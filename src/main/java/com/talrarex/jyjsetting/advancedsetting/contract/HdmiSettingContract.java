/*
 * Declares the HDMI presenter's four calls: output config is read into and written from a
 * RadioGroup, so the presenter works on the view's widget directly.
 */
package com.talrarex.jyjsetting.advancedsetting.contract;

import android.widget.RadioGroup;

import com.talrarex.jyjsetting.advancedsetting.presenter.HdmiSettingPresenter;
import com.talrarex.jyjsetting.common.base.IBasePresenter;
import com.talrarex.jyjsetting.common.base.IBaseView;

/**
 * Pairs the HDMI output screen's presenter and view. The view declares no callbacks.
 */
public interface HdmiSettingContract {

    interface IHdmiSettingPresenter extends IBasePresenter {
        void getHdmiSettingConfig(RadioGroup radioGroup);
        void setHdmiSettingConfig(RadioGroup radioGroup);
        /**
         * HDCP is a plain boolean get and set, with no widget.
         */
        boolean getHdcpEnable();
        void setHdcpEnable(boolean enable);
    }

    interface IHdmiSettingView extends IBaseView<HdmiSettingPresenter> {
    }
}
