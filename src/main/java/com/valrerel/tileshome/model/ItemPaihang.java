/*
 * Bean for one leaderboard row with id, image, name, description and int rank, whose type call
 * delegates to the factory.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

/**
 * 排行榜
 */

public class ItemPaihang implements Visitable {

    private Long id;
    private String img;
    private String name;
    private String desc;
    /**
     * Primitive int rank defaults to 0 until setRank runs; nothing here keeps ranks positive or
     * unique across rows.
     */
    private int rank;

    public Long getId() {
        return id;
    }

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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * Delegates to layoutFor with this typed as ItemPaihang.
     */
    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
