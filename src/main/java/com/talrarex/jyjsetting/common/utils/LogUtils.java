package com.talrarex.jyjsetting.common.utils;

import android.util.Log;

/**
 * 日志工具类，统一输出到 android.util.Log
 */
public class LogUtils {

    /**
     * Set to false to silence every log of the app at once.
     */
    private static final boolean IS_DEBUG = true;

    public static void d(String tag, String msg) {
        if (IS_DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (IS_DEBUG) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (IS_DEBUG) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
