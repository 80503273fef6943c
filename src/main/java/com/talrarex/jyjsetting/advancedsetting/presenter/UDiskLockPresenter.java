/*
 * Exposes the USB-disk lock settings by forwarding to a UDiskLockDataSourceImpl created in the
 * constructor. It reads the lock status, reports whether the password is empty and enables the
 * lock, and nothing is pushed to the view.
 */
package com.talrarex.jyjsetting.advancedsetting.presenter;

import com.talrarex.jyjsetting.advancedsetting.contract.UDiskLockContract;
import com.talrarex.jyjsetting.advancedsetting.model.UDiskLockDataSource;
import com.talrarex.jyjsetting.advancedsetting.model.UDiskLockDataSourceImpl;

public class UDiskLockPresenter<V extends UDiskLockContract.IUDiskLockView> implements UDiskLockContract.IUDiskLockPresenter {

    private V mView;       //V View层的基类
    private UDiskLockDataSource mModel;

    public UDiskLockPresenter(V mView) {
        this.mView = mView;
        mModel = new UDiskLockDataSourceImpl();
        init();
    }

    @Override
    public void init() {
    }

    @Override
    public boolean getUDiskLockStatus() {
        return mModel.getUDiskLockStatus();
    }

    @Override
    public boolean isPasswordEmpty() {
        return mModel.isPasswordEmpty();
    }


    @Override
    public void setEnableUDiskLock() {
        // Takes no argument; the model decides what enabling the lock writes.
        mModel.setEnableUDiskLock();
    }
}
