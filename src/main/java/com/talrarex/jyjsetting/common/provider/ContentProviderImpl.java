package com.talrarex.jyjsetting.common.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;

import com.talrarex.jyjsetting.SystemApplication;

/**
 * Every field and method is static and no instance state is kept, so callers use it through the
 * class name and pass a Context for each provider call.
 */
public class ContentProviderImpl {
    private static final String TAG = "ContentProviderImpl";
    /**
     * Prefix of the Settings.System key for power-on enable flags; setPowerOnEnable appends the
     * group id directly, with no separator, then "_" and the component id.
     */
    private static String KEY_POWERON_ENABLE = "key_poweron_enable";
    private static String KEY_POWERON = "key_poweron_time";
    /**
     * Prefix for power-off enable flags, combined with ids by setPowerOffEnable in the same way as
     * the power-on prefix.
     */
    private static String KEY_POWEROFF_ENABLE = "key_poweroff_enable";
    private static String KEY_POWEROFF = "key_poweroff_time";
    /**
     * Path segment naming the count-down table; COUNT_DOWN_INFO_URI addresses the whole table and
     * the column URIs below append a column name to it.
     */
    private static final  String COUNT_DOWN_INFO = "count_down";
    private static final  String COUNT_DOWN_ENABLE = "count_down_enable";//倒计时状态（使能）
    private static final  String COUNT_DOWN_EVENT = "count_down_event";//倒计时到后执行的事件
    /**
     * Column for the count-down date, written and returned as an unparsed string by
     * setCountDownDate and getCountDownDate.
     */
    private static final  String COUNT_DOWN_DATE = "count_down_date";
    /**
     * Authority shared by every provider URI in this class except POWERONOFF_URI; changing it
     * redirects all reads and writes at once.
     */
    public static final String AUTOHORITY			= "xbh.platform.middleware.contentprovider.XBHContentProvider";
    /**
     * Table segment for miscellaneous settings; getters for display mode, energy saving, standby
     * time, eye writing, home window, compass, timer switch, screenshot clearing and shortcut keys
     * all read the first row of this table.
     */
    public static final String OTHERS_INFO = "others_info_tb";
    /**
     * Each of these strings is used three ways: as the key in ContentValues, as the name passed to
     * getColumnIndex, and as the last URI segment, so the text must match the provider's column
     * exactly.
     */
    public static final String USERCODE ="user_code";
    /**
     * Table segment for per-user settings such as sources, wallpaper, lock screen, home apps, date
     * and time formats and OTA servers.
     */
    public static final String TUSERNAME ="userinfo";
    public static final String BOOTSOURCE_INDEX ="bootsource_index";
    public static final String SOURCE_INDEX ="source_index";
    public static final String AUTO_LIGHT ="auto_light";
    public static final String OTA_SERVER_LIST ="ota_server_list";
    public static final String OTA_SERVER_GET_MODE ="ota_server_get_mode";
    public static final String OTA_CUSTOM_SERVER ="ota_custom_server";
    public static final String HOME_DATE_FORMAT ="home_date_format";
    public static final String HOME_TIME_FORMAT ="home_time_format";
    public static final String HOME_SCREEN_APPS ="home_screen_apps";
    public static final String NAVI_HIDE_APPS ="navi_hide_apps";
    public static final String LOCK_PIC_PATH ="lock_pic_path";
    public static final String LOCK_PASSWD ="lock_passwd";
    public static final String WALLPAPER_INDEX ="wallpaper_index";
    public static final String WALLPAPER_PATH ="wallpaper_path";
    public static final String AUTO_CHANGE_SOURCE ="auto_chenge_source";
    public static final String BOOT_CHANNEL_MODE ="boot_channel_mode";
    public static final String CLEAR_SCREEN_SHOT_INDEX ="clear_screen_shot_index";
    /**
     * Although listed among the public keys, this column is read from and written to the
     * count-down table, not others_info_tb.
     */
    public static final String COUNT_DOWN_EVENT_INDEX ="count_down_event_index";
    public static final String LAST_TIME_CLEAR_SCREEN_SHOT ="last_time_clear_screen_shot";
    public static final String TIMER_SWITCH_MACHINES_LIST ="time_switch_machines_list";
    public static final String BOARDOFF_AUTOMATIC_ENERGY_SAVING ="boardoff_automatic_energy_saving";
    public static final String NO_OPERATION_ENTERS_STANDBY_TIME = "No_operation_enters_standby_time";
    public static final String EYE_PROTECTION_MODE ="eye_protection_mode";
    public static final String EYE_WRITING ="eye_writing";
    public static final String HOME_WINDOW_DISPLAY ="home_window_display";
    public static final String COMPASS_SWITCH ="compass_switch";
    public static final String BOOT_THE_BUILT_IN_COMPUTER ="boot_the_built_in_computer";
    public static final String REMOTE_BOOT ="remote_boot";
    public static final String TIMER_SWITCH ="timer_switch";
    public static final String DISPLAY_MODE = "display_mode";
    public static final String SHORTCUTKEY_MODE = "shortcutkey_mode";
    public static final String SHORTCUTKEY_SHOW = "shortcutkeyshow";
    public static final String SHORTCUTKEY_SHOWTIME = "shortcutkey_showtime";

