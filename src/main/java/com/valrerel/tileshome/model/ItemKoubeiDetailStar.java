/*
 * Bean pairing a name and comment with an Integer star value, and reporting its view type through
 * the factory.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

/**
 * 口碑详情评分
 */

public class ItemKoubeiDetailStar implements Visitable {

    private String name;
    private String comment;
    /**
     * Boxed Integer, so star is null rather than 0 when unset; unboxing a null star in caller
     * arithmetic throws NullPointerException.
     */
    private Integer star;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Integer getStar() {
        return star;
    }

    public void setStar(Integer star) {
        this.star = star;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
