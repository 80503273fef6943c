/*
 * Declares reading and writing of the HDMI output format string and the HDCP on/off flag.
 */
package com.talrarex.jyjsetting.advancedsetting.model;

public interface HdmiSettingDataSource {
    //获取当前HDMI设置项
    String getHdmiSettingConfig();
    //设置HDMI设置项
    void setHdmiSettingConfig(String config);
    //获取当前HDCP设置项
    boolean getHdcpEnable();
    //设置HDCP设置项
    void setHdcpEnable(boolean enable);
}
