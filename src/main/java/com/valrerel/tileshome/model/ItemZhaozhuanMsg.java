/*
 * Holds the title, city, time, content and img text of one ItemZhaozhuanMsg row, and asks
 * ItemTypeFactory for its view type by passing itself. Time is stored as a plain String, so no
 * parsing or date handling happens here.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

/**
 * 找砖信息
 */

public class ItemZhaozhuanMsg implements Visitable {

    private String title;
    private String city;
    private String time;
    private String content;
    private String img;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * The call resolves at compile time to the layoutFor overload taking ItemZhaozhuanMsg, so this
     * class gets its own row type.
     */
    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
