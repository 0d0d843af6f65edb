/*
 * Read-only id and name pair; one shape serves every region level.
 */
package com.valrerel.tileshome.model;

/**
 * 省、市、区、街道
 */
public class Province {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
