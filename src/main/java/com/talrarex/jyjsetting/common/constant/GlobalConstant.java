/*
 * Shared string constants of several kinds, grouped under the section comments. Names starting
 * with persist. follow Android's system property naming, and Android keeps such properties across
 * reboots. Reverse-domain or xbh.intent. strings are broadcast action names, which sender and
 * receiver must match exactly. Upper-case values such as SYSTEM_SLEEP_5M or LOCK_AFTER_10S are
 * option tags whose value equals the constant name. The remaining lowercase, CamelCase or
 * xbh_-prefixed strings are keys under which values are saved.
 */
package com.talrarex.jyjsetting.common.constant;

/**
 * 静态常量类
 *
 */

public class GlobalConstant {
    /**
     * 时间
     **/
    public static final String SYSTEM_DATE_TIME = "system_dateTime";

    /**
     * 休眠设置与各个应用包名
     **/
    public static final String SYSTEM_INFORMATION_BOARD_SWTICH = "persist.xbh.twofinger.sleep";
    /**
     * The sleep options are plain tags: the minutes appear only in the name, and a tag compares
     * only by string equality.
     */
    public static final String SYSTEM_NO_SLEEP = "SYSTEM_NO_SLEEP";
    public static final String SYSTEM_SLEEP_1M = "SYSTEM_SLEEP_1M";
    public static final String SYSTEM_SLEEP_5M = "SYSTEM_SLEEP_5M";
    public static final String SYSTEM_SLEEP_10M = "SYSTEM_SLEEP_10M";
    public static final String SYSTEM_SLEEP_15M = "SYSTEM_SLEEP_15M";
    public static final String SYSTEM_SLEEP_30M = "SYSTEM_SLEEP_30M";
    /**
     * Application package names in Android's dotted package form, so they can be compared directly
     * with a package name the system reports.
     */
    public static final String SYSTEM_BROWSER = "com.opera.browser";
    public static final String SYSTEM_ESHARE = "com.ecloud.eshare.server";
    public static final String SYSTEM_FEITU = "com.mphotool.commonui";
    public static final String SYSTEM_GALLERY = "com.android.gallery3d";
    public static final String SYSTEM_MUSIC = "com.android.music";
    public static final String SYSTEM_PICFOLDER = "com.alensw.PicFolder";
    /**
     * 遮盖
     */
    public static final String TYPE_REMOVE = "TYPE_REMOVE";
    /**
     * TYPE_FOLD and TYPE_REMOVE are the two choices listed under the covering section; both are
     * upper-case tags equal to their names.
     */
    public static final String TYPE_FOLD = "TYPE_FOLD";

    /**
     * 待机开关
     */
    public static final String KEY_SYSTEM_PROPERTY_STANDBY_ENABLE = "persist.standby.enable";


    /**
     * 时间配置
     **/
    public static final String KEY_DATE_CONFIG = "persist.xbh.date.format";
    /**
     * Both the date and the time format keys use the persist. prefix, so values written under them
     * outlast a reboot.
     */
    public static final String KEY_TIME_CONFIG = "persist.xbh.time.format";


    /**
     * 时间设置类型
     */
    public static final String TIME_TYPE_12 = "TYPE_12";
    /**
     * The 12-hour and 24-hour choices are the strings "TYPE_12" and "TYPE_24", not the bare
     * numbers.
     */
    public static final String TIME_TYPE_24 = "TYPE_24";


    /**
     * 日期配置
     */
    public static final String DATE_TYPE_YYYY_MM_DD = "TYPE_YYYY_MM_DD";
    /**
     * The letters in each date tag give the field order; for example, TYPE_DD_MM_YYYY puts the day
     * first and the year last.
     */
    public static final String DATE_TYPE_MM_DD_YYYY = "TYPE_MM_DD_YYYY";
    public static final String DATE_TYPE_DD_MM_YYYY = "TYPE_DD_MM_YYYY";


    /**
     * 开关状态广播
     */
    public static final String POWER_STATUS_CONFIG_CHANGED = "com.talrarex.powerStatus.configChanged";


    /**
     * 日期&时间设置
     */
    public static final String DATE_TIME_CONFIG_CHANGED_BROADCAST = "com.talrarex.dateTime.configChange";


