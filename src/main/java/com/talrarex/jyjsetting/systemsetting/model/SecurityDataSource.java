/*
 * Declares the security settings operations: app lock, screen lock and its type, the UDisk unlock
 * switch, the auto-lock config, the lockable app entries, and the package names of locked apps.
 */
package com.talrarex.jyjsetting.systemsetting.model;

import com.talrarex.jyjsetting.systemsetting.common.bean.SecurityAppBean;

import java.util.List;

public interface SecurityDataSource {
    boolean getAppLockStatus();

    void setAppLockStatus(boolean status);

    boolean getScreenLockStatus();

    void setScreenLockStatus(boolean status);

    String getScreenLockType();

    boolean getUDiskUnLockStatus();

    void setUDiskUnlock(boolean status);

    List<SecurityAppBean> getLockAppDatas();

    String getAutoLockConfig();

    void setAutoLockConfig(String config);

    List<String> getLockedAppDatas();

    void updateLockDatas(List<String> packageNames);
}
