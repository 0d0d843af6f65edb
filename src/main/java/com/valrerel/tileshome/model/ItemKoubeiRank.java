/*
 * Bean for one ranked row: ids, name, price text, comment count, rank position, score and image.
 * Values are set by callers and read back unchanged, and type asks the factory for this row's view
 * type.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

/**
 * 口碑排行
 */

public class ItemKoubeiRank implements Visitable {

    private Long id;
    private Long tileId;
    private String name;
    private String price;
    /**
     * commentNum and score are boxed and may be null, while rank is a primitive int that defaults
     * to 0; code that unboxes commentNum or score must handle null first.
     */
    private Integer commentNum;
    private int rank;
    private Float score;
    private String img;

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTileId() {
        return tileId;
    }

    public void setTileId(Long tileId) {
        this.tileId = tileId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public Integer getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(Integer commentNum) {
        this.commentNum = commentNum;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public Float getScore() {
        return score;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * The overload is chosen at compile time for ItemKoubeiRank.
     */
    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
