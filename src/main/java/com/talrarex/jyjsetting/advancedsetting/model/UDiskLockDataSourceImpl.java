/*
 * Reads and sets the USB disk lock through the middleware binding, and checks the lock password
 * stored in system settings.
 */
package com.talrarex.jyjsetting.advancedsetting.model;

import android.content.Context;
import android.os.RemoteException;
import android.provider.Settings;

import com.talrarex.jyjsetting.SystemApplication;

public class UDiskLockDataSourceImpl implements UDiskLockDataSource {

    private static final String TAG = "UDiskLockDataSourceImpl";
    private Context mContext;

    public UDiskLockDataSourceImpl(){
        mContext = SystemApplication.applicationContext;
    }

    @Override
    public boolean getUDiskLockStatus() {
        boolean usbEnable = false;
        try {
            // Returns the middleware's USB-disable flag, or false when the binding is null or the
            // remote call fails.
            usbEnable = SystemApplication.mMiddleWareAidlInterface.getUSBDisableEnable();
        } catch (NullPointerException |RemoteException e) {
            e.printStackTrace();
        }
        return usbEnable;
    }

    @Override
    public boolean isPasswordEmpty() {
        String password = Settings.System.getString(mContext.getContentResolver(), "xbh_udisk_lock_password");
        // An absent setting and an empty string both count as no password.
        if(password == null || "".equals(password)){
            return true;
        }
        return false;
    }

    @Override
    public void setEnableUDiskLock() {
        try {
            // Only ever passes true. A failed call is logged and otherwise ignored.
            SystemApplication.mMiddleWareAidlInterface.setUSBDisableEnable(true);
        } catch (NullPointerException |RemoteException e) {
            e.printStackTrace();
        }
    }
}
