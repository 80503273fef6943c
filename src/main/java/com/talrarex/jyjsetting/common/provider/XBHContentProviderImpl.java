/*
 * Reads and writes device settings held by a content provider, using one table of user settings,
 * one table of custom display names for input sources, and a separate table path for the standby
 * timeout. Every setter follows the same path: it builds a ContentValues with a single entry whose
 * key is the column name, calls update on a URI that ends in that same column name, and then
 * starts the shell command "sync" through runSystemCmd. Every getter queries a whole table with no
 * projection or selection, reads one column from the first row only, and closes the cursor before
 * returning. The class has no instance state, so every method is static and reaches the resolver
 * through the Context it is given. The two custom-name methods share one source-id-to-column
 * mapping and must be changed together.
 */
package com.talrarex.jyjsetting.common.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.IOException;

public class XBHContentProviderImpl {
    /**
     * Authority segment that every URI in this class is built from, so changing it redirects all
     * reads and writes at once.
     */
    public static final String AUTOHORITY = "xbh.platform.middleware.contentprovider.XBHContentProvider";
    public static final String TUSERNAME = "userinfo";
    /**
     * Each column constant is used in two places: setters use it both as the ContentValues key and
     * as the last URI segment, and getters look it up with getColumnIndex, so a rename has to
     * match the provider's column name in both places.
     */
    public static final String SOURCE_INDEX = "source_index";
    public static final String AUTO_CHANGE_SOURCE = "auto_chenge_source";
    public static final String BOOT_CHANNEL_MODE = "boot_channel_mode";

    public static final String BOOTSOURCE_INDEX = "bootsource_index";
    public static final String WALLPAPER_INDEX = "wallpaper_index";
    public static final String WALLPAPER_PATH = "wallpaper_path";
    public static final String AUTO_LIGHT = "auto_light";
    public static final String LOCK_PASSWD = "lock_passwd";
    public static final String LOCK_PIC_PATH = "lock_pic_path";
    public static final String USERCODE = "user_code";
    public static final String NAVI_HIDE_APPS = "navi_hide_apps";
    public static final String HOME_SCREEN_APPS = "home_screen_apps";
    public static final String HOME_DATE_FORMAT = "home_date_format";
    public static final String HOME_TIME_FORMAT = "home_time_format";
    public static final String LOCK_PASSWD_ENABLE = "lock_passwd_enable";
    public static final String LAST_USED_SOURCE_ID = "last_used_source_Id";

    /**
     * Table path for the standby timeout; NO_OPERATION_ENTERS_STANDBY_TIME_URI is built from this
     * segment rather than from TUSERNAME, so that value lives outside the user settings table.
     */
    public static final String OTHERS_INFO = "others_info_tb";
    public static final String NO_OPERATION_ENTERS_STANDBY_TIME = "No_operation_enters_standby_time";

    /**
     * Columns for how the OTA server is chosen, a custom server address and a list of servers; the
     * list has a table-level reader in this class but no per-column write path in its methods.
     */
    public static final String OTA_SERVER_GET_MODE = "ota_server_get_mode";
    public static final String OTA_CUSTOM_SERVER = "ota_custom_server";
    public static final String OTA_SERVER_LIST = "ota_server_list";