    /**
     * Whole-table URI for userinfo; every userinfo getter queries this URI and reads only the
     * first row.
     */
    public final static Uri USER_ALL_URI = Uri.parse("content://" + AUTOHORITY + "/" + TUSERNAME);
    public final static Uri USER_SOURCE_INDEX_URI = Uri.parse("content://" + AUTOHORITY + "/" + TUSERNAME + "/" + SOURCE_INDEX);
    public final static Uri USER_BOOTSOURCE_PATH_URI = Uri.parse("content://" + AUTOHORITY + "/" + TUSERNAME + "/" + BOOTSOURCE_INDEX);
    public final static Uri USER_WALLPAPER_INDEX_URI = Uri.parse("content://" + AUTOHORITY + "/" + TUSERNAME + "/" + WALLPAPER_INDEX);
    public final static Uri USER_WALLPAPER_PATH_URI = Uri.parse("content://" + AUTOHORITY + "/" + TUSERNAME + "/" + WALLPAPER_PATH);
    public final static Uri USER_LOCK_PASSWD_URI = Uri.parse("content://" + AUTOHORITY + "/" + TUSERNAME + "/" + LOCK_PASSWD);
    public final static Uri USER_LOCK_PIC_PATH_URI = Uri.parse("content://" + AUTOHORITY + "/" + TUSERNAME + "/" + LOCK_PIC_PATH);
    public final static Uri USER_USERCODE_URI = Uri.parse("content://" + AUTOHORITY + "/" + TUSERNAME + "/" + USERCODE);
    public final static Uri USER_NAVI_HIDE_APPS_URI = Uri.parse("content://" + AUTOHORITY + "/" + TUSERNAME + "/" + NAVI_HIDE_APPS);
    public final static Uri USER_HOME_SCREEN_APPS_URI = Uri.parse("content://" + AUTOHORITY + "/" + TUSERNAME + "/" + HOME_SCREEN_APPS);
    public final static Uri USER_HOME_DATE_FORMAT_URI = Uri.parse("content://" + AUTOHORITY + "/" + TUSERNAME + "/" + HOME_DATE_FORMAT);
    public final static Uri USER_HOME_TIME_FORMAT_URI = Uri.parse("content://" + AUTOHORITY + "/" + TUSERNAME + "/" + HOME_TIME_FORMAT);
    public final static Uri USER_OTA_SERVER_LIST_URI = Uri.parse("content://" + AUTOHORITY + "/" + TUSERNAME + "/" + OTA_SERVER_LIST);
    public final static Uri USER_OTA_SERVER_GET_MODE_URI = Uri.parse("content://" + AUTOHORITY + "/" + TUSERNAME + "/" + OTA_SERVER_GET_MODE);
    public final static Uri USER_OTA_CUSTOM_SERVER_URI = Uri.parse("content://" + AUTOHORITY + "/" + TUSERNAME + "/" + OTA_CUSTOM_SERVER);
    public final static Uri USER_AUTO_LIGHT_URI = Uri.parse("content://" + AUTOHORITY + "/" + TUSERNAME + "/" + AUTO_LIGHT);
    public final static Uri USER_AUTO_CHANGE_SOURCE_URI = Uri.parse("content://" + AUTOHORITY + "/" + TUSERNAME + "/" + AUTO_CHANGE_SOURCE);
    public final static Uri USER_BOOT_CHANNEL_MODE_URI = Uri.parse("content://" + AUTOHORITY + "/" + TUSERNAME + "/" + BOOT_CHANNEL_MODE);

    /**
     * Points at the Android system settings table rather than at the custom authority.
     */
    public final static Uri POWERONOFF_URI = Uri.parse("content://settings/system");
    /**
     * Whole-table URI for count-down settings; the four count-down getters query it and read the
     * first row.
     */
    public final static Uri COUNT_DOWN_INFO_URI = Uri.parse("content://" + AUTOHORITY + "/" + COUNT_DOWN_INFO);
    /**
     * Column URIs in the count-down table, each used as the update target of the matching
     * count-down setter.
     */
    public final static Uri COUNT_DOWN_ENABLE_URI = Uri.parse("content://" + AUTOHORITY + "/" + COUNT_DOWN_INFO + "/" + COUNT_DOWN_ENABLE);
    public final static Uri COUNT_DOWN_EVENT_INDEX_URI = Uri.parse("content://" + AUTOHORITY + "/" + COUNT_DOWN_INFO + "/" + COUNT_DOWN_EVENT_INDEX);
    public final static Uri COUNT_DOWN_EVENT_URI = Uri.parse("content://" + AUTOHORITY + "/" + COUNT_DOWN_INFO + "/" + COUNT_DOWN_EVENT);
    public final static Uri COUNT_DOWN_DATE_URI = Uri.parse("content://" + AUTOHORITY + "/" + COUNT_DOWN_INFO + "/" + COUNT_DOWN_DATE);

    /**
     * Whole-table URI for others_info_tb; every getter on that table queries it.
     */
    public final static Uri OTHERS_INFO_URI = Uri.parse("content://" + AUTOHORITY + "/" + OTHERS_INFO);
    /**
     * Column URIs in others_info_tb; each one is the update target of its matching setter.
     */
    public final static Uri CLEAR_SCREEN_SHOT_INDEX_URI = Uri.parse("content://" + AUTOHORITY + "/" + OTHERS_INFO + "/" + CLEAR_SCREEN_SHOT_INDEX);

    public final static Uri LAST_TIME_CLEAR_SCREEN_SHOT_URI = Uri.parse("content://" + AUTOHORITY + "/" + OTHERS_INFO + "/" + LAST_TIME_CLEAR_SCREEN_SHOT);
    public final static Uri TIMER_SWITCH_MACHINES_LIST_URI = Uri.parse("content://" + AUTOHORITY + "/" + OTHERS_INFO + "/" + TIMER_SWITCH_MACHINES_LIST);
    public final static Uri BOARDOFF_AUTOMATIC_ENERGY_SAVING_URI = Uri.parse("content://" + AUTOHORITY + "/" + OTHERS_INFO + "/" + BOARDOFF_AUTOMATIC_ENERGY_SAVING);

