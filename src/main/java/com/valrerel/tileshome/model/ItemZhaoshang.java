/*
 * Holds one ItemZhaoshang record (ids, names, images, price, mobile and shop count text) for a
 * list row, and reports its view type through ItemTypeFactory like the other list models. Being
 * Serializable, the whole object can be put into an Intent or Bundle extra and rebuilt on the
 * other side.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

import java.io.Serializable;

/**
 * 招商
 */

public class ItemZhaoshang implements Visitable, Serializable {

    /**
     * Every field is a Long or String, both serializable, so default Java serialization covers the
     * whole object with no custom code.
     */
    private Long id;
    private Long brandId;
    private String name;
    private String image;
    private String detailImage;
    private String price;
    private String mobile;
    private String brandName;
    private String shopNum;

    public void setId(Long id) {
        this.id = id;
    }

    public Long getBrandId() {
        return brandId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDetailImage() {
        return detailImage;
    }

    public void setDetailImage(String detailImage) {
        this.detailImage = detailImage;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getShopNum() {
        return shopNum;
    }

    public void setShopNum(String shopNum) {
        this.shopNum = shopNum;
    }

    /**
     * Passing this with its static type makes the compiler pick the layoutFor overload for
     * ItemZhaoshang, which returns the int view type the list uses for this row.
     */
    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
