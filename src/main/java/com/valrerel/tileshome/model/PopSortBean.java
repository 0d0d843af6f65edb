/*
 * Sort option for a popup list: display text plus an int sortType, exposed through getters, with
 * its view type resolved by ItemTypeFactory.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

/**
 * 排序弹窗选项
 */

public class PopSortBean implements Visitable {

    private String itemName;
    private int sortType;

    public String getItemName() {
        return itemName;
    }

    public int getSortType() {
        return sortType;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