    public final static Uri NO_OPERATION_ENTERS_STANDBY_TIME_URI = Uri.parse("content://" + AUTOHORITY + "/" + OTHERS_INFO + "/" + NO_OPERATION_ENTERS_STANDBY_TIME);
    public final static Uri EYE_PROTECTION_MODE_URI = Uri.parse("content://" + AUTOHORITY + "/" + OTHERS_INFO + "/" + EYE_PROTECTION_MODE);
    public final static Uri EYE_WRITING_URI = Uri.parse("content://" + AUTOHORITY + "/" + OTHERS_INFO + "/" + EYE_WRITING);
    public final static Uri HOME_WINDOW_DISPLAY_URI = Uri.parse("content://" + AUTOHORITY + "/" + OTHERS_INFO + "/" + HOME_WINDOW_DISPLAY);

    public final static Uri COMPASS_SWITCH_URI = Uri.parse("content://" + AUTOHORITY + "/" + OTHERS_INFO + "/" + COMPASS_SWITCH);
    public final static Uri BOOT_THE_BUILT_IN_COMPUTER_URI = Uri.parse("content://" + AUTOHORITY + "/" + OTHERS_INFO + "/" + BOOT_THE_BUILT_IN_COMPUTER);
    public final static Uri REMOTE_BOOT_URI = Uri.parse("content://" + AUTOHORITY + "/" + OTHERS_INFO + "/" + REMOTE_BOOT);
    public final static Uri TIMER_SWITCH_URI = Uri.parse("content://" + AUTOHORITY + "/" + OTHERS_INFO + "/" + TIMER_SWITCH);
    public final static Uri DISPLAY_MODE_URI = Uri.parse("content://" + AUTOHORITY + "/" + OTHERS_INFO + "/" + DISPLAY_MODE);
    public final static Uri SHORTCUTKEY_MODE_URI = Uri.parse("content://" + AUTOHORITY + "/" + OTHERS_INFO + "/" + SHORTCUTKEY_MODE);
    public final static Uri SHORTCUTKEY_SHOW_URI = Uri.parse("content://" + AUTOHORITY + "/" + OTHERS_INFO + "/" + SHORTCUTKEY_SHOW);
    public final static Uri SHORTCUTKEY_SHOWTIME_URI = Uri.parse("content://" + AUTOHORITY + "/" + OTHERS_INFO + "/" + SHORTCUTKEY_SHOWTIME);

    /**
     * Stores the mode as an integer in the display_mode column of others_info_tb; getDisplayMode
     * reads it back from the first row.
     */
    public static void setDisplayMode(Context context, int mode) {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(DISPLAY_MODE, mode);
        // No where clause is passed, so which row the update touches is left to the provider; the
        // getter side only ever looks at the first row.
        contentResolver.update(DISPLAY_MODE_URI, values, null, null);
        // Runs once update returns, whatever count it reports, because that count is ignored here;
        // the same order holds in every setter that stores a value.
        XBHContentProviderImpl.runSystemCmd("sync");
    }

    /**
     * Reads the mode from the first row of others_info_tb; an empty result raises a plain
     * Exception rather than returning a default, so callers need a try block.
     */
    public static int getDisplayMode(Context context) throws Exception {
        // The -1 is never returned: a present row overwrites it and an absent row throws.
        int mode = -1;
        ContentResolver contentResolver = context.getContentResolver();
        // A null projection asks for all columns, which lets getColumnIndex find display_mode by
        // name.
        Cursor cursor = contentResolver.query(OTHERS_INFO_URI, null, null, null, null);
        // moveToFirst is false when the query returned no rows, which selects the throwing branch
        // below.
        if (cursor.moveToFirst()) {
            mode = cursor.getInt(cursor.getColumnIndex(DISPLAY_MODE));
            cursor.close();
        } else {
            // The cursor is closed before throwing so the failing path does not leave it open.
            cursor.close();
            throw new Exception("whether the move faild!");
        }
        return mode;
    }

    /**
     * Writes the boot channel mode into userinfo through its own column URI.
     */
    public static void setBootChannelMode(Context context, int mode) {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(BOOT_CHANNEL_MODE, mode);
        contentResolver.update(USER_BOOT_CHANNEL_MODE_URI, values, null, null);
        XBHContentProviderImpl.runSystemCmd("sync");
    }

    /**
     * One of the two userinfo getters that throw on an empty table instead of returning a fallback
     * like the other userinfo getters.
     */
    public static int getBootChannelMode(Context context) throws Exception {
        int mode = -1;
        ContentResolver contentResolver = context.getContentResolver();
        // Queries the whole userinfo table even though only one column is read from the first row.
        Cursor cursor = contentResolver.query(USER_ALL_URI, null, null, null, null);
        if (cursor.moveToFirst()) {
            mode = cursor.getInt(cursor.getColumnIndex(BOOT_CHANNEL_MODE));
            cursor.close();
        } else {
            cursor.close();
            throw new Exception("whether the move faild!");
        }
        return mode;
    }

    /**
     * Encodes the flag as the string "true" or "false" rather than an integer;
     * getAutoChangeSourceEnable decodes the same strings.
     */
    public static void setAutoChangeSourceEnable(Context context, boolean enable) {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(AUTO_CHANGE_SOURCE, enable ? "true" : "false");
        contentResolver.update(USER_AUTO_CHANGE_SOURCE_URI, values, null, null);
        XBHContentProviderImpl.runSystemCmd("sync");
    }

    public static boolean getAutoChangeSourceEnable(Context context) throws Exception {
        boolean enable = false;
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(USER_ALL_URI, null, null, null, null);
        if (cursor.moveToFirst()) {
            String temEnable = cursor.getString(cursor.getColumnIndex(AUTO_CHANGE_SOURCE));
            // Only the exact lowercase "true" yields true; null, "false", "TRUE" or "1" all give
            // false.
            enable = temEnable != null && temEnable.equals("true");
            cursor.close();
        } else {
            cursor.close();
            throw new Exception("whether the move faild!");
        }
        return enable;
    }

