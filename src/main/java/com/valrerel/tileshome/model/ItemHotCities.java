/*
 * Wraps the hot-city list as one Visitable list entry; it has the same shape as ItemCurrentCities
 * but gets its own layoutFor overload.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

import java.util.List;

/**
 * 热门城市
 */

public class ItemHotCities implements Visitable {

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
