// Stand-in for the vendor middleware's settings provider (authority
// xbh.platform.middleware.contentprovider.XBHContentProvider), outside this project. One row per table, in SQLite.
package xbh.platform.middleware;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.util.List;

/**
 * content://AUTHORITY/table is queried for the whole table; content://AUTHORITY/table/column is
 * updated with a ContentValues holding that column, and the change is notified on that Uri.
 */
public class XBHContentProvider extends ContentProvider {

    public static final String AUTHORITY = "xbh.platform.middleware.contentprovider.XBHContentProvider";

    private static final String DB_NAME = "xbh_middleware.db";
    private static final int DB_VERSION = 1;

    /** Per table: its name, then {column, SQL type, default value} for each column. */
    private static final Object[][][] TABLES = {
            {{"userinfo"},
                    {"source_index", "INTEGER", 16},
                    {"bootsource_index", "INTEGER", 16},
                    {"last_used_source_Id", "INTEGER", 16},
                    {"boot_channel_mode", "INTEGER", 0},
                    {"auto_chenge_source", "TEXT", "true"},
                    {"auto_light", "TEXT", "false"},
                    {"wallpaper_index", "INTEGER", 0},
                    {"wallpaper_path", "TEXT", ""},
                    {"lock_passwd", "TEXT", ""},
                    {"lock_pic_path", "TEXT", ""},
                    {"user_code", "TEXT", ""},
                    {"navi_hide_apps", "TEXT", ""},
                    {"home_screen_apps", "TEXT", ""},
                    {"home_date_format", "INTEGER", 0},
                    {"home_time_format", "INTEGER", 0},
                    // NORTH_AMERICA_CHINESE_GERMANY, separated by "_".
                    {"ota_server_list", "TEXT",
                            "http://na.ota.example.com_http://cn.ota.example.com_http://de.ota.example.com"},
                    {"ota_server_get_mode", "INTEGER", 0},
                    {"ota_custom_server", "TEXT", ""}},
            {{"others_info_tb"},
                    {"display_mode", "INTEGER", 0},
                    {"boardoff_automatic_energy_saving", "INTEGER", 0},
                    {"No_operation_enters_standby_time", "INTEGER", 0},
                    {"eye_writing", "TEXT", "false"},
                    {"home_window_display", "TEXT", "false"},
                    {"compass_switch", "TEXT", "false"},
                    {"timer_switch", "TEXT", "false"},
                    {"time_switch_machines_list", "TEXT", ""},
                    {"last_time_clear_screen_shot", "TEXT", ""},
                    {"clear_screen_shot_index", "INTEGER", 0},
                    {"shortcutkey_mode", "INTEGER", 0},
                    {"shortcutkeyshow", "INTEGER", 0},
                    {"shortcutkey_showtime", "INTEGER", 0}},
            {{"count_down"},
                    {"count_down_enable", "INTEGER", 0},
                    {"count_down_event_index", "INTEGER", 0},
                    {"count_down_event", "TEXT", ""},
                    {"count_down_date", "TEXT", ""}},
            {{"sourceCustom_tb"},
                    {"custom_atv_name", "TEXT", ""},
                    {"custom_dvbc_name", "TEXT", ""},
                    {"custom_dtmb_name", "TEXT", ""},
                    {"custom_cvbs1_name", "TEXT", ""},
                    {"custom_cvbs2_name", "TEXT", ""},
                    {"custom_cvbs3_name", "TEXT", ""},
                    {"custom_vga1_name", "TEXT", ""},
                    {"custom_vga2_name", "TEXT", ""},
                    {"custom_ypbpr1_name", "TEXT", ""},
                    {"custom_ypbpr2_name", "TEXT", ""},
                    {"custom_hdmi1_name", "TEXT", ""},
                    {"custom_hdmi2_name", "TEXT", ""},
                    {"custom_hdmi3_name", "TEXT", ""},
                    {"custom_front_hdmi_name", "TEXT", ""},
                    {"custom_ops_name", "TEXT", ""},
                    {"custom_dp_name", "TEXT", ""},
                    {"custom_media_name", "TEXT", ""},
                    {"custom_media2_name", "TEXT", ""},
                    {"custom_scart1_name", "TEXT", ""},
                    {"custom_scart2_name", "TEXT", ""},
                    {"custom_auto_name", "TEXT", ""},
                    {"custom_dvbt_name", "TEXT", ""},
                    {"custom_atsc_name", "TEXT", ""},
                    {"custom_dvbs_name", "TEXT", ""},
                    {"custom_isdbt_name", "TEXT", ""},
                    {"custom_white_board_name", "TEXT", ""}},
    };

    private SQLiteOpenHelper mHelper;

    @Override
    public boolean onCreate() {
        mHelper = new DatabaseHelper(getContext());
        return true;
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            for (Object[][] table : TABLES) {
                StringBuilder sql = new StringBuilder("CREATE TABLE ").append(table[0][0])
                        .append(" (_id INTEGER PRIMARY KEY");
                ContentValues row = new ContentValues();
                for (int i = 1; i < table.length; i++) {
                    String column = (String) table[i][0];
                    sql.append(", ").append(column).append(' ').append(table[i][1]);
                    Object value = table[i][2];
                    if (value instanceof Integer) {
                        row.put(column, (Integer) value);
                    } else {
                        row.put(column, (String) value);
                    }
                }
                db.execSQL(sql.append(')').toString());
                db.insert((String) table[0][0], null, row);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /** The table row for the first path segment; unknown tables are refused. */
    private static Object[][] tableOf(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (!segments.isEmpty()) {
            for (Object[][] table : TABLES) {
                if (table[0][0].equals(segments.get(0))) {
                    return table;
                }
            }
        }
        throw new IllegalArgumentException("Unknown URI " + uri);
    }

    private static boolean hasColumn(Object[][] table, String column) {
        for (int i = 1; i < table.length; i++) {
            if (table[i][0].equals(column)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Object[][] table = tableOf(uri);
        Cursor cursor = mHelper.getReadableDatabase().query((String) table[0][0], projection, selection,
                selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Object[][] table = tableOf(uri);
        for (String column : values.keySet()) {
            if (!hasColumn(table, column)) {
                throw new IllegalArgumentException("Unknown column " + column + " in " + uri);
            }
        }
        int count = mHelper.getWritableDatabase().update((String) table[0][0], values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    /** Each table holds its single row from the start, so rows are neither added nor removed. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("insert " + uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("delete " + uri);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
