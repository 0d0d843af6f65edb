package com.amap.api.location;

/**
 * Stand-in for AMap location's AMapLocationListener (com.amap.api.location), which no reachable
 * registry serves: receives the location results.
 */
public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
