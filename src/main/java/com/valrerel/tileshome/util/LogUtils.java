/*
 * Wraps android.util.Log so that a null message is printed as the text null.
 */
package com.valrerel.tileshome.util;

import android.util.Log;

/**
 * 日志工具，消息为null时也能打印
 */
public class LogUtils {

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
