/*
 * Bean pairing a question with a teacher's reply: question text, asker and teacher names, reply
 * text, time, image, a reply flag, a status label and a status colour int. The flag, label and
 * colour are independent fields, so whoever fills the bean sets all three and keeps them
 * consistent; type hands the bean to the factory.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

/**
 * 讲师回复
 */

public class ItemTeacherReply implements Visitable {

    private String questionContent;
    private String userName;
    private String teacherName;
    private String replyContent;
    private String time;
    private String img;
    /**
     * reply starts false, so a fresh bean reads as not replied until setReply(true) is called.
     */
    private boolean reply;
    private String replyStatus;
    /**
     * replyStatusColor is a plain int passed through unchanged; this class does not check or
     * convert it.
     */
    private int replyStatusColor;

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public boolean isReply() {
        return reply;
    }

    public void setReply(boolean reply) {
        this.reply = reply;
    }

    public String getReplyStatus() {
        return replyStatus;
    }

    public void setReplyStatus(String replyStatus) {
        this.replyStatus = replyStatus;
    }

    public int getReplyStatusColor() {
        return replyStatusColor;
    }

    public void setReplyStatusColor(int replyStatusColor) {
        this.replyStatusColor = replyStatusColor;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
