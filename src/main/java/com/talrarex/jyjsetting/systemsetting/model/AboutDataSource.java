/*
 * Supplies device details as strings and stores or reads a user-chosen device name.
 */
package com.talrarex.jyjsetting.systemsetting.model;

public interface AboutDataSource {
    String getMemory();
    String getSpace();
    String getResolution();
    String getAndroidVersion();
    String getMacAddress();
    void updateDeviceName(String name);
    String getDeviceName();
}
