/*
 * Home page product row with image, name, count and price, all held as text and read-only here.
 * type reports its layout through ItemTypeFactory.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

/**
 * 首页商品
 */

public class IndexBody implements Visitable {

    private String img;
    private String name;
    private String num;
    private String price;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
