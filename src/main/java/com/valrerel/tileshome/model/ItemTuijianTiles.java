/*
 * Holds the id, name, guige, img and price of one ItemTuijianTiles entry for a list row. It gets
 * its view type by handing itself to ItemTypeFactory, and price is kept as text, so nothing here
 * formats or computes it.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

/**
 * 推荐瓷砖
 */

public class ItemTuijianTiles implements Visitable {

    private Long id;
    private String name;
    private String guige;
    private String img;
    private String price;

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

    public void setGuige(String guige) {
        this.guige = guige;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Passing this with its static type makes Java pick the layoutFor overload for
     * ItemTuijianTiles, so each model class maps to its own view type without instanceof checks.
     */
    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
