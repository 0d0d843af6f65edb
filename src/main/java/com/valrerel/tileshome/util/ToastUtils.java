/*
 * Shows a short Toast centred on screen with the given context and text; the two methods do
 * exactly the same thing.
 */
package com.valrerel.tileshome.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 在屏幕中央显示短时Toast
 */
public class ToastUtils {

    public static void showToast(Context context, String showContent) {
        Toast toast = Toast.makeText(context,showContent,Toast.LENGTH_SHORT);
        // Zero x and y offsets keep the toast at the exact centre.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showCenterToast(Context context, String showContent){
        Toast toast = Toast.makeText(context,showContent,Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
