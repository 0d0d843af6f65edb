/*
 * Immutable holder for one city name, set only in the constructor.
 */
package com.valrerel.tileshome.event;

/**
 * 选中的城市名
 */
public class NameBean {

    private String name;

    public NameBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
