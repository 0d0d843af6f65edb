/*
 * Static helpers that open the named SharedPreferences file in MODE_PRIVATE on each call and read
 * or write one key. Writes go through apply, so the in-memory value changes at once and the disk
 * write happens in the background.
 */
package com.valrerel.tileshome.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具类：按文件名和键读写
 */
public class SpUtils {

    private static SharedPreferences sp(Context context, String spName) {
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String spName, String key, String defValue) {
        return sp(context, spName).getString(key, defValue);
    }

    public static boolean getBoolean(Context context, String spName, String key, boolean defValue) {
        return sp(context, spName).getBoolean(key, defValue);
    }

    public static void putString(Context context, String spName, String key, String value) {
        sp(context, spName).edit().putString(key, value).apply();
    }

    public static void putBoolean(Context context, String spName, String key, boolean value) {
        sp(context, spName).edit().putBoolean(key, value).apply();
    }

    /**
     * 按值的类型保存（String、boolean、int）
     */
    public static void put(Context context, String spName, String key, Object value) {
        SharedPreferences.Editor editor = sp(context, spName).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            // Anything else, including Long, Float and null, is stored as its String.valueOf text,
            // so null becomes the string "null". An int stored by this method can't be read with
            // getString, which throws ClassCastException on a type mismatch.
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }
}
