/*
 * Bean for one specification option with id, colour, price and size text, reporting its view type
 * through the factory.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

/**
 * 产品规格
 */

public class ItemProductDetailGuige implements Visitable {

    private Long id;
    private String color;
    /**
     * price and size are Strings, so units and formatting are whatever the caller supplies;
     * nothing here parses them.
     */
    private String price;
    private String size;

    public void setId(Long id) {
        this.id = id;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
