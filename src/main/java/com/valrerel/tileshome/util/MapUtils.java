package com.valrerel.tileshome.util;

import android.content.Context;

/**
 * 地图导航（同MapNavigator）
 */
public class MapUtils {

    public static boolean isBaiduMapInstalled() {
        return MapNavigator.isBaiduInstalled();
    }

    public static boolean isGaodeMapInstalled() {
        return MapNavigator.isGaodeInstalled();
    }

    public static boolean isTencentMapInstalled() {
        return MapNavigator.isTencentInstalled();
    }

    public static void openBaiduMap(Context context, double srcLat, double srcLng, String srcName,
                                    double destLat, double destLng, String destName) {
        MapNavigator.openBaiduMap(context, srcLat, srcLng, srcName, destLat, destLng, destName);
    }

    public static void openGaodeMap(Context context, double srcLat, double srcLng, String srcName,
                                    double destLat, double destLng, String destName) {
        MapNavigator.openGaodeMap(context, srcLat, srcLng, srcName, destLat, destLng, destName);
    }

    public static void openTencentMap(Context context, double srcLat, double srcLng, String srcName,
                                      double destLat, double destLng, String destName) {
        MapNavigator.openTencentMap(context, srcLat, srcLng, srcName, destLat, destLng, destName);
    }
}
