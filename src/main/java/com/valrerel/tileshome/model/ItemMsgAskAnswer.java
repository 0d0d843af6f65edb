/*
 * Bean for one question entry with id, title name, image flag, message count, time, images, detail
 * and asker name. It is also Serializable, and every field type here (Long, String, boolean,
 * Integer) is itself serializable, so an instance can be written whole.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

import java.io.Serializable;

/**
 * 答疑解惑的问题
 */

public class ItemMsgAskAnswer implements Visitable, Serializable {

    /**
     * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
     * removing or retyping a field changes it, and older serialized forms will not read back.
     */
    private Long id;
    private String name;
    /**
     * imgVisible is not derived from img, so callers must set it themselves; it starts false.
     */
    private boolean imgVisible;
    private Integer msgNum;
    private String time;
    private String img;
    private String detail;
    private String userName;
    private String image;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isImgVisible() {
        return imgVisible;
    }

    public void setImgVisible(boolean imgVisible) {
        this.imgVisible = imgVisible;
    }

    public Integer getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(Integer msgNum) {
        this.msgNum = msgNum;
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

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
