/*
 * Immutable pair of a tile id and its name, both fixed in the constructor; name is stored as given
 * and may be null.
 */
package com.valrerel.tileshome.event;

/**
 * 选中的瓷砖id和名称（发口碑）
 */
public class IdNameBean {

    private long id;
    private String name;

    public IdNameBean(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
