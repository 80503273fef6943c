/*
 * Pairs the About presenter, which returns device details as display strings and reads and renames
 * the device, with a view typed to the concrete AboutPresenter that takes a new name through
 * updateNameText.
 */
package com.talrarex.jyjsetting.systemsetting.contract;

import com.talrarex.jyjsetting.common.base.IBasePresenter;
import com.talrarex.jyjsetting.common.base.IBaseView;
import com.talrarex.jyjsetting.systemsetting.presenter.AboutPresenter;

public interface AboutContract {
    interface IAboutPresenter extends IBasePresenter {
        String getMemory();
        String getSpace();
        String getResolution();
        String getAndroidVersion();
        String getMacAddress();
        void updateDeviceName(String name);
        String getDeviceName();
    }

    interface IAboutView extends IBaseView<AboutPresenter> {
        void updateNameText(String name);
    }
}
