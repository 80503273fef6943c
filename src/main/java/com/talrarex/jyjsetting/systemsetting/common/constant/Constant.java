/*
 * Shared compile-time constants: integer codes for lock page types and handler messages, string
 * keys for settings and system properties, broadcast action names, and OTA server region names.
 * Because they are static final primitives and strings, the compiler inlines them into callers, so
 * changing a value requires the callers to be recompiled before the change takes effect.
 */
package com.talrarex.jyjsetting.systemsetting.common.constant;

/**
 * @describe :常量类
 */

public class Constant {

    public static final int SECONDARY = 1;
    public static final int DIRECT = 2;

    /**
     * 屏幕锁界面类型
     */
    //关闭屏幕锁
    public static final int TYPE_CLOSE_SCREEN_LOCK = 1;
    //重置手势
    public static final int TYPE_GESTURE_RESET = 7;

    public static final String SHUTDOWN = "shutdown";
    /*handler 一些内部常用的code*/
    public static final int SHUTDOWN_CODE = 12;

    /**
     * Follows SHUTDOWN_CODE at 13. Handler message codes only need to differ from the other codes
     * handled by the same Handler.
     */
    public static final int TIMETICK_CHANGE_CODE = 13;

    /**
     * 开机启动设置
     */

    public static final String MEMORY = "memory";
    /**
     * Each string is itself the value that callers compare against, so renaming a constant is
     * harmless but editing its text changes what matches.
     */
    public static final String BOOT_AT_POWER_ON = "BOOT_AT_POWER_ON";
    public static final String STANDBY_AT_POWER_ON = "STANDBY_AT_POWER_ON";

    public static final String RO_PRODUCT_BOARD_TYPE = "ro.product.board.type";

    /**
     * 定时器一些常量
     */
    public static final String ACTION_NAVI_REBOOT = "com.talrarex.action.NAVI_REBOOT";
    public static final String ACTION_NAVI_POWER_OFF = "com.talrarex.action.NAVI_POWER_OFF";
    public static final String RO_FRONT_S = "ro.jaldeza.FRONT_S";
    public static final String RO_FRONT_G = "ro.jaldeza.FRONT_G";
    public static final String RO_FRONT_E = "ro.jaldeza.FRONT_E";

    /*key*/
    public static final String KEY_DEVICE_NAME = "user_device_name";
    public static final String KEY_OTA_SERVER_CONFIG = "ota_server_config";

    //OTA类型
    public static final String SERVER_CHINESE = "CHINESE";
    public static final String SERVER_NORTH_AMERICA = "NORTH_AMERICA";
    public static final String SERVER_GERMANY = "GERMANY";
    public static final String SERVER_OTA_CUSTOM = "OTA_CUSTOM";
    public static final String KEY_OTA_IS_HAS_VERSION_FLAG = "ota_update_is_has_new_flag";
    public static final String KEY_SERVER_OTA_CUSTOM = "OTA_CUSTOM_ADDR";
    public static final String XMH811S = "XMH811S";
    public static final String TPVH811A = "TPVH811A";
    //时区
    public static final String KEY_TIMEZONE_OLSON_ID = "persist.sys.timezone";

    public static final String KEY_FACTORY_POWER_ON_MODE = "factory_poweron_mode";
    public static final String KEY_POWER_ON_CONFIG = "PowerOnConfig";

    public static final String ACTION_NOTIFY_POWER_LONG_PRESS = "xbh.intent.action.NOTIFY_POWER_LONG_PRESS";

    public static final String XMH811B = "XMH811B";
    /**
     * The lock page type codes are split across two groups in this class. Together with
     * TYPE_CLOSE_SCREEN_LOCK (1) and TYPE_GESTURE_RESET (7) above, the values run 0 through 11
     * with no repeats, so a new type needs a number outside that range.
     */
    public static final int TYPE_SCREEN_LOCK = 0;
    public static final int TYPE_APP_LOCK = 2;
    public static final int TYPE_CLOSE_APP_LOCK = 3;
    public static final int TYPE_CLOSE_SINGLE_APP_LOCK = 4;
    public static final int TYPE_UDISK_LOCK = 5;
    public static final int TYPE_GESTURE_SET = 6;
    public static final int TYPE_VERIFY_PWD_OPEN_GESTURE_LOCK = 8;
    public static final int TYPE_CLOSE_PWD_OPEN_GESTURE_LOCK = 9;
    public static final int TYPE_VERIFY_GESTURE_OPEN_PWD_LOCK = 10;
    public static final int TYPE_CLOSE_GESTURE_OPEN_PWD_LOCK = 11;
}
