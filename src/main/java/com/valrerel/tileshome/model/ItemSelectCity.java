/*
 * Bean for one selectable region entry with a primitive long id, a name and an int level, plus the
 * factory type hook.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

/**
 * 省、市、区
 */

public class ItemSelectCity implements Visitable {

    private long id;
    private String name;
    /**
     * level is an int defaulting to 0; this class puts no bound on its value.
     */
    private int level;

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

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