    /**
     * Stores a long in others_info_tb exactly as given; no unit conversion happens here.
     */
    public static void setBoardoffAutoMaticEnergySaving(Context context, long time) {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(BOARDOFF_AUTOMATIC_ENERGY_SAVING, time);
        contentResolver.update(BOARDOFF_AUTOMATIC_ENERGY_SAVING_URI, values, null, null);
        XBHContentProviderImpl.runSystemCmd("sync");
    }

    /**
     * Reads the stored long from the first row; the 0 initializer is never returned because the
     * empty case throws.
     */
    public static long getBoardoffAutoMaticEnergySaving(Context context) throws Exception {
        long time = 0;
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(OTHERS_INFO_URI, null, null, null, null);
        if (cursor.moveToFirst()) {
            time = cursor.getLong(cursor.getColumnIndex(BOARDOFF_AUTOMATIC_ENERGY_SAVING));
            cursor.close();
        } else {
            cursor.close();
            throw new Exception("whether the move faild!");
        }
        return time;
    }

    /**
     * Same long storage as the energy-saving setter, in its own others_info_tb column.
     */
    public static void setNoOperationEntersStandbyTime(Context context, long time) {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(NO_OPERATION_ENTERS_STANDBY_TIME, time);
        contentResolver.update(NO_OPERATION_ENTERS_STANDBY_TIME_URI, values, null, null);
        XBHContentProviderImpl.runSystemCmd("sync");
    }

    /**
     * Reads the standby value back as a long; an empty table gives an exception, not 0.
     */
    public static long getNoOperationEntersStandbyTime(Context context) throws Exception {
        long time = 0;
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(OTHERS_INFO_URI, null, null, null, null);
        if (cursor.moveToFirst()) {
            time = cursor.getLong(cursor.getColumnIndex(NO_OPERATION_ENTERS_STANDBY_TIME));
            cursor.close();
        } else {
            cursor.close();
            throw new Exception("whether the move faild!");
        }
        return time;
    }

    /**
     * String-encoded boolean in others_info_tb, paired with getEyeWritingEnable.
     */
    public static void setEyeWritingEnable(Context context, boolean enable) {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(EYE_WRITING, enable ? "true" : "false");
        contentResolver.update(EYE_WRITING_URI, values, null, null);
        XBHContentProviderImpl.runSystemCmd("sync");
    }

    /**
     * Decoding matches only "true", so a null column reads as false, the same as a value written
     * with false.
     */
    public static boolean getEyeWritingEnable(Context context) throws Exception {
        boolean enable = false;
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(OTHERS_INFO_URI, null, null, null, null);
        if (cursor.moveToFirst()) {
            String temEnable = cursor.getString(cursor.getColumnIndex(EYE_WRITING));
            enable = temEnable != null && temEnable.equals("true");
            cursor.close();
        } else {
            cursor.close();
            throw new Exception("whether the move faild!");
        }
        return enable;
    }

    /**
     * Same "true"/"false" string encoding for the home window display flag.
     */
    public static void setHomeWindowDisplayEnable(Context context, boolean enable) {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(HOME_WINDOW_DISPLAY, enable ? "true" : "false");
        contentResolver.update(HOME_WINDOW_DISPLAY_URI, values, null, null);
        XBHContentProviderImpl.runSystemCmd("sync");
    }

    /**
     * Throws when others_info_tb has no row; otherwise returns true only for the exact string
     * "true".
     */
    public static boolean getHomeWindowDisplayEnable(Context context) throws Exception {
        boolean enable = false;
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(OTHERS_INFO_URI, null, null, null, null);
        if (cursor.moveToFirst()) {
            String temEnable = cursor.getString(cursor.getColumnIndex(HOME_WINDOW_DISPLAY));
            enable = temEnable != null && temEnable.equals("true");
            cursor.close();
        } else {
            cursor.close();
            throw new Exception("whether the move faild!");
        }
        return enable;
    }

    /**
     * Same string-boolean pattern for the compass_switch column.
     */
    public static void setCompassSwitchEnable(Context context, boolean enable) {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(COMPASS_SWITCH, enable ? "true" : "false");
        contentResolver.update(COMPASS_SWITCH_URI, values, null, null);
        XBHContentProviderImpl.runSystemCmd("sync");
    }

    /**
     * Reads the compass flag from the first row with the same strict "true" match.
     */
    public static boolean getCompassSwitchEnable(Context context) throws Exception {
        boolean enable = false;
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(OTHERS_INFO_URI, null, null, null, null);
        if (cursor.moveToFirst()) {
            String temEnable = cursor.getString(cursor.getColumnIndex(COMPASS_SWITCH));
            enable = temEnable != null && temEnable.equals("true");
            cursor.close();
        } else {
            cursor.close();
            throw new Exception("whether the move faild!");
        }
        return enable;
    }

    /**
     * Same string-boolean pattern for the timer_switch column; the machines list is kept in a
     * separate column.
     */
    public static void setTimerSwitchEnable(Context context, boolean enable) {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(TIMER_SWITCH, enable ? "true" : "false");
        contentResolver.update(TIMER_SWITCH_URI, values, null, null);
        XBHContentProviderImpl.runSystemCmd("sync");
    }

    /**
     * Strict "true" match as in the other flag getters; an empty others_info_tb throws.
     */
    public static boolean getTimerSwitchEnable(Context context) throws Exception {
        boolean enable = false;
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(OTHERS_INFO_URI, null, null, null, null);
        if (cursor.moveToFirst()) {
            String temEnable = cursor.getString(cursor.getColumnIndex(TIMER_SWITCH));
            enable = temEnable != null && temEnable.equals("true");
            cursor.close();
        } else {
            cursor.close();
            throw new Exception("whether the move faild!");
        }
        return enable;
    }

    /**
     * Stores the list as one opaque string; nothing here parses it, so any splitting or joining is
     * up to callers.
     */
    public static void setTimerSwitchMachinesList(Context context, String s) {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(TIMER_SWITCH_MACHINES_LIST, s);
        contentResolver.update(TIMER_SWITCH_MACHINES_LIST_URI, values, null, null);
        XBHContentProviderImpl.runSystemCmd("sync");
    }

