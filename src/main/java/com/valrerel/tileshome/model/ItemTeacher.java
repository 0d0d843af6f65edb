/*
 * Bean for one teacher entry with id, solved count, status code, time, title and image, plus the
 * factory type hook.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

/**
 * 讲师
 */

public class ItemTeacher implements Visitable {

    private Long id;
    /**
     * solvedNum is a boxed Integer that may be null, whereas status is a primitive int that reads
     * 0 when unset; callers showing a count should check solvedNum for null before unboxing.
     */
    private Integer solvedNum;
    private int status;
    private String time;
    private String title;
    private String img;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getSolvedNum() {
        return solvedNum;
    }

    public void setSolvedNum(Integer solvedNum) {
        this.solvedNum = solvedNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
