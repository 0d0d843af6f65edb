/*
 * Describes one index advertisement with an id and an image, and resolves its layout through
 * ItemTypeFactory like the other Visitable models.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

public class ItemIndexAd implements Visitable {

    private long id;
    /**
     * Holds both a string image reference and an int imgSrcId; this class does not choose between
     * them or check that either one is set.
     */
    private String img;
    private int imgSrcId;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getImgSrcId() {
        return imgSrcId;
    }

    public void setImgSrcId(int imgSrcId) {
        this.imgSrcId = imgSrcId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
