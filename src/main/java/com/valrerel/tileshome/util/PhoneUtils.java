package com.valrerel.tileshome.util;

import android.content.Context;

/**
 * 拨打电话
 */
public class PhoneUtils {

    /**
     * 打开拨号界面
     */
    public static void call(Context context, String phone) {
        LoginUtils.callPhone(context, phone);
    }
}
