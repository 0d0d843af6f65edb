/*
 * Wraps the list of current cities so it can be a single entry in a Visitable-based list, with its
 * layout chosen by ItemTypeFactory.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

import java.util.List;

/**
 * 当前城市
 */

public class ItemCurrentCities implements Visitable {

    /**
     * Stays null until setCityList is called; the list is stored and returned as given.
     */
    private List<ItemHotCity> cityList;

    public List<ItemHotCity> getCityList() {
        return cityList;
    }

    public void setCityList(List<ItemHotCity> cityList) {
        this.cityList = cityList;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
