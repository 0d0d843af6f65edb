/*
 * Holds an image and price text for one ItemZuji row and gets its view type by passing itself to
 * ItemTypeFactory.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

/**
 * 足迹
 */

public class ItemZuji implements Visitable {

    private String img;
    private String price;

    public String getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
