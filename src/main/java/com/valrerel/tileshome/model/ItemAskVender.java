/*
 * A vendor offered for a price request, with id, name, address and price, plus a selected flag
 * that starts false. The flag is plain state that a list can toggle for each row; price has a
 * getter only.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

/**
 * 询价经销商
 */

public class ItemAskVender implements Visitable {

    private long id;
    private String name;
    private String address;
    private String price;
    private boolean selected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Each instance carries its own flag, so selecting one vendor does not clear the others here.
     */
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
