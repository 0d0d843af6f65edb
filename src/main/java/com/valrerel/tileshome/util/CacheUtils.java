/*
 * Measures and empties the app's internal and external cache directories. getTotalCacheSize sums
 * both trees with recursive getFolderSize and formats the byte count, while clearAllCache
 * recursively deletes their contents but leaves the two directories in place.
 */
package com.valrerel.tileshome.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存：计算大小、清除
 */
public class CacheUtils {

    /**
     * 缓存总大小（内部缓存和外部缓存目录）
     */
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir may return null when shared storage is unavailable; getFolderSize
        // counts null as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    /**
     * 清除全部缓存
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error or denied access, and such a directory then
        // counts as 0 bytes.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    //删除目录下的所有文件，目录本身保留
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // The subdirectory must be emptied first because File.delete fails on a non-empty
                // directory; for a plain file the recursive call returns at once.
                deleteDir(f);
                f.delete();
            }
        }
    }

    /**
     * 格式化大小，如 0K、12.50KB、3.20MB
     */
    private static String formatSize(long size) {
        // Example: 12800 bytes is 12.5 KB, below 1 MB, so the result is 12.50KB; anything under
        // 1024 bytes shows 0K.
        double kb = size / 1024.0;
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
