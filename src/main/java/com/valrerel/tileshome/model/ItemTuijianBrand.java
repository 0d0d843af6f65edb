/*
 * Bean for one brand entry with id, image text, image resource id, name, and width and height
 * ints, reporting its view type through the factory.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

/**
 * 推荐品牌
 */

public class ItemTuijianBrand implements Visitable {

    private Long id;
    private String img;
    private int imgSrcId;
    private String name;
    /**
     * width and height are primitive ints that default to 0 and are stored with no bound or aspect
     * check, so callers must set both before using them for sizing.
     */
    private int width;
    private int height;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getImgSrcId() {
        return imgSrcId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
