/*
 * Declares querying and enabling the USB disk lock and checking for a password.
 */
package com.talrarex.jyjsetting.advancedsetting.model;

public interface UDiskLockDataSource {
    //判断是否处于禁用USB状态
    boolean getUDiskLockStatus();
    //判断系统中是否未设置密码
    boolean isPasswordEmpty();
    //禁用USB
    void setEnableUDiskLock();
}
