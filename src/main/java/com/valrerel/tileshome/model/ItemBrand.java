/*
 * Plain brand record of id, name and image; id is a Long, so it stays null until set, and unboxing
 * it then throws.
 */
package com.valrerel.tileshome.model;

/**
 * 品牌
 */

public class ItemBrand {

    private Long id;
    private String name;
    private String img;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
