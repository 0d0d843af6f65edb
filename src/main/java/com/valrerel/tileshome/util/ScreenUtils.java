/*
 * Returns a rect from the origin with the screen width and a 16:9 height, e.g. a width of 1080
 * gives a height of 607; context must be an Activity.
 */
package com.valrerel.tileshome.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;

public class ScreenUtils {

    public static Rect getScreenRect(Context context){
        int width = ((Activity)context).getWindowManager().getDefaultDisplay().getWidth();
        int height = width * 9 / 16;
        return new Rect(0, 0, width, height);
    }
}
