/*
 * Adapts the banner library's ImageLoader to Glide: each slide's path object goes unchanged to
 * load, so Glide resolves a String or an Integer.
 */
package com.valrerel.tileshome.util;

import android.content.Context;
import android.widget.ImageView;

import com.valrerel.tileshome.config.GlideHelper;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图图片加载：path为图片url(String)或本地图片资源id(Integer)
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideHelper.getRequestManager(context).load(path).into(imageView);
    }
}
