/*
 * Shared keys and values for the general settings: the Settings.System key and codes for the
 * subject type, backlight mode names, broadcast actions and extras for XBHFM, a preference key,
 * and the custom wallpaper limit.
 */
package com.talrarex.jyjsetting.generalsetting.common.constant;

public class Constant {

    /********************************** 常用键值 ******************************************************/
    public static final String SUBJECT_TYPE = "subject_type";
    /**
     * WallpaperUtils reads these under SUBJECT_TYPE to pick slot 0's default wallpaper; codes 0
     * and 1 map to the same local images there.
     */
    public static final int SUBJECT_TYPE_TRANSPARENT_GLASS = 0;
    public static final int SUBJECT_TYPE_LINEAR_FLAT= 1;
    public static final int SUBJECT_TYPE_BUSINESS = 2;

    /**************************************** 亮度调节相关 ************************************************/
    public static final String GENERAL_BACK_LIGHT_MANUAL = "TYPE_MANUAL"; //设置成手动调节模式
    public static final String GENERAL_BACK_LIGHT_AUTO = "TYPE_AUTO";//设置成自动调节模式
    public static final String ACTION_OFF_BLACK_BOARD_LIGHT = "com.action.xbhOffBlackBoardLight";//关闭黑板灯的action

    /*********************************** XBHFM动态壁纸的伴生类操作 **************************************/
    public static final String REQUEST_XBHFM_LOADLP = "android.intent.action.XBHSS_SELECT_LP";
    public static final String REQUEST_XBHFM_LOADWP = "android.intent.action.XBHSS_SELECT_WP";
    public static final String EXTRA_NAME = "XBHFM";
    public static final String EXTRA_VALUE_LP = "XBHSS_SELECT_LP";
    public static final String EXTRA_VALUE_WP = "XBHSS_SELECT_WP";

    public static final String SP_SAVE_ENERGY_KEY = "save_energy_enable";

    public static final int MAX_WALLPAPER_COUNT = 11; //定制壁纸最大数量
}
