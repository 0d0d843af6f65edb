/*
 * Bean holding image, name and details text for a service entry, with no id, which hands itself to
 * the factory in type.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

/**
 * 品牌服务
 */

public class ItemService implements Visitable {

    private String img;
    private String name;
    /**
     * details is free text, stored and returned as given.
     */
    private String details;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
