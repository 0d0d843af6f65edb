/*
 * Bean for one published-post entry, carrying id, status code and its display text, title, author
 * name, detail, answer count, content, an optional teacher id and time, plus the factory hook
 * type.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

/**
 * 我的发布
 */

public class ItemMyPublish implements Visitable {

    private Long id;
    /**
     * status and statusStr are set separately; setting the int code does not update the text, so
     * callers must keep the two in step.
     */
    private int status;
    private String statusStr;
    private String title;
    private String userName;
    private String detail;
    /**
     * answerNum is a primitive int and reads 0 when unset, while teacherId is a Long that stays
     * null when no value is given.
     */
    private int answerNum;
    private String content;
    private Long teacherId;
    private String time;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getAnswerNum() {
        return answerNum;
    }

    public void setAnswerNum(int answerNum) {
        this.answerNum = answerNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(Long teacherId) {
        this.teacherId = teacherId;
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
