/*
 * Bean for a message entry holding an id, name, description, image text and an int image resource
 * id, with type handing itself to the factory.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

/**
 * 口碑消息
 */

public class ItemKoubeiMsg implements Visitable {

    /**
     * Primitive long, so an unset id reads as 0, unlike the Long ids in sibling beans, which read
     * as null.
     */
    private long id;
    private String name;
    private String desc;
    private String img;
    private int imgSrcId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
