/*
 * Bean for a reply to a question, holding author, content, an image, time and a nested list of
 * ItemQuestionReplyReply entries for replies beneath it. Both levels implement Visitable, so each
 * can report its own view type to the factory.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

import java.util.List;

/**
 * 问题的回复
 */

public class ItemQuestionReply implements Visitable {

    private Long id;
    private String img;
    private String userName;
    private String content;
    private String replyImg;
    private String time;
    /**
     * replyList is null until set. The setter keeps the caller's list reference and the getter
     * returns that same object, so changes made through either side are seen by both.
     */
    private List<ItemQuestionReplyReply> replyList;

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

    public List<ItemQuestionReplyReply> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<ItemQuestionReplyReply> replyList) {
        this.replyList = replyList;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
