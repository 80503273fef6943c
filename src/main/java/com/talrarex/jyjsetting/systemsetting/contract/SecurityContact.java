/*
 * Pairs the security presenter with its view. The presenter switches screen lock, app lock and
 * UDiskUnlock through booleans, takes RadioGroup widgets for the auto-lock choice, and marks
 * single apps locked or unlocked. getLockAppDatas returns nothing, so the app list reaches the
 * view through updateRvData.
 */
package com.talrarex.jyjsetting.systemsetting.contract;

import android.widget.RadioGroup;

import com.talrarex.jyjsetting.common.base.IBasePresenter;
import com.talrarex.jyjsetting.common.base.IBaseView;
import com.talrarex.jyjsetting.systemsetting.common.bean.SecurityAppBean;
import com.talrarex.jyjsetting.systemsetting.presenter.SecurityPresenter;

import java.util.List;

public interface SecurityContact {

    interface ISecurityPresenter extends IBasePresenter {
        void setScreenLockStatus(boolean status);
        boolean getScreenLockStatus();
        void setAppLockStatus(boolean status);
        boolean getAppLockStatus();
        void setUDiskUnlock(boolean enabled);
        void getAutoLockConfig(RadioGroup radioGroup);
        void setAutoLockConfig(RadioGroup radioGroup);
        String getScreenLockType();
        void getLockAppDatas();
        void updateLockDatas(SecurityAppBean securityAppBean, boolean isLocked);
    }

    interface ISecurityView extends IBaseView<SecurityPresenter> {
        void updateRvData(List<SecurityAppBean> list);
    }
}
