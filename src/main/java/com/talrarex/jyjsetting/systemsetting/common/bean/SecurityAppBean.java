/*
 * Holds one entry of the app-lock list: a name and package fixed at construction, plus a lock flag
 * that starts false and is the only field that can change afterwards.
 */
package com.talrarex.jyjsetting.systemsetting.common.bean;

/**
 * @describe :应用锁列表中的应用
 */

public class SecurityAppBean {

    private String appName;//应用名称
    private String packageName;//包名
    private boolean isLocked;//是否加锁

    public SecurityAppBean(String appName, String packageName) {
        this.appName = appName;
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }
}
