package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AMap location's AMapLocationClient (com.amap.api.location), which no reachable
 * registry serves. A plain stand-in for the device's positioning: startLocation() delivers one
 * AMapLocation to the listener on the main thread, taken from the Java system property
 * "amap.location" = "城市,纬度,经度" (e.g. "杭州市,30.27,120.15"); without it the result is a
 * failure (errorCode 12 with an errorInfo text).
 */
public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    //发送一次定位结果
    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            AMapLocation location = new AMapLocation("amap");
            String setting = System.getProperty("amap.location");
            String[] parts = setting == null ? new String[0] : setting.split(",");
            if (parts.length == 3) {
                location.setCity(parts[0].trim());
                location.setLatitude(Double.parseDouble(parts[1].trim()));
                location.setLongitude(Double.parseDouble(parts[2].trim()));
            } else {
                location.setErrorCode(12);
                location.setErrorInfo("定位失败，未设置位置");
            }
            listener.onLocationChanged(location);
        }
    };

    public AMapLocationClient(Context context) {
    }

    /**
     * The option is ignored, so each startLocation() gives one result, where the SDK by default
     * keeps locating at its set interval.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void stopLocation() {
        handler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        handler.removeCallbacks(deliver);
        listener = null;
    }
}
