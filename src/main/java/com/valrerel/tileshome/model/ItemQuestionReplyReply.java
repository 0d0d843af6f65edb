/*
 * Bean for a nested reply with id, avatar image, author, content, reply image and time; instances
 * sit in the replyList of ItemQuestionReply and report their view type through the factory.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

/**
 * 回复的回复
 */

public class ItemQuestionReplyReply implements Visitable {

    private Long id;
    private String img;
    private String userName;
    /**
     * Content and time are plain text with no ordering or timestamp handling here, so the order of
     * a reply list is the order the caller built.
     */
    private String content;
    private String replyImg;
    private String time;

    public void setId(Long id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReplyImg(String replyImg) {
        this.replyImg = replyImg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