    /**
     * 信号源插入
     */
    public static final String ACTION_SOURCE_CHANNEL_PLUG_IN = "com.talrarex.SourceChannelPlugIn";
    /**
     * Lowercase saved-value keys, kept apart from the broadcast action above them, which is the
     * string receivers filter on.
     */
    public static final String KEY_SOURCE_CHANNEL_ON_PLUG_IN = "source_channel_on_plug_in";
    public static final String KEY_SOURCE_APP_SELECT = "source_app_select";

    /**
     * 信号源名称修改广播
     */
    public static final String ACTION_SOURCE_CHANNEL_NAME_CHANGED = "com.talrarex.SourceChannelNameChanged";


    /**
     * 无操作
     */
    public static final String NO_OPERATION_BROADCAST = "xbh.intent.no_operation_enters";
    /**
     * These two actions start with "xbh.intent." rather than the app's reverse-domain prefix used
     * by the other broadcasts here.
     */
    public static final String NO_OPERATION_DIM_BROADCAST = "xbh.intent.action.dim_duration";

    /**
     * 省电
     */
    public static final String TIME_5S = "TIME_5S";
    /**
     * Power-saving delay tags: as with the sleep tags, the seconds appear only in the text of the
     * value.
     */
    public static final String TIME_10S = "TIME_10S";
    public static final String TIME_15S = "TIME_15S";
    public static final String TIME_20S = "TIME_20S";

    /**
     * 锁屏时间
     */
    public static final String KEY_SCREEN_LOCK_TIME = "persist.lockscreen.timeout";

    /**
     * 无信号待机
     */
    public static final String TYPE_SLEEP_STANDBY = "SLEEP_STANDBY";
    /**
     * The two standby kinds are upper-case tags, unlike the CamelCase config key names that
     * follow.
     */
    public static final String TYPE_NO_SIGN_STANDBY = "NO_SIGN_STANDBY";

    /**
     * CamelCase keys for saved standby, sleep and no-signal standby settings.
     */
    public static final String KEY_STAND_BY_TIME_CONFIG = "SystemStandByConfig";
    public static final String KEY_SYSTEM_SLEEP_TIME_CONFIG = "SystemSleepConfig";
    public static final String KEY_NO_SIGN_STANDBY_TIME_CONFIG = "SystemNoSignStandByConfig";

    /**
     * The one standby key here that is a persist. system property; the neighbouring CamelCase keys
     * have no such prefix.
     */
    public static final String KEY_SYSTEM_PROPERTIES_STANDBY_TIME = "persist.standby.timeout";
    public static final String KEY_STAND_BY_TYPE = "StandByType";


    public static final String KEY_STAND_BY_CUSTOM_TIME = "StandByCustomTime";
    public static final String KEY_STAND_BY_TIME_ENABLE = "SystemStandByEnable";

    public static final String KEY_NO_SIGN_STAND_BY_CUSTOM_TIME = "NoSignStandByTime";

    /**
     * Lock mode tags: no lock, gesture lock or password lock.
     */
    public static final String NO_LOCK = "NO_LOCK";
    public static final String GESTURE_LOCK = "GESTURE_LOCK";
    public static final String PASSWORD_LOCK = "PASSWORD_LOCK";
    /**
     * Lock delay tags, from immediate up to ten minutes, with the delay carried only in the name.
     */
    public static final String LOCK_NOW = "LOCK_NOW";
    public static final String LOCK_AFTER_5S = "LOCK_AFTER_5S";
    public static final String LOCK_AFTER_10S = "LOCK_AFTER_10S";
    public static final String LOCK_AFTER_30S = "LOCK_AFTER_30S";
    public static final String LOCK_AFTER_1M = "LOCK_AFTER_1M";
    public static final String LOCK_AFTER_10M = "LOCK_AFTER_10M";


    /**
     * Standby timeout tags; STAND_BY_CUSTOM is the only one without a time in its name.
     */
    public static final String STAND_BY_5M = "STAND_BY_5M";
    public static final String STAND_BY_15M = "STAND_BY_15M";
    public static final String STAND_BY_30M = "STAND_BY_30M";
    public static final String STAND_BY_60M = "STAND_BY_60M";
    public static final String STAND_BY_90M = "STAND_BY_90M";
    public static final String STAND_BY_CUSTOM = "STAND_BY_CUSTOM";

