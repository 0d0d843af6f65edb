/*
 * Row with no data; its only job is to report its own layout through ItemTypeFactory.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

/**
 * 列表底部
 */

public class ItemBottom implements Visitable {

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