    /**
     * Table-level URI with no column segment; every getter except getCustomSourceNameBySourceID
     * queries it and picks its one column out of the first row.
     */
    public static final Uri USER_ALL_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ TUSERNAME);
    /**
     * Per-column URIs like this one are only passed to update; reads never use them.
     */
    public static final Uri USER_SOURCE_INDEX_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ TUSERNAME +"/" +SOURCE_INDEX);

    public static final Uri USER_BOOTSOURCE_PATH_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ TUSERNAME +"/" +BOOTSOURCE_INDEX);

    public static final Uri USER_WALLPAPER_INDEX_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ TUSERNAME +"/" +WALLPAPER_INDEX);
    public static final Uri USER_WALLPAPER_PATH_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ TUSERNAME +"/" +WALLPAPER_PATH);
    public static final Uri USER_AUTO_LIGHT_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ TUSERNAME +"/" +AUTO_LIGHT);
    public static final Uri USER_LOCK_PASSWD_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ TUSERNAME +"/" +LOCK_PASSWD);
    public static final Uri USER_LOCK_PIC_PATH_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ TUSERNAME +"/" +LOCK_PIC_PATH);
    public static final Uri USER_USERCODE_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ TUSERNAME +"/" +USERCODE);

    public static final Uri USER_NAVI_HIDE_APPS_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ TUSERNAME +"/" +NAVI_HIDE_APPS);
    public static final Uri USER_HOME_SCREEN_APPS_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ TUSERNAME +"/" +HOME_SCREEN_APPS);
    public static final Uri USER_HOME_DATE_FORMAT_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ TUSERNAME +"/" +HOME_DATE_FORMAT);
    public static final Uri USER_HOME_TIME_FORMAT_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ TUSERNAME +"/" +HOME_TIME_FORMAT);
    public static final Uri USER_OTA_SERVER_LIST_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ TUSERNAME +"/" +OTA_SERVER_LIST);
    public static final Uri USER_LOCK_PASSWD_ENABLE_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ TUSERNAME +"/" + LOCK_PASSWD_ENABLE);
    public static final Uri USER_AUTO_CHANGE_SOURCE_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ TUSERNAME +"/" + AUTO_CHANGE_SOURCE);
    public static final Uri USER_BOOT_CHANNEL_MODE_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ TUSERNAME+"/"+BOOT_CHANNEL_MODE);
    public static final Uri LAST_USED_SOURCE_ID_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ TUSERNAME +"/" +LAST_USED_SOURCE_ID);

    /**
     * Second table, holding one custom display name per input source; its columns are picked by a
     * numeric source id in setCustomSourceNameBySourceID and getCustomSourceNameBySourceID.
     */
    public static final String SOURCCUSTOMTB_NAME = "sourceCustom_tb";
    public static final String CUSTOM_ATV_NAME = "custom_atv_name";
    public static final String CUSTOM_DVBC_NAME = "custom_dvbc_name";
    public static final String CUSTOM_DTMB_NAME = "custom_dtmb_name";
    public static final String CUSTOM_CVBS1_NAME = "custom_cvbs1_name";
    public static final String CUSTOM_CVBS2_NAME = "custom_cvbs2_name";
    public static final String CUSTOM_CVBS3_NAME = "custom_cvbs3_name";
    public static final String CUSTOM_VGA1_NAME = "custom_vga1_name";
    public static final String CUSTOM_VGA2_NAME = "custom_vga2_name";
    public static final String CUSTOM_YPBPR1_NAME = "custom_ypbpr1_name";
    public static final String CUSTOM_YPBPR2_NAME = "custom_ypbpr2_name";
    public static final String CUSTOM_HDMI1_NAME = "custom_hdmi1_name";
    public static final String CUSTOM_HDMI2_NAME = "custom_hdmi2_name";
    public static final String CUSTOM_HDMI3_NAME = "custom_hdmi3_name";
    public static final String CUSTOM_FRONT_HDMI_NAME = "custom_front_hdmi_name";
    public static final String CUSTOM_OPS_NAME = "custom_ops_name";
    public static final String CUSTOM_DP_NAME = "custom_dp_name";
    public static final String CUSTOM_MEDIA_NAME = "custom_media_name";
    public static final String CUSTOM_MEDIA2_NAME = "custom_media2_name";
    public static final String CUSTOM_SCART1_NAME = "custom_scart1_name";
    public static final String CUSTOM_SCART2_NAME = "custom_scart2_name";
    public static final String CUSTOM_AUTO_NAME = "custom_auto_name";
    public static final String CUSTOM_DVBT_NAME = "custom_dvbt_name";
    public static final String CUSTOM_ATSC_NAME = "custom_atsc_name";
    public static final String CUSTOM_DVBS_NAME = "custom_dvbs_name";
    public static final String CUSTOM_ISDBT_NAME = "custom_isdbt_name";
    public static final String CUSTOM_WHITE_BOARD_NAME = "custom_white_board_name";


    /**
     * Table-level URI queried by getCustomSourceNameBySourceID; the per-name URIs that follow are
     * the ones used for updates.
     */
    public static final Uri SOURCCUSTOMTB_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ SOURCCUSTOMTB_NAME);
    public static final Uri CUSTOM_ATV_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ SOURCCUSTOMTB_NAME +"/" +CUSTOM_ATV_NAME);
    public static final Uri CUSTOM_DVBC_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ SOURCCUSTOMTB_NAME +"/" +CUSTOM_DVBC_NAME);
    public static final Uri CUSTOM_DTMB_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ SOURCCUSTOMTB_NAME +"/" +CUSTOM_DTMB_NAME);
    public static final Uri CUSTOM_CVBS1_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ SOURCCUSTOMTB_NAME +"/" +CUSTOM_CVBS1_NAME);
    public static final Uri CUSTOM_CVBS2_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ SOURCCUSTOMTB_NAME +"/" +CUSTOM_CVBS2_NAME);
    public static final Uri CUSTOM_CVBS3_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ SOURCCUSTOMTB_NAME +"/" +CUSTOM_CVBS3_NAME);
    public static final Uri CUSTOM_VGA1_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ SOURCCUSTOMTB_NAME +"/" +CUSTOM_VGA1_NAME);
    public static final Uri CUSTOM_VGA2_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ SOURCCUSTOMTB_NAME +"/" +CUSTOM_VGA2_NAME);
    public static final Uri CUSTOM_YPBPR1_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ SOURCCUSTOMTB_NAME +"/" +CUSTOM_YPBPR1_NAME);
    public static final Uri CUSTOM_YPBPR2_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ SOURCCUSTOMTB_NAME +"/" +CUSTOM_YPBPR2_NAME);
    public static final Uri CUSTOM_HDMI1_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ SOURCCUSTOMTB_NAME +"/" +CUSTOM_HDMI1_NAME);
    public static final Uri CUSTOM_HDMI2_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ SOURCCUSTOMTB_NAME +"/" +CUSTOM_HDMI2_NAME);
    public static final Uri CUSTOM_HDMI3_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ SOURCCUSTOMTB_NAME +"/" +CUSTOM_HDMI3_NAME);
    public static final Uri CUSTOM_FRONT_HDMI_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ SOURCCUSTOMTB_NAME +"/" +CUSTOM_FRONT_HDMI_NAME);
    public static final Uri CUSTOM_OPS_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ SOURCCUSTOMTB_NAME +"/" +CUSTOM_OPS_NAME);
    public static final Uri CUSTOM_DP_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ SOURCCUSTOMTB_NAME +"/" +CUSTOM_DP_NAME);
    public static final Uri CUSTOM_MEDIA_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ SOURCCUSTOMTB_NAME +"/" +CUSTOM_MEDIA_NAME);
    public static final Uri CUSTOM_MEDIA2_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ SOURCCUSTOMTB_NAME +"/" +CUSTOM_MEDIA2_NAME);
    public static final Uri CUSTOM_SCART1_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ SOURCCUSTOMTB_NAME +"/" +CUSTOM_SCART1_NAME);
    public static final Uri CUSTOM_SCART2_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ SOURCCUSTOMTB_NAME +"/" +CUSTOM_SCART2_NAME);
    public static final Uri CUSTOM_AUTO_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ SOURCCUSTOMTB_NAME +"/" +CUSTOM_AUTO_NAME);
    public static final Uri CUSTOM_DVBT_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ SOURCCUSTOMTB_NAME +"/" +CUSTOM_DVBT_NAME);
    public static final Uri CUSTOM_ATSC_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ SOURCCUSTOMTB_NAME +"/" +CUSTOM_ATSC_NAME);
    public static final Uri CUSTOM_DVBS_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ SOURCCUSTOMTB_NAME +"/" +CUSTOM_DVBS_NAME);
    public static final Uri CUSTOM_ISDBT_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ SOURCCUSTOMTB_NAME +"/" +CUSTOM_ISDBT_NAME);
    public static final Uri CUSTOM_WHITE_BOARD_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ SOURCCUSTOMTB_NAME +"/" +CUSTOM_WHITE_BOARD_NAME);

        /**
         * These two URIs are under the user settings table, TUSERNAME, like the earlier per-column
         * URIs, even though they are declared after the custom-name block.
         */
        public static final Uri USER_OTA_CUSTOM_SERVER_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ TUSERNAME +"/" +OTA_CUSTOM_SERVER);
        public static final Uri USER_OTA_SERVER_GET_MODE_URI = Uri.parse( "content://"+AUTOHORITY +"/"+ TUSERNAME +"/" +OTA_SERVER_GET_MODE);
    //the time of standby param
    public static final Uri NO_OPERATION_ENTERS_STANDBY_TIME_URI = Uri.parse("content://" + AUTOHORITY + "/" + OTHERS_INFO + "/" + NO_OPERATION_ENTERS_STANDBY_TIME);

    //记录上次使用的信号源
    public static void setLastUsedSourceId(Context context, int sourceId) {
        //利用contentProvider改变状态
        ContentResolver resolver = context.getContentResolver();
        // The ContentValues carries exactly one entry keyed by the column; update gets no
        // selection or selection arguments, so the URI is the only thing that tells the provider
        // what to change.
        ContentValues values = new ContentValues();
        values.put(LAST_USED_SOURCE_ID, sourceId);
        // The row count that update returns is ignored, so this setter gives the caller no sign of
        // whether anything was written.
        resolver.update(LAST_USED_SOURCE_ID_URI, values, null, null);
        // Runs "sync" after the write so that file-system buffers are flushed; runSystemCmd does
        // not wait for the process, so the flush may still be running when this method returns.
        runSystemCmd("sync");
    }
    /**
     * Queries the whole user settings table with a null projection and reads LAST_USED_SOURCE_ID
     * from the first row; an empty result throws a plain Exception, so callers must catch it
     * instead of testing for a default value.
     */
    public static int getLastUsedSourceId(Context context) throws Exception {
        Cursor cursor = context.getContentResolver().query(
                USER_ALL_URI, null, null, null, null);
        // moveToFirst returns false when the cursor has no rows; the cursor is closed before
        // throwing so that it is released on this path too.
        if (!cursor.moveToFirst()) {
            cursor.close();
            throw new Exception("whether the move faild!");
        }

        // The column is located by name because a null projection leaves the column order to the
        // provider.
        int lastSourceId = cursor.getInt(cursor
                .getColumnIndex(LAST_USED_SOURCE_ID));
        // The value has to be read before close, because reading from a closed cursor fails.
        cursor.close();
        return lastSourceId;
    }
    //来开机频道模式
    public static void setBootChannelMode(Context context, int mode) {
        //利用contentProvider改变状态
        ContentResolver resolver = context.getContentResolver();
        // The mode is stored exactly as given, without any range check; validating it is up to the
        // caller.
        ContentValues values = new ContentValues();
        values.put(BOOT_CHANNEL_MODE, mode);
        resolver.update(USER_BOOT_CHANNEL_MODE_URI, values, null, null);
        runSystemCmd("sync");
    }
    //来开机频道模式
    public static int getBootChannelMode(Context context) throws Exception {
        Cursor cursor = context.getContentResolver().query(
                USER_ALL_URI, null, null, null, null);
        // Like getLastUsedSourceId, an empty table throws rather than returning a default mode.
        if (!cursor.moveToFirst()) {
            cursor.close();
            throw new Exception("whether the move faild!");
        }

        int channelMode = cursor.getInt(cursor
                .getColumnIndex(BOOT_CHANNEL_MODE));
        cursor.close();
        return channelMode;
    }

    public static void setAutoChangeSourceEnable(Context context, boolean enable) {
        //利用contentProvider改变状态
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        // The flag is stored as the text "true" or "false", not as a number, and
        // getAutoChangeSourceEnable compares that text.
        values.put(AUTO_CHANGE_SOURCE, enable ? "true" : "false");
        resolver.update(USER_AUTO_CHANGE_SOURCE_URI, values, null, null);
        runSystemCmd("sync");
    }
    public static boolean getAutoChangeSourceEnable(Context context) throws Exception {
        Cursor cursor = context.getContentResolver().query(
                USER_ALL_URI, null, null, null, null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            throw new Exception("whether the move faild!");
        }

        // Read as a string so that it can be matched against the text written by
        // setAutoChangeSourceEnable.
        String enable = cursor.getString(cursor
                .getColumnIndex(AUTO_CHANGE_SOURCE));
        cursor.close();
        // Only the exact, case-sensitive text "true" reads as enabled; null, "TRUE" or any other
        // value reads as false.
        return enable != null && enable.equals("true");
    }

    /**
     * Writes SOURCE_INDEX, the value that getCurSourceFromContentProvider reads back.
     */
    public static void setCurSourceToContentProvider(
            Context context, int sourceIndex) {
        //利用contentProvider改变状态
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(SOURCE_INDEX, sourceIndex);
        resolver.update(USER_SOURCE_INDEX_URI, values, null, null);
        runSystemCmd("sync");
    }

    /**
     * Unlike the getters that throw, this one returns -1 when the table is empty, so a stored -1
     * and an empty table look the same to the caller.
     */
    public static int getCurSourceFromContentProvider(Context context) {
        Cursor cursor = context.getContentResolver().query(
                USER_ALL_URI, null, null, null, null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return -1;
        }

        int curSource = cursor.getInt(cursor
                .getColumnIndex(SOURCE_INDEX));
        cursor.close();
        return curSource;
    }

    /**
     * Writes BOOTSOURCE_INDEX through USER_BOOTSOURCE_PATH_URI, whose last segment is the
     * bootsource_index column despite its name.
     */
    public static void setCurSourceToBootSource(
            Context context, int bootSourceIndex) {
        //利用contentProvider改变状态
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(BOOTSOURCE_INDEX, bootSourceIndex);
        resolver.update(USER_BOOTSOURCE_PATH_URI, values, null, null);
        runSystemCmd("sync");
    }

    /**
     * Returns -1 on an empty table, with the same ambiguity as getCurSourceFromContentProvider.
     */
    public static int getCurBootSourceFromContentProvider(Context context) {
        Cursor cursor = context.getContentResolver().query(
                USER_ALL_URI, null, null, null, null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return -1;
        }

        int curBootSource = cursor.getInt(cursor
                .getColumnIndex(BOOTSOURCE_INDEX));
        cursor.close();
        return curBootSource;
    }
    public static void setAutoLightEnable(Context context, boolean enable) {
        //利用contentProvider改变状态
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        // Adding "" turns the boolean into the text "true" or "false", the same text
        // setAutoChangeSourceEnable stores.
        values.put(AUTO_LIGHT, enable + "");
        resolver.update(USER_AUTO_LIGHT_URI, values, null, null);
        runSystemCmd("sync");
    }
    /**
     * Returns the stored text without parsing it, and "" when the table is empty, so the caller
     * must turn "true" or "false" into a boolean and also handle "".
     */
    public static String getAutoLightEnableFromContentProvider(Context context) {
        Cursor cursor = context.getContentResolver().query(
                USER_ALL_URI, null, null, null, null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return "";
        }

        String enabled = cursor.getString(cursor
                .getColumnIndex(AUTO_LIGHT));
        cursor.close();
        return enabled;
    }


    public static void setUsercode(Context context, String usercode) {
        //利用contentProvider改变状态
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        // Adding "" turns a null argument into the four-character text "null", so null is never
        // stored as such through this setter.
        values.put(USERCODE, usercode + "");
        resolver.update(USER_USERCODE_URI, values, null, null);
        runSystemCmd("sync");
    }
    /**
     * Returns "" for an empty table; otherwise it returns whatever getString gives for the column.
     */
    public static String getUsercodeFromContentProvider(Context context) {
        Cursor cursor = context.getContentResolver().query(
                USER_ALL_URI, null, null, null, null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return "";
        }

        String usercodeString = cursor.getString(cursor
                .getColumnIndex(USERCODE));
        cursor.close();
        return usercodeString;
    }



    /**
     * Maps a numeric source id to one custom-name column and its per-column URI, and writes the
     * name there; ids 0 to 24 and -2 are handled, and any other id writes nothing.
     */
    public static void setCustomSourceNameBySourceID(
            Context context,
            String customSourceName, int sourceId) {
        //利用contentProvider改变状态
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        // Example: sourceId 10 selects CUSTOM_HDMI1_NAME as the key and CUSTOM_HDMI1_URI as the
        // target; every case ends with break, so exactly one column is updated.
        switch (sourceId) {
            case 0: {
                values.put(CUSTOM_ATV_NAME, customSourceName);
                resolver.update(CUSTOM_ATV_URI, values, null, null);
            }
            break;
            case 1: {
                values.put(CUSTOM_DVBC_NAME, customSourceName);
                resolver.update(CUSTOM_DVBC_URI, values, null, null);
            }
            break;
            case 2: {
                values.put(CUSTOM_DTMB_NAME, customSourceName);
                resolver.update(CUSTOM_DTMB_URI, values, null, null);
            }
            break;
            case 3: {
                values.put(CUSTOM_CVBS1_NAME, customSourceName);
                resolver.update(CUSTOM_CVBS1_URI, values, null, null);
            }
            break;
            case 4: {
                values.put(CUSTOM_CVBS2_NAME, customSourceName);
                resolver.update(CUSTOM_CVBS2_URI, values, null, null);
            }
            break;
            case 5: {
                values.put(CUSTOM_CVBS3_NAME, customSourceName);
                resolver.update(CUSTOM_CVBS3_URI, values, null, null);
            }
            break;
            case 6: {
                values.put(CUSTOM_VGA1_NAME, customSourceName);
                resolver.update(CUSTOM_VGA1_URI, values, null, null);
            }
            break;
            case 7: {
                values.put(CUSTOM_VGA2_NAME, customSourceName);
                resolver.update(CUSTOM_VGA2_URI, values, null, null);
            }
            break;
            case 8: {
                values.put(CUSTOM_YPBPR1_NAME, customSourceName);
                resolver.update(CUSTOM_YPBPR1_URI, values, null, null);
            }
            break;
            case 9: {
                values.put(CUSTOM_YPBPR2_NAME, customSourceName);
                resolver.update(CUSTOM_YPBPR2_URI, values, null, null);
            }
            break;
            case 10: {
                values.put(CUSTOM_HDMI1_NAME, customSourceName);
                resolver.update(CUSTOM_HDMI1_URI, values, null, null);
            }
            break;
            case 11: {
                values.put(CUSTOM_HDMI2_NAME, customSourceName);
                resolver.update(CUSTOM_HDMI2_URI, values, null, null);
            }
            break;
            case 12: {
                values.put(CUSTOM_HDMI3_NAME, customSourceName);
                resolver.update(CUSTOM_HDMI3_URI, values, null, null);
            }
            break;
            case 13: {
                values.put(CUSTOM_FRONT_HDMI_NAME, customSourceName);
                resolver.update(CUSTOM_FRONT_HDMI_URI, values, null, null);
            }
            break;
            case 14: {
                values.put(CUSTOM_OPS_NAME, customSourceName);
                resolver.update(CUSTOM_OPS_URI, values, null, null);
            }
            break;
            case 15: {
                values.put(CUSTOM_DP_NAME, customSourceName);
                resolver.update(CUSTOM_DP_URI, values, null, null);
            }
            break;
            case 16: {
                values.put(CUSTOM_MEDIA_NAME, customSourceName);
                resolver.update(CUSTOM_MEDIA_URI, values, null, null);
            }
            break;
            case 17: {
                values.put(CUSTOM_MEDIA2_NAME, customSourceName);
                resolver.update(CUSTOM_MEDIA2_URI, values, null, null);
            }
            break;
            case 18: {
                values.put(CUSTOM_SCART1_NAME, customSourceName);
                resolver.update(CUSTOM_SCART1_URI, values, null, null);
            }
            break;
            case 19: {
                values.put(CUSTOM_SCART2_NAME, customSourceName);
                resolver.update(CUSTOM_SCART2_URI, values, null, null);
            }
            break;
            case 20: {
                values.put(CUSTOM_AUTO_NAME, customSourceName);
                resolver.update(CUSTOM_AUTO_URI, values, null, null);
            }
            break;
            case 21: {
                values.put(CUSTOM_DVBT_NAME, customSourceName);
                resolver.update(CUSTOM_DVBT_URI, values, null, null);
            }
            break;
            case 22: {
                values.put(CUSTOM_ATSC_NAME, customSourceName);
                resolver.update(CUSTOM_ATSC_URI, values, null, null);
            }
            break;
            case 23: {
                values.put(CUSTOM_DVBS_NAME, customSourceName);
                resolver.update(CUSTOM_DVBS_URI, values, null, null);
            }
            break;
            case 24: {
                values.put(CUSTOM_ISDBT_NAME, customSourceName);
                resolver.update(CUSTOM_ISDBT_URI, values, null, null);
            }
            break;
            // white board
            case -2: {
                values.put(CUSTOM_WHITE_BOARD_NAME, customSourceName);
                resolver.update(CUSTOM_WHITE_BOARD_URI, values, null, null);
            }
            break;
            // An unknown id leaves values empty and makes no update call, but execution still
            // reaches the sync below.
            default:
                break;
        }
        // Runs once after the switch, whichever case matched, including the default case.
        runSystemCmd("sync");
    }

    /**
     * Reads the first row of the custom-names table and returns one column, chosen by the same id
     * mapping the setter uses; an empty table throws, and the two switches must stay in step or
     * names get written to one column and read from another.
     */
    public static String getCustomSourceNameBySourceID(Context context, int sourceId) throws Exception {
        Cursor cursor = context.getContentResolver().query(
                SOURCCUSTOMTB_URI, null, null, null, null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            throw new Exception("whether the move faild!");
        }

        // Starting from "" means an id with no case returns the empty string, while a matched
        // column returns whatever getString gives.
        String cutomName = "";
        // Example: sourceId 22 reads CUSTOM_ATSC_NAME, and -2 reads CUSTOM_WHITE_BOARD_NAME.
        switch (sourceId) {
            case 0:
                cutomName = cursor.getString(cursor
                        .getColumnIndex(CUSTOM_ATV_NAME));
                break;
            case 1:
                cutomName = cursor.getString(cursor
                        .getColumnIndex(CUSTOM_DVBC_NAME));
                break;
            case 2: {
                cutomName = cursor.getString(cursor
                        .getColumnIndex(CUSTOM_DTMB_NAME));
            }
            break;
            case 3: {
                cutomName = cursor.getString(cursor
                        .getColumnIndex(CUSTOM_CVBS1_NAME));
            }
            break;
            case 4: {
                cutomName = cursor.getString(cursor
                        .getColumnIndex(CUSTOM_CVBS2_NAME));
            }
            break;
            case 5: {
                cutomName = cursor.getString(cursor
                        .getColumnIndex(CUSTOM_CVBS3_NAME));
            }
            break;
            case 6: {
                cutomName = cursor.getString(cursor
                        .getColumnIndex(CUSTOM_VGA1_NAME));
            }
            break;
            case 7: {
                cutomName = cursor.getString(cursor
                        .getColumnIndex(CUSTOM_VGA2_NAME));
            }
            break;
            case 8: {
                cutomName = cursor.getString(cursor
                        .getColumnIndex(CUSTOM_YPBPR1_NAME));
            }
            break;
            case 9: {
                cutomName = cursor.getString(cursor
                        .getColumnIndex(CUSTOM_YPBPR2_NAME));
            }
            break;
            case 10: {
                cutomName = cursor.getString(cursor
                        .getColumnIndex(CUSTOM_HDMI1_NAME));
            }
            break;
            case 11: {
                cutomName = cursor.getString(cursor
                        .getColumnIndex(CUSTOM_HDMI2_NAME));
            }
            break;
            case 12: {
                cutomName = cursor.getString(cursor
                        .getColumnIndex(CUSTOM_HDMI3_NAME));
            }
            break;
            case 13: {
                cutomName = cursor.getString(cursor
                        .getColumnIndex(CUSTOM_FRONT_HDMI_NAME));
            }
            break;
            case 14: {
                cutomName = cursor.getString(cursor
                        .getColumnIndex(CUSTOM_OPS_NAME));
            }
            break;
            case 15: {
                cutomName = cursor.getString(cursor
                        .getColumnIndex(CUSTOM_DP_NAME));
            }
            break;
            case 16: {
                cutomName = cursor.getString(cursor
                        .getColumnIndex(CUSTOM_MEDIA_NAME));
            }
            break;
            case 17: {
                cutomName = cursor.getString(cursor
                        .getColumnIndex(CUSTOM_MEDIA2_NAME));
            }
            break;
            case 18: {
                cutomName = cursor.getString(cursor
                        .getColumnIndex(CUSTOM_SCART1_NAME));
            }
            break;
            case 19: {
                cutomName = cursor.getString(cursor
                        .getColumnIndex(CUSTOM_SCART2_NAME));
            }
            break;
            case 20: {
                cutomName = cursor.getString(cursor
                        .getColumnIndex(CUSTOM_AUTO_NAME));
            }
            break;
            case 21: {
                cutomName = cursor.getString(cursor
                        .getColumnIndex(CUSTOM_DVBT_NAME));
            }
            break;
            case 22: {
                cutomName = cursor.getString(cursor
                        .getColumnIndex(CUSTOM_ATSC_NAME));
            }
            break;
            case 23: {
                cutomName = cursor.getString(cursor
                        .getColumnIndex(CUSTOM_DVBS_NAME));
            }
            break;
            case 24: {
                cutomName = cursor.getString(cursor
                        .getColumnIndex(CUSTOM_ISDBT_NAME));
            }
            break;
            // white board
            case -2: {
                cutomName = cursor.getString(cursor
                        .getColumnIndex(CUSTOM_WHITE_BOARD_NAME));
            }
            break;
            default:
                break;
        }

        // Closed after the switch, so the cursor is released for matched and unmatched ids alike.
        cursor.close();
        return cutomName;
    }


    /**
     * Starts the command through Runtime.exec and returns at once, without waiting for it, reading
     * its output or checking its exit code; exec splits the string on whitespace, so a command
     * with spaces is run as a program plus arguments.
     */
    public static void runSystemCmd(String cmd) {
        try {
            Runtime.getRuntime().exec(cmd);
        } catch (IOException e) {
            // The IOException is printed and swallowed, so a setter never fails because the
            // command could not start, and none of the setters has to declare a checked exception.
            e.printStackTrace();
        }
    }



    /**
     * The path is put into the ContentValues exactly as given and sent to the lock-picture column
     * URI.
     */
    public static void setLockPictruePath(Context context, String path) {
        //利用contentProvider改变状态
        ContentResolver resolver = context.getContentResolver();
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(LOCK_PIC_PATH, path);
        resolver.update(USER_LOCK_PIC_PATH_URI, values, null, null);
        runSystemCmd("sync");
    }
    /**
     * Returns "" when the table is empty, and otherwise the stored path text.
     */
    public static String getLockPicturePath(Context context) {
        Cursor cursor = context.getContentResolver().query(
                USER_ALL_URI, null, null, null, null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return "";
        }
        String pictruePath = cursor.getString(cursor
                .getColumnIndex(LOCK_PIC_PATH));
        cursor.close();
        return pictruePath;
    }

    /**
     * Reads OTA_SERVER_LIST from the first row of the user settings table and returns "" when the
     * table is empty.
     */
    public static String getFixedOTAServerList(Context context) {
        Cursor cursor = context.getContentResolver().query(
                USER_ALL_URI, null, null, null, null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return "";
        }
        String serverList = cursor.getString(cursor
                .getColumnIndex(OTA_SERVER_LIST));
        cursor.close();
        return serverList;
    }

    /**
     * Stores the mode as an int with no range check, using the same pattern as the other setters.
     */
    public static void setOTAServerGetMode(Context context, int serverMode) {
        //利用contentProvider改变状态
        ContentResolver resolver = context.getContentResolver();
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(OTA_SERVER_GET_MODE, serverMode);
        resolver.update(USER_OTA_SERVER_GET_MODE_URI, values, null, null);
        runSystemCmd("sync");
    }
    /**
     * Returns 0 when the table is empty, so an empty table reads the same as a stored mode of 0.
     */
    public static int getOTAServerGetMode(Context context) {
        Cursor cursor = context.getContentResolver().query(
                USER_ALL_URI, null, null, null, null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return 0;
        }
        int serverMode = cursor.getInt(cursor
                .getColumnIndex(OTA_SERVER_GET_MODE));
        cursor.close();
        return serverMode;
    }

    /**
     * Stores the address text as given under the OTA_CUSTOM_SERVER column.
     */
    public static void setOTAServerCustomAddress(Context context, String customAddress) {
        //利用contentProvider改变状态
        ContentResolver resolver = context.getContentResolver();
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(OTA_CUSTOM_SERVER, customAddress);
        resolver.update(USER_OTA_CUSTOM_SERVER_URI, values, null, null);
        runSystemCmd("sync");
    }
    /**
     * Returns "" when the table is empty, and otherwise the stored address text.
     */
    public static String getOTAServerCustomAddress(Context context) {
        Cursor cursor = context.getContentResolver().query(
                USER_ALL_URI, null, null, null, null);
        if (!cursor.moveToFirst()) {
            cursor.close();
            return "";
        }
        String pictruePath = cursor.getString(cursor
                .getColumnIndex(OTA_CUSTOM_SERVER));
        cursor.close();
        return pictruePath;
    }

    /**
     * Writes through NO_OPERATION_ENTERS_STANDBY_TIME_URI, which points into the OTHERS_INFO table
     * rather than the user settings table that the other setters use.
     */
    public static void setNoOperationEntersStandbyTime(Context context, long value) {
        //利用contentProvider改变状态
        ContentResolver resolver = context.getContentResolver();
        android.content.ContentValues values = new android.content.ContentValues();
        // The long is boxed and stored as a Long, so the column receives an integer value rather
        // than text.
        values.put(NO_OPERATION_ENTERS_STANDBY_TIME,value);
        resolver.update(NO_OPERATION_ENTERS_STANDBY_TIME_URI,values, null, null);
        runSystemCmd("sync");
    }
}
