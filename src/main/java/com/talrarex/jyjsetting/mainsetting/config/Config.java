package com.talrarex.jyjsetting.mainsetting.config;

import com.talrarex.jyjsetting.common.utils.SystemPropertiesUtil;

/**
 * 配置文件
 * 可以通过修改此配置，实现屏蔽某些设置。
 */
public class Config {
    //蓝牙定制（默认为关）
    public static final boolean PRIVATELY_TAILORED_THEME_HYJ = false;
    //蓝牙定制迭代
    public static final boolean PRIVATELY_TAILORED_THEME_HYJ_ITERATION = false;

    //控制HDMI设置里的HDMI OUT开关，是否启用True:启用  False:不启用
    public static final boolean CONTROL_HDMI_OUT_DISPALAY = false;

    //控制HDMI设置里的默认名称，是否受品牌烧录控制
    public static final boolean CUSTOM_NAME_DISPLAY = false;

    //是否启用定制主题 True:启用 False:不启用
    public static final boolean PRIVATELY_TAILORED_THEME = false;

    //是否启用定制主题，True：启用 False：不启用
    public static final boolean KESHI_TAILORED_THEME = false;

    //是否启用AE定制主题，True：启用 False：不启用
    public static final boolean KESHIAE_TAILORED_THEME = false;

    //是否显示BT蓝牙，默认为开
    public static final boolean SHOW_BLUETOOTH
        = SystemPropertiesUtil.getBoolean("persist.sys.display.bluetooth", true);

    //是否显示以太网，默认为开
    public static final boolean SHOW_ETHERNET
        = SystemPropertiesUtil.getBoolean("persist.sys.display.ethernet", true);

    //是否显示Wi-Fi，默认为开
    public static final boolean SHOW_WIFI
        = SystemPropertiesUtil.getBoolean("persist.sys.display.wifi", true);

    //是否显示热点，默认为开
    public static final boolean SHOW_AP
        = SystemPropertiesUtil.getBoolean("persist.sys.display.ap", true);

    //开机信源优先选择白板
    public static final boolean BOOT_CHANNEL_WHITEBOARD = false;

    //开机信源优先选择前级hdmi in
    public static final boolean BOOT_CHANNEL_PREPOSITION_HDMI = false;

    //是否显示系统私有化设置
    public static final boolean SHOW_SYSTEM_PRIVATE_SETTING = false;

    //是否显示高级HDMI设置
    public static final boolean SHOW_ADVANCE_HDMI_SETTING = true;

    //名称是否限制输入字符数，默认为限制输入
    public static final boolean LIMIT_THE_NUMBER_OF_CHARACTERS = true;

    //热点以及热点设备默认密码统一为123456789
    public static final String DEFAULT_HOT_SPOT_PASSWORD = "123456789";

    //热点默认头部名称统一为IWB
    public static final String DEFAULT_HOT_SPOT_HEAD_NAME = "IWB";

    //默认名称统一为Android TV
    public static final String DEFAULT_DEVICE_NAME = "Android TV";

    //TPV811A机型默认名称为LS55K
    public static final String DEFAULT_TPV811A_DEVICE_NAME = "LS55K";

    //是否默认打开wifi热点
    public static final boolean OPEN_WIFI_HOTSPOTS_BY_DEFAUlLT = false;

    //默认关闭背板指示灯
    public static final boolean IS_OFF_BACKBOARD_LIGHT = true;

    //OTA服务器配置
    public static final boolean TCL_OTA_SERVER = false;

    //是否去除系统自带信号源
    public static final boolean DISMISS_ANDROID_CHANNEL = false;

    //是否更改WiFi热点频段
    public static final boolean WHETHER_TO_CHANGE_AP_BAND = false;
    //设置项热点是否支持客户端设备黑名单
    public static final boolean SUPPORT_HOTSPOT_DEVICE_BLACK_LIST = true;
}
