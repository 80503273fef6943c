package com.talrarex.jyjsetting.advancedsetting.contract;

import com.talrarex.jyjsetting.advancedsetting.presenter.UDiskLockPresenter;
import com.talrarex.jyjsetting.common.base.IBasePresenter;
import com.talrarex.jyjsetting.common.base.IBaseView;

/**
 * Pairs the USB storage lock screen's presenter and view. The view declares no callbacks.
 */
public interface UDiskLockContract {

    interface IUDiskLockPresenter extends IBasePresenter {
        boolean getUDiskLockStatus();
        boolean isPasswordEmpty();
        void setEnableUDiskLock();
    }

    interface IUDiskLockView extends IBaseView<UDiskLockPresenter> {
    }
}
