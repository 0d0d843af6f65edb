/*
 * Checks for a signed-in user before an action and opens the dialer.
 */
package com.valrerel.tileshome.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.valrerel.tileshome.activity.LoginActivity;

/**
 * 登录检查：未登录时打开登录页
 */
public class LoginUtils {

    public static boolean checkLogin(Context context) {
        // Reads key_had_login from the sp_user_info preferences, default false; on false it opens
        // LoginActivity and returns false, so callers should stop. No NEW_TASK flag is added, so
        // the context should be an Activity.
        if (SpUtils.getBoolean(context, "sp_user_info", "key_had_login", false)) {
            return true;
        }
        context.startActivity(new Intent(context, LoginActivity.class));
        return false;
    }

    /**
     * 打开拨号界面
     */
    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only fills in the dialer and places no call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }
}
