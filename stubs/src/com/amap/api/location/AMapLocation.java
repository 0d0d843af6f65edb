package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for AMap location's AMapLocation (com.amap.api.location), which no reachable registry
 * serves: one location result; errorCode 0 means success, else errorInfo says why it failed.
 */
public class AMapLocation extends Location {

    private String city;
    private int errorCode;
    private String errorInfo;

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getCity() {
        return city;
    }

    /**
     * Package-private here, unlike the SDK, whose setters are public.
     */
    void setCity(String city) {
        this.city = city;
    }

    public int getErrorCode() {
        return errorCode;
    }

    void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }
}
