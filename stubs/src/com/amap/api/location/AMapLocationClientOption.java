package com.amap.api.location;

/**
 * Stand-in for AMap location's AMapLocationClientOption (com.amap.api.location), which no reachable
 * registry serves: the client's options, here the defaults (the stand-in client locates once,
 * with the city).
 */
public class AMapLocationClientOption {
}