    /**
     * 自动切换
     **/
    public static final String AUTO_SWITCH = "AUTO_SWITCH";
    /**
     * These tags, together with AUTO_SWITCH, are the three options of the auto-switch section.
     */
    public static final String ALWAYS_SHOW = "ALWAYS_SHOW";
    public static final String ALERT_NOTIFY = "ALERT_NOTIFY";

    /**
     * 壁纸轮播
     */
    public static final String WALLPAPER_AUTO_PLAY_CHANGED = "com.talrarex.action.wallpaper.autoPlayChanged";
    /**
     * Both wallpaper actions share one action prefix, and a receiver must register for each exact
     * string it needs.
     */
    public static final String WALLPAPER_CONFIG_CHANGED = "com.talrarex.action.wallpaper.configChanged";
    /**
     * 壁纸加载
     */
    public static final String WALLPAPER_SHOW_LOADING = "com.talrarex.action.wallpaper.showLoading";


    /**
     * 系统设置退出
     */
    public static final String ACTION_SYSTEM_SETTING_EXIT = "com.talrarex.action.system_setting_exit";

    /**
     * 球 - 数据同步更新广播
     */
    public static final String BALL_CONFIG_CHANGED_BROADCAST = "com.talrarex.ball.configChange";
    /**
     * Lowercase key, unlike the dotted broadcast action just above it.
     */
    public static final String BALL_SWITCH = "ball_switch";

    /**
     * Intent
     */
    public static final String KEY_EXTRA_MODEL = "model";
    /**
     * Names of intent extras, used on both the sending and the reading side of an Intent.
     */
    public static final String PARAM_BUNDLE = "param_bundle";

    /**
     * 网络
     */
    public static final String NETWORK_WLAN = "network_wlan";
    /**
     * These network keys hold the same strings as the like-named keys in Constant, so a constant
     * from either class matches the other.
     */
    public static final String NETWORK_ETHERNET = "network_ethernet";
    public static final String NETWORK_HOT_POINT = "network_hotspot";


    /**
     * 应用锁
     */
    public static final String KEY_APP_LOCK_STATUS = "app_lock_status";
    /**
     * These password keys carry the xbh_ prefix shared with the screen lock keys below.
     */
    public static final String KEY_APP_LOCK_PASSWORD = "xbh_app_lock_password";
    public static final String KEY_GESTURE_LOCK_PASSWORD = "xbh_gesture_lock_password";

    public static final String KEY_UDISK_UNLOCK_STATUS = "udisk_unlock_status";

    /**
     * 壁纸轮播状态
     */

    public static final String KEY_WALLPAPER_AUTO_PLAY_STATUS = "wallpaper_auto_play_status";

    /**
     * AP 热点
     */
    public static final String KEY_WIFI_AP_STATUS = "wifi_ap_status";

    /**
     * 自启动
     */
    public static final String KEY_SOURCE_AUTO_WAKE_UP = "source_auto_wake_up";
    /**
     * source index
     */
    public static final String KEY_SOURCE_INDEX = "source_index";

    /*************************************** 屏幕锁定 ***************************************/
    /**
     * sp 中保存的 key
     */
    public static final String KEY_SCREEN_LOCK_CONFIG = "xbh_setting_screen_lock_config";
    /**
     * 屏幕类型保存，一是状态保存，二是数据保存
     */
    public static final String KEY_SCREEN_LOCK_TYPE = "xbh_setting_screen_lock_type";
    /**
     * 屏幕锁定保存状态开关
     */
    public static final String KEY_SCREEN_LOCK_STATUS = "xbh_setting_screen_lock_status";
    /**
     * 密码锁定
     */
    public static final String KEY_SCREEN_LOCK_PASSWORD = "xbh_screen_lock_password";
    /**
     * The password length is saved under its own key, next to the password key.
     */
    public static final String KEY_SCREEN_LOCK_PASSWORD_LENGTH = "xbh_screen_lock_password_length";
    /**
     * 悬浮球隐藏
     */
    public static final String KEY_BALL_HIDE_TIME_CONFIG = "xbh_ball_hide_time";
    /**
     * The ball's hide time and hide type are saved under separate keys, so each can be read on its
     * own.
     */
    public static final String KEY_BALL_HIDE_TYPE_CONFIG = "xbh_ball_hide_type";
    /**
     * 应用锁定保存的 key
     */
    public static final String KEY_LOCKED_APP_LIST = "xbh_setting_locked_app_list";


}
