/*
 * Holds shared string keys and values for the advanced settings: event names for hotspot UI
 * refresh, editing and opening state, keys for HDMI, HDCP and temperature-detection settings, HDMI
 * output mode strings, a drive-lock password key and an action string for temperature status
 * changes.
 */
package com.talrarex.jyjsetting.advancedsetting.common.constant;

public class Constant {

    /**
     *高级管理设置的key
     */
    //热点
    public static final String EVENT_WIFI_AP_REFRESH_UI="hotspot_refresh_ui";
    public static final String EVENT_WIFI_AP_REFRESH_SWTICH="hotspot_refresh_switch";
    public static final String EVENT_WIFI_AP_EDITOR="hotspot_editor";
    public static final String EVENT_WIFI_AP_STATE_OPENING="hotspot_opening";
    //hdmi
    public static final String KEY_HDMI_CONFIG = "hdmi_config";
    public static final String KEY_HDMI_HDCP_CONFIG = "hdmi_hdcp_config";
    public static final String KEY_TEMPERATURE_DETECT_STATUS = "KEY_TEMPERATURE_DETECT";

    //HDMI相关的常量
    public static final String HDMI_AUTO="AUTO";
    public static final String HDMI_480P="480P";
    public static final String HDMI_720P="720P";
    public static final String HDMI_1080P="1080P";
    public static final String HDMI_4K_30HZ="4K_30HZ";
    public static final String HDMI_4K_60HZ="4K_60HZ";
    //硬盘锁
    public static final String KEY_UDISK_LOCK_PASSWORD="xbh_udisk_lock_password";
    /**
     * Written as a dotted action name, unlike the lower-case keys above it.
     */
    public static final String HOME_TEMPERATURE_STATUS_CHANGED = "com.action.xbhTempDetectChanged";

}
