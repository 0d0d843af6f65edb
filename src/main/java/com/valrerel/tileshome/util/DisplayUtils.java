/*
 * Pass-through that returns DimenUtils.getRealDisplayMetrics for the given context, giving callers
 * screen width and height.
 */
package com.valrerel.tileshome.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕显示参数
 */
public class DisplayUtils {

    /**
     * 获取屏幕宽高等显示参数
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        return DimenUtils.getRealDisplayMetrics(context);
    }
}