    /**
     * Returns the stored string as read; the "" initializer is never returned because an empty
     * table throws instead.
     */
    public static String getTimerSwitchMachinesList(Context context) throws Exception {
        String timerSwitchMachinesList = "";
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(OTHERS_INFO_URI, null, null, null, null);
        if (cursor.moveToFirst()) {
            timerSwitchMachinesList = cursor.getString(cursor.getColumnIndex(TIMER_SWITCH_MACHINES_LIST));
            cursor.close();
        } else {
            cursor.close();
            throw new Exception("whether the move faild!");
        }
        return timerSwitchMachinesList;
    }

    /**
     * Stores the last-clear value as a string, so any date parsing or comparison must be done by
     * callers.
     */
    public static void setLastTimeClearScreenShot(Context context, String s) {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(LAST_TIME_CLEAR_SCREEN_SHOT, s);
        contentResolver.update(LAST_TIME_CLEAR_SCREEN_SHOT_URI, values, null, null);
        XBHContentProviderImpl.runSystemCmd("sync");
    }

    /**
     * Reads back the string written by setLastTimeClearScreenShot from the first row of
     * others_info_tb.
     */
    public static String getLastTimeClearScreenShot(Context context) throws Exception {
        String lastTimeClearScreenShot = "";
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(OTHERS_INFO_URI, null, null, null, null);
        if (cursor.moveToFirst()) {
            lastTimeClearScreenShot = cursor.getString(cursor.getColumnIndex(LAST_TIME_CLEAR_SCREEN_SHOT));
            cursor.close();
        } else {
            cursor.close();
            throw new Exception("whether the move faild!");
        }
        return lastTimeClearScreenShot;
    }

    /**
     * Integer index stored in others_info_tb in its own column, beside the last-clear time.
     */
    public static void setClearScreenShotIndex(Context context, int index) {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(CLEAR_SCREEN_SHOT_INDEX, index);
        contentResolver.update(CLEAR_SCREEN_SHOT_INDEX_URI, values, null, null);
        XBHContentProviderImpl.runSystemCmd("sync");
    }

    /**
     * The -1 initializer is never returned; the value comes from the row, or an Exception is
     * thrown.
     */
    public static int getClearScreenShotIndex(Context context) throws Exception {
        int clearScreenShotIndex = -1;
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(OTHERS_INFO_URI, null, null, null, null);
        if (cursor.moveToFirst()) {
            clearScreenShotIndex = cursor.getInt(cursor.getColumnIndex(CLEAR_SCREEN_SHOT_INDEX));
            cursor.close();
        } else {
            cursor.close();
            throw new Exception("whether the move faild!");
        }
        return clearScreenShotIndex;
    }

