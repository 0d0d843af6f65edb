/*
 * Bean for one parameter line, a Long id and its content text, which reports its view type by
 * handing itself to ItemTypeFactory.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

/**
 * 产品参数
 */

public class ItemProductParameter implements Visitable {

    private Long id;
    private String content;

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
