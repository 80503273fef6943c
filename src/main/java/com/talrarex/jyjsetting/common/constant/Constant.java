/*
 * String and int keys used by the settings screens. The lowercase strings tag which page to enter
 * and are grouped by menu level. Each deeper key starts with its top-level section (general,
 * network, advance or system), so for example "network_wlan" belongs under "network". The class
 * also holds the key for the stored theme choice, with its three int codes 0 to 2, plus a few
 * upper-case action and flag names.
 */
package com.talrarex.jyjsetting.common.constant;

/**
 * The type Constant.
 */
public class Constant {


    /**
     * 进入第一级一级一级一级界面标记字段
     */

    public static final String GENERAL = "general";
    /**
     * Each first-level value is also the prefix of the deeper keys below it, for example "advance"
     * begins "advance_hdmi".
     */
    public static final String NETWORK = "network";
    public static final String ADVANCE = "advance";
    public static final String SYSTEM = "system";


    /**
     * 进入第二级界面标记字段
     */

    public static final String NETWORK_WLAN_SETTING = "network_wlan_setting";    //WIFI 开关


    /**
     * 进入第三级界面标记字段
     */

    public static final String NETWORK_WLAN = "network_wlan";
    public static final String NETWORK_ETHERNET = "network_ethernet";
    /**
     * This name and value differ ("HOT_POINT" against "hotspot"), so search by the string value
     * when tracing where a page tag is handled.
     */
    public static final String NETWORK_HOT_POINT = "network_hotspot";           //热点设置
    public static final String NETWORK_NETWORK_STATUS = "network_networkStatus"; //网络连接状态
    public static final String GENERAL_WALLPAPER = "general_wallpaper";
    public static final String GENERAL_LIGHT_MODE = "general_lightMode";
    public static final String GENERAL_VOLUME_MODE = "general_volumeMode";
    public static final String GENERAL_VOLUME_LIGHT = "general_volumeLight";
    public static final String GENERAL_SUBJECT = "general_subject";
    public static final String GENERAL_BALL = "general_ball";
    public static final String GENERAL_BALL_CUSTOM = "general_ball_custom";
    public static final String GENERAL_GESTURE = "general_gesture";
    public static final String SYSTEM_SYSTEM_UPDATE = "system_systemUpdate";
    public static final String SYSTEM_RESTORE = "system_restore";
    public static final String SYSTEM_LANG_KEYBOARD = "system_langKeyboard";
    public static final String SYSTEM_OTA_SERVER = "system_otaServer";
    public static final String SYSTEM_DATE_TIME = "system_dateTime";
    public static final String SYSTEM_DATE_TIME_SET = "system_dateTimeSet";
    /**
     * The value drops the "date_time" part of the constant name, so a string match must use
     * "system_timeZoneSet" exactly.
     */
    public static final String SYSTEM_DATE_TIME_TIMEZONE_SET = "system_timeZoneSet";
    public static final String SYSTEM_STANDBY = "system_standBy";
    public static final String SYSTEM_PRIVACY_AGREEMENT = "system_privacyAgreement";
    public static final String SYSTEM_PASSWORD_SET = "system_passwordSetting";
    public static final String SYSTEM_PASSWORD_VERIFY = "system_passwordVerify";
    /**
     * The value is "system_gestureSet", without the "pwd" that appears in the constant name.
     */
    public static final String SYSTEM_GESTURE_PWD_SET = "system_gestureSet";
    public static final String SYSTEM_SYSTEM_SAFE = "system_systemSafe";  //安全应用栏
    public static final String SYSTEM_ABOUT_INFO = "system_aboutInfo";
    public static final String SYSTEM_POWER_STATUS = "system_powerStatus";//开关机设置
    public static final String ADVANCE_HDMI = "advance_hdmi";
    public static final String ADVANCE_SOURCE = "advance_source";
    public static final String ADVANCE_DLC = "advance_dlc";
    public static final String ADVANCE_SOURCE_SET = "advance_source_set";
    public static final String ADVANCE_PERIPHERALS = "advance_peripherals";
    public static final String ADVANCE_PRINTER = "advance_printer";
    public static final String ADVANCE_BLUETOOTH = "advance_bluetooth";
    public static final String ADVANCE_USB = "advance_usb";

    /**
     * These three system_ keys are declared after the page-level block but follow the same
     * lowercase, section-prefixed form.
     */
    public static final String SYSTEM_CLEAR_SCREEN_INTERFERE = "system_clear_screen_interfere";//清除干扰设置
    public static final String SYSTEM_IS_FIRST_LAUNCH = "system_is_first_launch";
    public static final String SYSTEM_TIME_SWITCH = "system_time_switch";

    /**
     * Unlike the page tags, these values are upper-case and equal their own constant names.
     */
    public static final String CHECK_WIFI_AP = "CHECK_WIFI_AP";

    public static final String DEFAULT_OPEN_WIFI = "DEFAULT_OPEN_WIFI";
    public static final String ACTION_SUBJECT_SWITCH = "ACTION_SUBJECT_SWITCH";

    /**
     * 记录当前主题的代号
     */
    public static final String SUBJECT_TYPE = "subject_type";

    /**
     * Subject type transparent glass int.
     */
/*主题选择类型*/
    public static final int SUBJECT_TYPE_TRANSPARENT_GLASS = 0;
    /**
     * Subject type linear flat int.
     */
    public static final int SUBJECT_TYPE_LINEAR_FLAT = 1;
    /**
     * Subject type business int.
     */
    public static final int SUBJECT_TYPE_BUSINESS = 2;

    /**
     * TCL的代码
     */

    public static final String TCL_CUSTOMER_CODE = "TCL";
    /**
     * Lowercase key in the same form as the page tags, declared apart from them after the customer
     * code.
     */
    public static final String WALL_PAPAER_UPDATE_DATA = "wall_paper_update_data";


}
