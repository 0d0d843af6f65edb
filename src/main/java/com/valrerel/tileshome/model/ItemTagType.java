/*
 * Groups ItemTag entries under a name; the group and each of its tags report their view types
 * through the factory.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

import java.util.List;

/**
 * 标签分类
 */

public class ItemTagType implements Visitable {

    private String name;
    /**
     * tagList is null until set, and the setter keeps the caller's list reference rather than a
     * copy.
     */
    private List<ItemTag> tagList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ItemTag> getTagList() {
        return tagList;
    }

    public void setTagList(List<ItemTag> tagList) {
        this.tagList = tagList;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
