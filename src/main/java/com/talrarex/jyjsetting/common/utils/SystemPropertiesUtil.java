package com.talrarex.jyjsetting.common.utils;

import android.os.SystemProperties;

/**
 * 系统属性读写，封装 android.os.SystemProperties。Writing persist.* needs the system uid.
 */
public class SystemPropertiesUtil {

    /**
     * Returns "" when the property is not set.
     */
    public static String get(String key) {
        return SystemProperties.get(key);
    }

    public static String get(String key, String def) {
        return SystemProperties.get(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return SystemProperties.getBoolean(key, def);
    }

    public static void set(String key, String val) {
        SystemProperties.set(key, val);
    }
}
