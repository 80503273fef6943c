/*
 * Shows app-wide toasts through one reused Toast instance, replacing its text instead of stacking
 * new toasts.
 */
package com.talrarex.jyjsetting.common.utils;

import android.widget.Toast;

import com.talrarex.jyjsetting.SystemApplication;

public class ToastUtil {
    private static Toast toast;
    private static String oldMsg;
    private static long curTime;
    private static long preTime;

    public static void showToast(int resId, boolean isLong) {
        showToast(SystemApplication.applicationContext.getResources().getString(resId), isLong);
    }

    /**
     * The duration is fixed when the toast is first built, and later isLong values are ignored. An
     * identical message is shown again only if the clock has moved past preTime. oldMsg is set
     * only in the setText branch, so the first message is not recorded.
     */
    public static void showToast(String msg, boolean isLong) {
        if (toast == null) {
            if (isLong) {
                toast = Toast.makeText(SystemApplication.applicationContext, msg, Toast.LENGTH_LONG);
            } else {
                toast = Toast.makeText(SystemApplication.applicationContext, msg, Toast.LENGTH_SHORT);
            }
            toast.show();
            preTime = System.currentTimeMillis();
        } else {
            curTime = System.currentTimeMillis();
            if (msg.equals(oldMsg)) {
                if (curTime - preTime > 0) {
                    toast.show();
                }
            } else {
                oldMsg = msg;
                toast.setText(msg);
                toast.show();
            }
        }
        preTime = curTime;
    }
}
