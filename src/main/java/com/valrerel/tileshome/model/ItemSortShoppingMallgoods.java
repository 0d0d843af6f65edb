/*
 * Bean for one sort option: its label text and a selected flag, plus the factory type hook.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

/**
 * 排序方式
 */

public class ItemSortShoppingMallgoods implements Visitable {

    private String content;
    /**
     * selected starts false. Nothing here clears other options when one is selected, so the caller
     * must keep the choice to a single option.
     */
    private boolean selected;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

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
