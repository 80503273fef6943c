/*
 * Forwards touch-region and touch-state changes to the middleware AIDL interface held statically
 * by SystemApplication. Both region calls use NAVI_SETTING_TOUCH_REGION_ID, so an update and the
 * matching remove target the same id. Every call catches NullPointerException along with
 * RemoteException, so a null interface field or a remote failure is logged instead of thrown.
 */
package com.talrarex.jyjsetting.common.utils;

import android.os.RemoteException;
import android.util.Log;

import com.talrarex.jyjsetting.SystemApplication;

public class TouchUtil {

    public static final int FULL_SCREEN_TOUCH_REGION_ID = 0;
    public static final int FLOAT_BALL_TOUCH_REGION_ID = 1;
    public static final int NAVI_LEFT_TOUCH_REGION_ID = 2;
    public static final int NAVI_RIGHT_TOUCH_REGION_ID = 3;
    public static final int NAVI_SETTING_TOUCH_REGION_ID = 4;
    public static final int NAVI_TIMER_TOUCH_REGION_ID = 5;
    public static final int SCREENCAP_TOUCH_REGION_ID = 6;
    public static final int NAVI_FILEMANAGER_TOUCH_REGION_ID = 7;
    public static final int NAVI_EXPAND_TOUCH_REGION_ID = 8;

    private static final String TAG = "TouchUtil";

    /**
     * The coordinates are passed as the minimum corner, then the maximum corner; nothing checks
     * that min is below max.
     */
    public static void updateTouchRegion(int minX, int minY, int maxX, int maxY) {
        Log.d(TAG, "updateSystemSettingTouchRegion: " + NAVI_SETTING_TOUCH_REGION_ID + " lX:" + minX + " lY:" + minY
                + " rX:" + maxX + " rY:" + maxY);
        try {
            SystemApplication.mMiddleWareAidlInterface.setThroughZoom(NAVI_SETTING_TOUCH_REGION_ID, minX, minY, maxX, maxY);
        } catch (NullPointerException | RemoteException e) {
            Log.e(TAG, "updateTouchRegion: " + e.toString());
        }
    }

    public static void removetTouchRegion() {
        Log.d(TAG, "removeSystemSettingTouchRegion: " + NAVI_SETTING_TOUCH_REGION_ID);
        try {
            SystemApplication.mMiddleWareAidlInterface.deleteThroughZoom(NAVI_SETTING_TOUCH_REGION_ID);
        } catch (NullPointerException | RemoteException e) {
            Log.e(TAG, "removetTouchRegion: " + e.toString());
        }
    }

    public static void disableSourceTouch() {
        Log.d(TAG, "updateTouchState: ");
        try {
            // disableSourceTouch and restoreSourceTouch send the same first argument 2 and differ
            // only in the second, 1 to disable and 0 to restore, so the two calls form a pair.
            SystemApplication.mMiddleWareAidlInterface.updateTouchState(2, 1);
        } catch (NullPointerException | RemoteException e) {
            Log.e(TAG, "disableSourceTouch: " + e.toString());
        }
    }

    public static void restoreSourceTouch() {
        Log.d(TAG, "updateTouchState: ");
        try {
            SystemApplication.mMiddleWareAidlInterface.updateTouchState(2, 0);
        } catch (NullPointerException | RemoteException e) {
            Log.e(TAG, "restoreSourceTouch: " + e.toString());
        }
    }
}
