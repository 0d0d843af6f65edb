/*
 * Member course data: id, name, two images, play and course counts and a remark text. It is
 * Serializable, so it can travel whole in an Intent or Bundle, and every field is a String, Long
 * or Integer, all of which are serializable. Unset fields stay null.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

import java.io.Serializable;

/**
 * 会员课程
 */

public class ItemCourseMember implements Visitable, Serializable {

    /**
     * No serialVersionUID is declared, so Java computes one from the class shape, and changing the
     * fields changes it.
     */
    private Long id;
    private String courseName;
    private String img;
    private String bigImg;
    private Integer playNum;
    private Integer courseNum;
    private String remark;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getBigImg() {
        return bigImg;
    }

    public void setBigImg(String bigImg) {
        this.bigImg = bigImg;
    }

    public Integer getPlayNum() {
        return playNum;
    }

    public void setPlayNum(Integer playNum) {
        this.playNum = playNum;
    }

    public Integer getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(Integer courseNum) {
        this.courseNum = courseNum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
