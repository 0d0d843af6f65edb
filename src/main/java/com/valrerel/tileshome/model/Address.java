/*
 * Address record with getters only, so its fields must be filled from outside the class. Any field
 * never filled stays null, and isDeleted then reads 0. Values are returned as given with no
 * checks.
 */
package com.valrerel.tileshome.model;

/**
 * 收货地址
 */

public class Address {

    private String name;
    private String mobile;
    private String provinceName;
    private String cityName;
    private String districtName;
    private String streetName;
    private String address;
    private int isDeleted;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getAddress() {
        return address;
    }

    public int getIsDeleted() {
        return isDeleted;
    }
}
