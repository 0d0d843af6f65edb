/*
 * A recommended home feed item: title, time, comment and image counts, a video flag, link, content
 * text and up to three image addresses. Counts and flags default to 0 and false, and the strings
 * stay null until set.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

/**
 * 首页推荐
 */

public class ItemIndexTuijian implements Visitable {

    private int id;
    private String title;
    private String time;
    private int commentNum;
    /**
     * imgNum is stored on its own and is not counted from img1 to img3, so the two can disagree if
     * they are set separately.
     */
    private int imgNum;
    private boolean video;
    private String url;
    private String content;
    /**
     * Three fixed slots rather than a list, so a fourth image has nowhere to go.
     */
    private String img1;
    private String img2;
    private String img3;

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getImgNum() {
        return imgNum;
    }

    public void setImgNum(int imgNum) {
        this.imgNum = imgNum;
    }

    /**
     * Only a boolean; nothing here ties it to url.
     */
    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public String getImg3() {
        return img3;
    }

    public void setImg3(String img3) {
        this.img3 = img3;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
