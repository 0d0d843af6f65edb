/*
 * Bean for a selectable tag with a Long id, a name and a selected flag, reporting its view type
 * through the factory.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

/**
 * 标签
 */

public class ItemTag implements Visitable {

    private Long id;
    private String name;
    /**
     * Each tag tracks its own selected state; setting it does not affect other tags in the same
     * ItemTagType list.
     */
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