    /**
     * Unlike the others_info_tb and userinfo flags, this flag is stored as integer 1 or 0, so its
     * getter compares numbers, not strings.
     */
    public static void setCountDownEnable(Context context, boolean enable) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(COUNT_DOWN_ENABLE, enable ? 1 : 0);
        resolver.update(COUNT_DOWN_ENABLE_URI, values, null, null);
        XBHContentProviderImpl.runSystemCmd("sync");
    }

    /**
     * Decodes the count-down flag by reading an int from the first count-down row and testing for
     * exactly 1.
     */
    public static boolean getCountDownEnable(Context context) throws Exception {
        boolean enable = false;
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(COUNT_DOWN_INFO_URI, null, null, null, null);
        int mode = -1;
        if (cursor.moveToFirst()) {
            mode = cursor.getInt(cursor.getColumnIndex(COUNT_DOWN_ENABLE));
            cursor.close();
        } else {
            cursor.close();
            throw new Exception("whether the move faild!");
        }
        // Any stored value other than 1, such as 0, 2 or a negative number, leaves enable false.
        if (mode == 1) {
            enable = true;
        }
        return enable;
    }

    /**
     * Writes the event index into the count-down table under count_down/count_down_event_index.
     */
    public static void setCountDownEventIndex(Context context, int eventIndex) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(COUNT_DOWN_EVENT_INDEX, eventIndex);
        resolver.update(COUNT_DOWN_EVENT_INDEX_URI, values, null, null);
        XBHContentProviderImpl.runSystemCmd("sync");
    }

    /**
     * Reads the index from the first count-down row; an empty table throws rather than returning
     * -1.
     */
    public static int getCountDownEventIndex(Context context) throws Exception {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(COUNT_DOWN_INFO_URI, null, null, null, null);
        int eventIndex = -1;
        if (cursor.moveToFirst()) {
            eventIndex = cursor.getInt(cursor.getColumnIndex(COUNT_DOWN_EVENT_INDEX));
            cursor.close();
        } else {
            cursor.close();
            throw new Exception("whether the move faild!");
        }
        return eventIndex;
    }

    /**
     * Stores the event as a free-form string in the count-down table; the event index is a
     * separate integer column.
     */
    public static void setCountDownEvent(Context context, String event) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(COUNT_DOWN_EVENT, event);
        resolver.update(COUNT_DOWN_EVENT_URI, values, null, null);
        XBHContentProviderImpl.runSystemCmd("sync");
    }

    /**
     * Returns the event string from the first count-down row; null is only the initializer,
     * replaced by the row value or skipped by the throw.
     */
    public static String getCountDownEvent(Context context) throws Exception {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(COUNT_DOWN_INFO_URI, null, null, null, null);
        String event = null;
        if (cursor.moveToFirst()) {
            event = cursor.getString(cursor.getColumnIndex(COUNT_DOWN_EVENT));
            cursor.close();
        } else {
            cursor.close();
            throw new Exception("whether the move faild!");
        }
        return event;
    }

    /**
     * Stores the date string unparsed; nothing here checks its format.
     */
    public static void setCountDownDate(Context context, String date) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(COUNT_DOWN_DATE, date);
        resolver.update(COUNT_DOWN_DATE_URI, values, null, null);
        XBHContentProviderImpl.runSystemCmd("sync");
    }

    /**
     * Returns the stored date string from the first count-down row, or throws when the table is
     * empty.
     */
    public static String getCountDownDate(Context context) throws Exception {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(COUNT_DOWN_INFO_URI, null, null, null, null);
        String event = null;
        if (cursor.moveToFirst()) {
            event = cursor.getString(cursor.getColumnIndex(COUNT_DOWN_DATE));
            cursor.close();
        } else {
            cursor.close();
            throw new Exception("whether the move faild!");
        }
        return event;
    }

    /**
     * Writes the given string into the lock_passwd column of userinfo unchanged.
     */
    public static void setLockPasswd(Context context, String passwd) {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(LOCK_PASSWD, passwd);
        contentResolver.update(USER_LOCK_PASSWD_URI, values, null, null);
        XBHContentProviderImpl.runSystemCmd("sync");
    }

    /**
     * Unlike the throwing getters, this one returns "" when userinfo has no row, so an empty
     * result cannot tell a blank stored value from a missing row.
     */
    public static String getLockPasswd(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(USER_ALL_URI, null, null, null, null);
        String lockPasswd = "";
        if (cursor.moveToFirst()) {
            lockPasswd = cursor.getString(cursor.getColumnIndex(LOCK_PASSWD));
            cursor.close();
        } else {
            cursor.close();
            return "";
        }
        return lockPasswd;
    }

    /**
     * Stores the path string in userinfo's lock_pic_path column; getLockPicturePath reads it back.
     */
    public static void setLockPictruePath(Context context, String picPath) {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(LOCK_PIC_PATH, picPath);
        contentResolver.update(USER_LOCK_PIC_PATH_URI, values, null, null);
        XBHContentProviderImpl.runSystemCmd("sync");
    }

    /**
     * Returns "" on an empty table, the same fallback style as getLockPasswd.
     */
    public static String getLockPicturePath(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(USER_ALL_URI, null, null, null, null);
        String lockPicPath = "";
        if (cursor.moveToFirst()) {
            lockPicPath = cursor.getString(cursor.getColumnIndex(LOCK_PIC_PATH));
            cursor.close();
        } else {
            cursor.close();
            return "";
        }
        return lockPicPath;
    }

    /**
     * Integer wallpaper index in userinfo, kept apart from the wallpaper path column; setting one
     * does not change the other.
     */
    public static void setWallpaperIndex(Context context, int wallpaperIndex) {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(WALLPAPER_INDEX, wallpaperIndex);
        contentResolver.update(USER_WALLPAPER_INDEX_URI, values, null, null);
        XBHContentProviderImpl.runSystemCmd("sync");
    }

    /**
     * Returns -1 when userinfo has no row; otherwise the stored int.
     */
    public static int getWallpaperIndex(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(USER_ALL_URI, null, null, null, null);
        int wallperIndex = -1;
        if (cursor.moveToFirst()) {
            wallperIndex = cursor.getInt(cursor.getColumnIndex(WALLPAPER_INDEX));
            cursor.close();
        } else {
            cursor.close();
            return -1;
        }
        return wallperIndex;
    }

    /**
     * Stores the wallpaper path in its own column; the stored index is left unchanged.
     */
    public static void setWallpaperPath(Context context, String wallpaperPath) {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(WALLPAPER_PATH, wallpaperPath);
        contentResolver.update(USER_WALLPAPER_PATH_URI, values, null, null);
        XBHContentProviderImpl.runSystemCmd("sync");
    }

    /**
     * Falls back to "" on an empty userinfo table.
     */
    public static String getWallpaperPath(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(USER_ALL_URI, null, null, null, null);
        String wallperPath = "";
        if (cursor.moveToFirst()) {
            wallperPath = cursor.getString(cursor.getColumnIndex(WALLPAPER_PATH));
            cursor.close();
        } else {
            cursor.close();
            return "";
        }
        return wallperPath;
    }

    /**
     * Writes to Android system settings instead of the custom provider, using
     * SystemApplication.applicationContext, so no Context parameter is taken; writing
     * Settings.System needs the WRITE_SETTINGS permission.
     */
    public static void setPowerOnEnable(int groupId, int componentId, boolean enable) {
        // For groupId 2 and componentId 5 this builds "key_poweron_enable2_5"; since ints contain
        // no "_", each group and component pair maps to its own key.
        String key = KEY_POWERON_ENABLE + groupId + "_" + componentId;
        ContentResolver contentResolver = SystemApplication.applicationContext.getContentResolver();
        if (enable) {
            // Stored as text, so a reader must compare with "true" rather than parse an integer.
            Settings.System.putString(contentResolver, key, "true");
        } else {
            Settings.System.putString(contentResolver, key, "false");
        }
        // sync runs after either branch has written the setting.
        XBHContentProviderImpl.runSystemCmd("sync");
    }

    // No-op: the power-on time is not stored.
    public static void setPowerOnTime(int groupId, int componentId, String time) {
    }

    /**
     * Power-off counterpart of setPowerOnEnable, with the same key layout, for example
     * "key_poweroff_enable2_5" for group 2 and component 5.
     */
    public static void setPowerOffEnable(int groupId, int componentId, boolean enable) {
        String key = KEY_POWEROFF_ENABLE + groupId + "_" + componentId;
        ContentResolver contentResolver = SystemApplication.applicationContext.getContentResolver();
        if (enable) {
            Settings.System.putString(contentResolver, key, "true");
        } else {
            Settings.System.putString(contentResolver, key, "false");
        }
        XBHContentProviderImpl.runSystemCmd("sync");
    }

    // No-op: the power-off time is not stored.
    public static void setPowerOffTime(int groupId, int componentId, String time) {
    }

    /**
     * Prefixing "" turns the argument into a string, so a null usercode is stored as the
     * four-letter text "null".
     */
    public  static void setUsercode(Context context,String usercode) {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(USERCODE, ""+usercode);
        contentResolver.update(USER_USERCODE_URI, values, null, null);
        XBHContentProviderImpl.runSystemCmd("sync");
    }

    /**
     * Returns the stored usercode string, or "" when userinfo has no row.
     */
    public  static String getUsercodeFromContentProvider(Context context) {
        String usercode = "";
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(USER_ALL_URI, null, null, null, null);
        if (cursor.moveToFirst()) {
            usercode = cursor.getString(cursor.getColumnIndex(USERCODE));
            cursor.close();
        } else {
            cursor.close();
            return "";
        }
        return usercode;
    }

    /**
     * Stores the hidden-apps value as one string in userinfo; its format is left to callers.
     */
    public  static void setNaviHideAppsIndex(Context context,String index) {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(NAVI_HIDE_APPS, index);
        contentResolver.update(USER_NAVI_HIDE_APPS_URI, values, null, null);
        XBHContentProviderImpl.runSystemCmd("sync");
    }

    /**
     * Returns the stored string, or "" when userinfo has no row.
     */
    public  static String getNaviHideAppsIndex(Context context) {
        String index = "";
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(USER_ALL_URI, null, null, null, null);
        if (cursor.moveToFirst()) {
            index = cursor.getString(cursor.getColumnIndex(NAVI_HIDE_APPS));
            cursor.close();
        } else {
            cursor.close();
            return "";
        }
        return index;
    }

    /**
     * Same single-string storage for the home_screen_apps column.
     */
    public  static void setHomeScreenApps(Context context,String index) {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(HOME_SCREEN_APPS, index);
        contentResolver.update(USER_HOME_SCREEN_APPS_URI, values, null, null);
        XBHContentProviderImpl.runSystemCmd("sync");
    }

    /**
     * "" fallback on an empty userinfo table, like the other string getters there.
     */
    public  static String getHomeScreenApps(Context context) {
        String index = "";
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(USER_ALL_URI, null, null, null, null);
        if (cursor.moveToFirst()) {
            index = cursor.getString(cursor.getColumnIndex(HOME_SCREEN_APPS));
            cursor.close();
        } else {
            cursor.close();
            return "";
        }
        return index;
    }

    /**
     * Integer format index stored in userinfo; this class gives the number no meaning.
     */
    public  static void setDateFormat(Context context,int index) {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(HOME_DATE_FORMAT, index);
        contentResolver.update(USER_HOME_DATE_FORMAT_URI, values, null, null);
        XBHContentProviderImpl.runSystemCmd("sync");
    }

    /**
     * Falls back to 0, not -1, on an empty table, so the result cannot tell a missing row from a
     * stored 0.
     */
    public  static int getDateFormat(Context context) {
        int index = 0;
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(USER_ALL_URI, null, null, null, null);
        if (cursor.moveToFirst()) {
            index = cursor.getInt(cursor.getColumnIndex(HOME_DATE_FORMAT));
            cursor.close();
        } else {
            cursor.close();
            return 0;
        }
        return index;
    }

    /**
     * Integer time-format index, the counterpart of setDateFormat in its own column.
     */
    public  static void setTimeFormat(Context context,int index) {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(HOME_TIME_FORMAT, index);
        contentResolver.update(USER_HOME_TIME_FORMAT_URI, values, null, null);
        XBHContentProviderImpl.runSystemCmd("sync");
    }

    /**
     * Same 0 fallback as getDateFormat.
     */
    public  static int getTimeFormat(Context context) {
        int index = 0;
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(USER_ALL_URI, null, null, null, null);
        if (cursor.moveToFirst()) {
            index = cursor.getInt(cursor.getColumnIndex(HOME_TIME_FORMAT));
            cursor.close();
        } else {
            cursor.close();
            return 0;
        }
        return index;
    }

    /**
     * Only reads the ota_server_list column of userinfo; no method in this class writes that
     * column.
     */
    public static String getFixedOTAServerList(Context t_appContext){
        String t_serverList = "";
        ContentResolver contentResolver = t_appContext.getContentResolver();
        Cursor cursor = contentResolver.query(USER_ALL_URI, null, null, null, null);
        if (cursor.moveToFirst()) {
            t_serverList = cursor.getString(cursor.getColumnIndex(OTA_SERVER_LIST));
            cursor.close();
        } else {
            cursor.close();
            return "";
        }
        return t_serverList;
    }

    /**
     * Stores the OTA server get mode as an integer in userinfo.
     */
    public  static void setOTAServerGetMode(Context context,int mode) {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(OTA_SERVER_GET_MODE, mode);
        contentResolver.update(USER_OTA_SERVER_GET_MODE_URI, values, null, null);
        XBHContentProviderImpl.runSystemCmd("sync");
    }

    /**
     * Falls back to 0 on an empty table, like the format getters.
     */
    public  static int getOTAServerGetMode(Context context) {
        int mode = 0;
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(USER_ALL_URI, null, null, null, null);
        if (cursor.moveToFirst()) {
            mode = cursor.getInt(cursor.getColumnIndex(OTA_SERVER_GET_MODE));
            cursor.close();
        } else {
            cursor.close();
            return 0;
        }
        return mode;
    }

    /**
     * Stores the address string in ota_custom_server as given, without checking it.
     */
    public  static void setOTAServerCustomAddress(Context context,String ip) {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(OTA_CUSTOM_SERVER, ip);
        contentResolver.update(USER_OTA_CUSTOM_SERVER_URI, values, null, null);
        XBHContentProviderImpl.runSystemCmd("sync");
    }

    /**
     * Returns the stored address, or "" when userinfo has no row.
     */
    public  static String getOTAServerCustomAddress(Context context) {
        String ip = "";
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(USER_ALL_URI, null, null, null, null);
        if (cursor.moveToFirst()) {
            ip = cursor.getString(cursor.getColumnIndex(OTA_CUSTOM_SERVER));
            cursor.close();
        } else {
            cursor.close();
            return "";
        }
        return ip;
    }

    /**
     * ""+enable yields "true" or "false", the same text the other string-boolean setters write.
     */
    public  static void setAutoLightEnable(Context context,boolean enable) {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(AUTO_LIGHT, ""+enable);
        contentResolver.update(USER_AUTO_LIGHT_URI, values, null, null);
        XBHContentProviderImpl.runSystemCmd("sync");
    }

    /**
     * Returns the raw stored text rather than a boolean, so callers must compare it with "true";
     * "" means userinfo had no row.
     */
    public  static String getAutoLightEnableFromContentProvider(Context context) {
        String enable = "";
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(USER_ALL_URI, null, null, null, null);
        if (cursor.moveToFirst()) {
            enable = cursor.getString(cursor.getColumnIndex(AUTO_LIGHT));
            cursor.close();
        } else {
            cursor.close();
            return "";
        }
        return enable;
    }

    /**
     * Stores the current source index in userinfo; the boot source index lives in a separate
     * column.
     */
    public static void setCurSourceToContentProvider(Context context,int curSourceIndex) {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(SOURCE_INDEX, curSourceIndex);
        contentResolver.update(USER_SOURCE_INDEX_URI, values, null, null);
        XBHContentProviderImpl.runSystemCmd("sync");
    }

    /**
     * Returns -1 on an empty table; otherwise the stored source index.
     */
    public static int  getCurSourceFromContentProvider(Context context) {
        int index = -1;
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(USER_ALL_URI, null, null, null, null);
        if (cursor.moveToFirst()) {
            index = cursor.getInt(cursor.getColumnIndex(SOURCE_INDEX));
            cursor.close();
        } else {
            cursor.close();
            return -1;
        }
        return index;
    }

    /**
     * Writes bootsource_index through USER_BOOTSOURCE_PATH_URI, whose last segment is that column
     * name.
     */
    public static void setCurSourceToBootSource(Context context,int curBootSourceIndex) {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(BOOTSOURCE_INDEX, curBootSourceIndex);
        contentResolver.update(USER_BOOTSOURCE_PATH_URI, values, null, null);
        XBHContentProviderImpl.runSystemCmd("sync");
    }

    /**
     * Reads bootsource_index from the first userinfo row, or returns -1 when there is none.
     */
    public static int  getCurBootSourceFromContentProvider(Context context) {
        int index = -1;
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(USER_ALL_URI, null, null, null, null);
        if (cursor.moveToFirst()) {
            index = cursor.getInt(cursor.getColumnIndex(BOOTSOURCE_INDEX));
            cursor.close();
        } else {
            cursor.close();
            return -1;
        }
        return index;
    }

    /**
     * Shortcut key settings live in others_info_tb, so their getters throw on an empty table
     * instead of returning a fallback.
     */
    public static void setShortcutkeyMode(Context context, int mode) {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(SHORTCUTKEY_MODE, mode);
        contentResolver.update(SHORTCUTKEY_MODE_URI, values, null, null);
        XBHContentProviderImpl.runSystemCmd("sync");
    }

    /**
     * Reads the shortcut mode from the first row of others_info_tb.
     */
    public static int getShortcutkeyMode(Context context) throws Exception {
        int mode = -1;
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(OTHERS_INFO_URI, null, null, null, null);
        if (cursor.moveToFirst()) {
            mode = cursor.getInt(cursor.getColumnIndex(SHORTCUTKEY_MODE));
            cursor.close();
        } else {
            cursor.close();
            throw new Exception("whether the move faild!");
        }
        return mode;
    }
    /**
     * Stores the given int in the shortcutkeyshow column of others_info_tb.
     */
    public static void setShortcutkeyShowCode(Context context, int mode) {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(SHORTCUTKEY_SHOW, mode);
        contentResolver.update(SHORTCUTKEY_SHOW_URI, values, null, null);
        XBHContentProviderImpl.runSystemCmd("sync");
    }

    /**
     * Throws when others_info_tb has no row; otherwise returns the stored int.
     */
    public static int getShortcutkeyShowCode(Context context) throws Exception {
        int mode = -1;
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(OTHERS_INFO_URI, null, null, null, null);
        if (cursor.moveToFirst()) {
            mode = cursor.getInt(cursor.getColumnIndex(SHORTCUTKEY_SHOW));
            cursor.close();
        } else {
            cursor.close();
            throw new Exception("whether the move faild!");
        }
        return mode;
    }

    /**
     * Stores the show-time int unchanged; no unit is set here.
     */
    public static void setShortcutkeyShowTime(Context context, int mode) {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(SHORTCUTKEY_SHOWTIME, mode);
        contentResolver.update(SHORTCUTKEY_SHOWTIME_URI, values, null, null);
        XBHContentProviderImpl.runSystemCmd("sync");
    }

    /**
     * Same throwing read, for the shortcutkey_showtime column.
     */
    public static int getShortcutkeyShowTime(Context context) throws Exception {
        int mode = -1;
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(OTHERS_INFO_URI, null, null, null, null);
        if (cursor.moveToFirst()) {
            mode = cursor.getInt(cursor.getColumnIndex(SHORTCUTKEY_SHOWTIME));
            cursor.close();
        } else {
            cursor.close();
            throw new Exception("whether the move faild!");
        }
        return mode;
    }

    // Always reports that no power-on time is scheduled.
    public static int getNextPowerOnDiff(int index) {
        return -1;
    }

    // No-op: scheduled power-on is not supported.
    public static void setNextPowerOnTime() {
    }
}
