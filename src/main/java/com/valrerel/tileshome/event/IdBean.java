/*
 * Carries one tile id, fixed when the object is built, with no way to change it.
 */
package com.valrerel.tileshome.event;

/**
 * 选中的瓷砖id（口碑对比）
 */
public class IdBean {

    private long id;

    public IdBean(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
