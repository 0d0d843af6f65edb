/*
 * Supports photo capture and cropping. createImagePath names a new JPEG in the public
 * Pictures/tileshome folder, cropImage sends a source file to a crop activity that writes a square
 * result into a target file, and compressBitmap writes a Bitmap to a fresh path from
 * createImagePath. getUri picks a file or FileProvider Uri depending on platform version.
 */
package com.valrerel.tileshome.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍照、裁剪、压缩图片用到的文件路径和操作
 */
public class ImageUtils {

    /**
     * 新图片文件路径（拍照、裁剪输出用），位于 Pictures/tileshome 下
     */
    public static String createImagePath() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "tileshome");
        dir.mkdirs();
        // Names are the current time in milliseconds, so two calls in the same millisecond return
        // the same path.
        return new File(dir, System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /**
     * 调用系统裁剪，结果写入outFile，在onActivityResult(requestCode)中返回
     */
    public static void cropImage(Activity activity, File inFile, File outFile, int requestCode) {
        Uri inUri = getUri(activity, inFile);
        Uri outUri = getUri(activity, outFile);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(inUri, "image/*");
        intent.putExtra("crop", "true");
        //裁剪框比例 1:1
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // Output is fixed at 600 by 600 pixels, matching the 1:1 frame.
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 600);
        intent.putExtra("scale", true);
        // With return-data false the cropped image is not carried in the result Intent; the caller
        // reads outFile instead.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        //授予裁剪程序读原图、写输出文件的权限
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, outUri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 按质量压缩为JPEG并保存，返回保存的文件路径
     */
    public static String compressBitmap(Bitmap bitmap, int quality) {
        String path = createImagePath();
        try {
            FileOutputStream out = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.close();
        } catch (IOException e) {
            LogUtils.error("ImageUtils", e.getMessage());
        }
        return path;
    }

    //android 7.0以上通过FileProvider共享文件
    private static Uri getUri(Activity activity, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
