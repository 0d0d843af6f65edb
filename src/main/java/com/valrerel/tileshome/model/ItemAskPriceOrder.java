/*
 * Holds one ask-price order for list display: tile name, price, time, address, phone, vendor name
 * and image, all kept as text exactly as set. An id can also be stored. The layout is chosen
 * through ItemTypeFactory, as for the other list models.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

/**
 * 询价订单
 */

public class ItemAskPriceOrder implements Visitable {

    private int id;
    private String tilesName;
    private String price;
    private String time;
    private String address;
    private String phone;
    private String venderName;
    private String img;

    public void setId(int id) {
        this.id = id;
    }

    public String getTilesName() {
        return tilesName;
    }

    public void setTilesName(String tilesName) {
        this.tilesName = tilesName;
    }

    /**
     * Price is a String, so no arithmetic or formatting happens here; callers show it as given.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVenderName() {
        return venderName;
    }

    public void setVenderName(String venderName) {
        this.venderName = venderName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Passing this resolves to the ItemAskPriceOrder overload of layoutFor, so this class maps to
     * its own row layout.
     */
    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
