/*
 * Read-only view of one product comment. Every field is a String, including price, score and
 * supportNum, so values arrive already formatted and are returned exactly as stored.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

/**
 * 产品详情中的评论
 */

public class ItemProductDetailComment implements Visitable {

    private String userImg;
    private String price;
    private String score;
    private String time;
    private String address;
    private String userName;
    private String productDesc;
    private String goodComment;
    private String badComment;
    private String supportNum;
    /**
     * Images are held in three fixed slots, img1 to img3, rather than a list, so a comment with
     * more images cannot carry them in this bean.
     */
    private String img1;
    private String img2;
    private String img3;

    public String getUserImg() {
        return userImg;
    }

    public String getPrice() {
        return price;
    }

    public String getScore() {
        return score;
    }

    public String getTime() {
        return time;
    }

    public String getAddress() {
        return address;
    }

    public String getUserName() {
        return userName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getGoodComment() {
        return goodComment;
    }

    public String getBadComment() {
        return badComment;
    }

    public String getSupportNum() {
        return supportNum;
    }

    public String getImg1() {
        return img1;
    }

    public String getImg2() {
        return img2;
    }

    public String getImg3() {
        return img3;
    }

    /**
     * Delegates the view type to the factory overload for this class.
     */
    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
