package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

import java.util.List;

/**
 * 商家筛选
 */

public class ItemShoppingMallFilter implements Visitable {

    /**
     * Both prices are kept as strings. This class does not check that lowPrice is at most
     * highPrice, or that either one is numeric.
     */
    private String lowPrice;
    private String highPrice;
    /**
     * Either list can be null until it is set.
     */
    private List<ItemTag> serviceList1;
    private List<ItemTag> serviceList2;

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

    public List<ItemTag> getServiceList1() {
        return serviceList1;
    }

    public void setServiceList1(List<ItemTag> serviceList1) {
        this.serviceList1 = serviceList1;
    }

    public List<ItemTag> getServiceList2() {
        return serviceList2;
    }

    public void setServiceList2(List<ItemTag> serviceList2) {
        this.serviceList2 = serviceList2;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
