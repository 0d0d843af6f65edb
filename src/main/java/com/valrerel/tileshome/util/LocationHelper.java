/*
 * Lazily created singleton that runs one-shot AMap location requests. Every startLocation call
 * builds its own client with default options, and the first result stops and destroys that client
 * before reaching the caller. The Activity overload only wraps an OnLocationListener in a
 * LocationListener.
 */
package com.valrerel.tileshome.util;

import android.app.Activity;
import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 高德定位：每次startLocation定位一次，结果回调给监听器
 */
public class LocationHelper {

    private static LocationHelper instance;

    public static LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    public void startLocation(final LocationListener listener, Context context) {
        // With the application context, the client never references the Activity or other context
        // passed in.
        final AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        client.setLocationOption(new AMapLocationClientOption());
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                //只定位一次，拿到结果后释放定位客户端
                client.stopLocation();
                // Because the client is destroyed inside its own callback, each call yields at
                // most one result and a client is never reused.
                client.onDestroy();
                listener.onLocationChanged(location);
            }
        });
        client.startLocation();
    }

    public void startLocation(final OnLocationListener listener, Activity activity) {
        startLocation(new LocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                listener.onLocationResult(location);
            }
        }, activity);
    }

    public interface LocationListener {
        void onLocationChanged(AMapLocation location);
    }

    public interface OnLocationListener {
        void onLocationResult(AMapLocation aMapLocation);
    }
}
