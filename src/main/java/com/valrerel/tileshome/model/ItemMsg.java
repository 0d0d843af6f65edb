/*
 * Minimal message bean with content and time text, reporting its view type by passing itself to
 * ItemTypeFactory.layoutFor.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

/**
 * 消息
 */

public class ItemMsg implements Visitable {

    private String content;
    /**
     * Time is stored as given, with no parsing or formatting.
     */
    private String time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
