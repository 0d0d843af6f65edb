/*
 * Single entry point that returns Glide request managers, so image loading such as in
 * ZhaozhuanMsgHolder goes through one call.
 */
package com.valrerel.tileshome.config;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * 图片加载入口
 */
public class GlideHelper {

    public static RequestManager getRequestManager(Context context) {
        return Glide.with(context);
    }
}
