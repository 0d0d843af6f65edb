/*
 * Bean wrapping a single image string, which passes itself to ItemTypeFactory.layoutFor to get its
 * view type.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

/**
 * 可缩放图片
 */

public class ItemResizeImg implements Visitable {

    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
