/*
 * Bean holding an id, image text and name for a service entry, with type forwarding itself to
 * ItemTypeFactory.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

/**
 * 配套服务
 */

public class ItemPeitaoService implements Visitable {

    /**
     * Boxed id, so it is null until setId is called.
     */
    private Long id;
    private String img;
    private String name;

    public void setId(Long id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
