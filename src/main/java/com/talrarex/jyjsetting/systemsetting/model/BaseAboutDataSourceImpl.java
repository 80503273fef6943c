/*
 * Reads device details from Android settings, system properties, CommonUtils and the middleware
 * AIDL interface held by SystemApplication, and turns each into a display string. The resolution,
 * MAC address and device name fall back to a fixed string when their source yields nothing. The
 * device name is stored and read back through the user_device_name key in Settings.System.
 */
package com.talrarex.jyjsetting.systemsetting.model;

import android.content.Context;
import android.os.Build;
import android.os.RemoteException;
import android.os.SystemProperties;
import android.provider.Settings;

import com.talrarex.jyjsetting.SystemApplication;
import com.talrarex.jyjsetting.common.utils.CommonUtils;

public class BaseAboutDataSourceImpl implements AboutDataSource {
    private static final String TAG = "AboutDataSourceImpl";
    /**
     * Taken from the application context when the instance is created, not from any screen.
     */
    protected Context mContext = SystemApplication.applicationContext;

    public void updateDeviceName(String name) {
        Settings.System.putString(this.mContext.getContentResolver(), "user_device_name", name);
    }

    public String getDeviceName() {
        String name = Settings.System.getString(this.mContext.getContentResolver(), "user_device_name");
        if (name == null || name.isEmpty()) {
            name = "Android TV";
        }
        // A board type of TPVH811A overrides both the stored name and the fallback, so renaming
        // has no visible effect on that board.
        return ("TPVH811A".equals(SystemProperties.get("ro.product.board.type"))) ? "LS55K" : name;
    }

    @Override
    public String getMemory() {
        // getRunningMemory is called three times, and its elements 1, 0 and 2 are formatted as
        // "a/b (c)".
        return String.format("%s/%s (%s)", CommonUtils.getRunningMemory(mContext)[1], CommonUtils.getRunningMemory(mContext)[0], CommonUtils.getRunningMemory(mContext)[2]);
    }

    public String getSpace() {
        return CommonUtils.getRomAvailableSize(mContext);
    }

    public String getResolution() {
        String resolution = null;
        try {
            resolution = SystemApplication.mMiddleWareAidlInterface.getCurrentPanelResolution();
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return resolution != null ? resolution : "1920*1080";
    }

    public String getAndroidVersion() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public String getMacAddress() {
        String macAddress = null;
        try {
            macAddress = SystemApplication.mMiddleWareAidlInterface.getEthernetMacAddr();
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
        return macAddress != null ? macAddress : "8C:0D:78:82:A0:A8";
    }
}
