/*
 * One hot city entry that holds only a name, which reads as null until set, and maps to its own
 * layout through ItemTypeFactory.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

/**
 * 热门城市
 */

public class ItemHotCity implements Visitable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
