/*
 * Vendor shown inside an ask-price order, with a readable name and address but no setters, so the
 * values come from outside the class.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

/**
 * 询价订单中的经销商
 */

public class ItemAskPriceOrderVender implements Visitable {

    private String venderName;
    private String address;

    public String getVenderName() {
        return venderName;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
