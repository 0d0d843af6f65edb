/*
 * Holds the application Context in a static field set in onCreate and reads login data from the
 * "sp_user_info" preferences. getUserToken and getMemberId return defaults while that field is
 * still null. logout marks the user as logged out, overwrites the stored strings and opens
 * LoginActivity.
 */
package com.valrerel.tileshome.config;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.valrerel.tileshome.activity.LoginActivity;
import com.valrerel.tileshome.util.SpUtils;

/**
 * 应用入口：保存全局Context，提供登录用户信息
 */
public class MyApplication extends Application {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * 请求头Authorization的值，未登录时为空串
     */
    public static String getUserToken() {
        if (appContext == null) {
            return "";
        }
        return SpUtils.getString(appContext, "sp_user_info", "key_user_token", "");
    }

    /**
     * 登录用户id（Context已有实例方法getUserId，故另取此名）
     */
    public static long getMemberId() {
        if (appContext == null) {
            return 0;
        }
        // The id is read as an int and widened to long, and 0 comes back when nothing is stored.
        return appContext.getSharedPreferences("sp_user_info", Context.MODE_PRIVATE).getInt("key_user_id", 0);
    }

    /**
     * 登录失效：清除用户信息并打开登录页
     */
    public static void logout(Context context) {
        SpUtils.putBoolean(context, "sp_user_info", "key_had_login", false);
        for (String key : new String[]{"key_user_token", "key_user_phone", "key_user_nick", "key_user_logo", "key_user_reccode"}) {
            SpUtils.putString(context, "sp_user_info", key, "");
        }
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("logout", true);
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed when context is not an Activity, such as
        // the application Context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
