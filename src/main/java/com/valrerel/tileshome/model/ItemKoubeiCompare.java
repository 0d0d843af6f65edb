/*
 * Mutable bean for one entry in a comparison list, carrying an id, name, price text, image
 * reference and two flags, and reporting its view type through type.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

/**
 * 口碑对比瓷砖
 */

public class ItemKoubeiCompare implements Visitable {

    private Long id;
    private String name;
    private String price;
    private String img;
    /**
     * Primitive booleans start as false, so a fresh entry is neither editable nor selected until
     * set.
     */
    private boolean canEdit;
    private boolean selected;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Resolves through the layoutFor overload chosen for ItemKoubeiCompare.
     */
    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
