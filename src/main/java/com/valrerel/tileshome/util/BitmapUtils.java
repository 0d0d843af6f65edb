/*
 * Turns a cropped image file into a Bitmap.
 */
package com.valrerel.tileshome.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

/**
 * 图片解码
 */
public class BitmapUtils {

    /**
     * 从文件Uri解码图片（裁剪后的图片文件）
     */
    public static Bitmap decodeUri(Uri uri) {
        // getPath gives a filesystem path only for file-scheme Uris, and decodeFile returns null
        // when the file is missing or can't be decoded.
        return BitmapFactory.decodeFile(uri.getPath());
    }
}
