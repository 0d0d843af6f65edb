/*
 * Carries the state of a shop filter: a price range kept as text plus two tag lists, one for tile
 * kinds and one for styles. It takes part in the Visitable list like the other models, so one
 * filter object is rendered as a single entry.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

import java.util.List;

/**
 * 商家筛选
 */

public class ItemShoppingMallFilter implements Visitable {

    /**
     * lowPrice and highPrice are plain strings; this class never parses them, checks that they are
     * numeric or checks that low is not above high.
     */
    private String lowPrice;
    private String highPrice;
    /**
     * Both tag lists are stored by reference and stay null until set.
     */
    private List<ItemTag> tileKindList;
    private List<ItemTag> styleList;

    public String getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(String lowPrice) {
        this.lowPrice = lowPrice;
    }

    public String getHighPrice() {
        return highPrice;
    }

    public void setHighPrice(String highPrice) {
        this.highPrice = highPrice;
    }

    public List<ItemTag> getTileKindList() {
        return tileKindList;
    }

    public void setTileKindList(List<ItemTag> tileKindList) {
        this.tileKindList = tileKindList;
    }

    public List<ItemTag> getStyleList() {
        return styleList;
    }

    public void setStyleList(List<ItemTag> styleList) {
        this.styleList = styleList;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
