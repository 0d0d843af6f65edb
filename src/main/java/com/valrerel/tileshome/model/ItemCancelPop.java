/*
 * List entry with no data; its only behavior is mapping to its own layout through ItemTypeFactory.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

/**
 * 弹窗背景
 */

public class ItemCancelPop implements Visitable {

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
