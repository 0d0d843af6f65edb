/*
 * Checks whether three map apps are installed and launches driving routes in them through their
 * URI schemes. Each open method builds a URI from an optional origin and a required destination,
 * URL-encoding place names, then open sends an ACTION_VIEW Intent pinned to that app's package.
 * Call the matching install check first, because with a fixed package startActivity throws
 * ActivityNotFoundException when the app is absent.
 */
package com.valrerel.tileshome.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.valrerel.tileshome.config.MyApplication;

/**
 * 调起百度、高德、腾讯地图导航；起点经纬度为0时从当前位置出发，坐标为国测局(gcj02)坐标
 */
public class MapNavigator {

    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";
    private static final String GAODE_PACKAGE = "com.autonavi.minimap";
    private static final String TENCENT_PACKAGE = "com.tencent.map";

    public static boolean isBaiduInstalled() {
        return isInstalled(BAIDU_PACKAGE);
    }

    public static boolean isGaodeInstalled() {
        return isInstalled(GAODE_PACKAGE);
    }

    public static boolean isTencentInstalled() {
        return isInstalled(TENCENT_PACKAGE);
    }

    /**
     * 百度地图驾车导航
     */
    public static void openBaiduMap(Context context, double srcLat, double srcLng, String srcName,
                                    double destLat, double destLng, String destName) {
        String uri = "baidumap://map/direction?";
        if (srcLat != 0 || srcLng != 0) {
            // Uri.encode keeps Chinese text, spaces and separators in place names from breaking
            // the query string.
            uri += "origin=latlng:" + srcLat + "," + srcLng + "|name:" + Uri.encode(srcName) + "&";
        }
        uri += "destination=latlng:" + destLat + "," + destLng + "|name:" + Uri.encode(destName)
                + "&coord_type=gcj02&mode=driving&src=" + context.getPackageName();
        open(context, uri, BAIDU_PACKAGE);
    }

    /**
     * 高德地图驾车导航
     */
    public static void openGaodeMap(Context context, double srcLat, double srcLng, String srcName,
                                    double destLat, double destLng, String destName) {
        String uri = "amapuri://route/plan/?sourceApplication=" + context.getPackageName();
        if (srcLat != 0 || srcLng != 0) {
            uri += "&slat=" + srcLat + "&slon=" + srcLng + "&sname=" + Uri.encode(srcName);
        }
        uri += "&dlat=" + destLat + "&dlon=" + destLng + "&dname=" + Uri.encode(destName) + "&dev=0&t=0";
        open(context, uri, GAODE_PACKAGE);
    }

    /**
     * 腾讯地图驾车导航
     */
    public static void openTencentMap(Context context, double srcLat, double srcLng, String srcName,
                                      double destLat, double destLng, String destName) {
        String uri = "qqmap://map/routeplan?type=drive";
        if (srcLat != 0 || srcLng != 0) {
            uri += "&from=" + Uri.encode(srcName) + "&fromcoord=" + srcLat + "," + srcLng;
        } else {
            // Unlike the other two apps, the Tencent URI always has a fromcoord, so the
            // CurrentLocation value is sent instead of leaving the origin out.
            uri += "&fromcoord=CurrentLocation";
        }
        uri += "&to=" + Uri.encode(destName) + "&tocoord=" + destLat + "," + destLng
                + "&referer=" + context.getPackageName();
        open(context, uri, TENCENT_PACKAGE);
    }

    private static boolean isInstalled(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that isn't installed,
            // which maps to false; MyApplication.getContext supplies the context, so the checks
            // take no argument.
            MyApplication.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static void open(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // setPackage restricts resolution to that one app, so no chooser appears.
        intent.setPackage(packageName);
        context.startActivity(intent);
    }
}
