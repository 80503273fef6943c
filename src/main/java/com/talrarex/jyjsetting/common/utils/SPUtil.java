package com.talrarex.jyjsetting.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrarex.jyjsetting.networksetting.common.bean.DeviceBean;

import java.util.List;

/**
 * SharedPreferences 工具类。All values live in one file; the type of a value follows the type of
 * the object passed to put, and get returns the type of its default value.
 */
public class SPUtil {

    private static final String FILE_NAME = "setting_share_data";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores String, Integer, Boolean, Float and Long as themselves; any other object is stored as
     * its toString().
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }

    /**
     * Returns the stored value read with the type of defaultObject, or defaultObject when the key
     * is absent. A null default reads the value as a String.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getSp(context);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return sp.getString(key, null);
    }

    public static void remove(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }

    /**
     * Saves the list as one JSON string under key. A null or empty list stores nothing.
     */
    public static <T> void setDataList(Context context, String key, List<T> dataList) {
        if (dataList == null || dataList.size() <= 0) {
            return;
        }
        String strJson = new Gson().toJson(dataList);
        getSp(context).edit().putString(key, strJson).apply();
    }

    /**
     * 获取热点黑名单; null when nothing is stored.
     */
    public static List<DeviceBean> getBlackist(Context context, String key) {
        String strJson = getSp(context).getString(key, null);
        if (strJson == null) {
            return null;
        }
        return new Gson().fromJson(strJson, new TypeToken<List<DeviceBean>>() {
        }.getType());
    }
}
