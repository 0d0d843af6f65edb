/*
 * A dealer row with name, address, distance, phone, city and map position. distance is already
 * text, so no calculation happens here, and latitude and longitude are doubles that read 0.0 until
 * set.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

/**
 * 经销商
 */

public class ItemDealer implements Visitable {

    /**
     * id is a boxed Long that stays null until setId is called; city has a setter only.
     */
    private Long id;
    private String name;
    private String address;
    private String distance;
    private String phone;
    private String city;
    private double latitude;
    private double longitude;

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Coordinates are stored as given, with no range check.
     */
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
