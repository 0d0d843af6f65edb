/*
 * Holds one review entry as a mutable bean: reviewer name and avatar, product colour, overall
 * score, price, place, positive and negative remarks, time and an attached image, all kept as text
 * apart from the two Long ids. Callers fill it through setters and read it back through getters.
 * The only behaviour is type, which hands the object to an ItemTypeFactory so the factory supplies
 * the int for this kind of entry.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

/**
 * 口碑
 */

public class ItemKoubei implements Visitable {

    /**
     * Boxed Long, so the id is null rather than 0 until setId is called.
     */
    private Long id;
    private Long tileId;
    private String userName;
    private String headImg;
    private String productColor;
    /**
     * Score and price are kept as Strings, so nothing here parses or checks them; any decimal
     * point or unit is carried exactly as given.
     */
    private String generalScore;
    private String price;
    private String address;
    private String goodComment;
    private String badComment;
    /**
     * Time is plain text; this class does no date parsing or ordering.
     */
    private String time;
    private String commentImg;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTileId(Long tileId) {
        this.tileId = tileId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getProductColor() {
        return productColor;
    }

    public void setProductColor(String productColor) {
        this.productColor = productColor;
    }

    public String getGeneralScore() {
        return generalScore;
    }

    public void setGeneralScore(String generalScore) {
        this.generalScore = generalScore;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGoodComment() {
        return goodComment;
    }

    public void setGoodComment(String goodComment) {
        this.goodComment = goodComment;
    }

    public String getBadComment() {
        return badComment;
    }

    public void setBadComment(String badComment) {
        this.badComment = badComment;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCommentImg() {
        return commentImg;
    }

    public void setCommentImg(String commentImg) {
        this.commentImg = commentImg;
    }

    /**
     * Because this has ItemKoubei as its static type, the compiler picks the most specific
     * layoutFor overload that accepts it, and that result is returned unchanged.
     */
    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
