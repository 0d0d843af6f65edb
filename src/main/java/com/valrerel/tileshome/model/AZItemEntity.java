/*
 * One entry of an alphabetically grouped list, wrapping an ItemBrand together with its sortLetters
 * and a visible flag. Those values are stored as given; nothing here derives them from the brand.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

/**
 * A-Z 分组列表的条目（品牌、城市）
 */

public class AZItemEntity implements Visitable {

    private int id;
    private ItemBrand brand;
    private String sortLetters;
    private boolean visible;

    public void setId(int id) {
        this.id = id;
    }

    public ItemBrand getBrand() {
        return brand;
    }

    public void setBrand(ItemBrand brand) {
        this.brand = brand;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Passing this selects layoutFor by this class's static type, which is how each model gets its
     * own layout.
     */
    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
