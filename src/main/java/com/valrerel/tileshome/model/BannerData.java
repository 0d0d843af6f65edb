/*
 * Describes one banner slide: optional brand, tile, cms and comment ids, a type code and two URLs.
 * Every field is a boxed type, so null means not set.
 */
package com.valrerel.tileshome.model;

/**
 * 轮播图数据
 */

public class BannerData {

    private Long brandId;
    private Long tileId;
    private Long cmsId;
    private Long commentId;
    private Integer type;
    private String imgUrl;
    private String url;

    public Long getBrandId() {
        return brandId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public Long getTileId() {
        return tileId;
    }

    public void setTileId(Long tileId) {
        this.tileId = tileId;
    }

    public void setCmsId(Long cmsId) {
        this.cmsId = cmsId;
    }

    public Long getCommentId() {
        return commentId;
    }

    public void setCommentId(Long commentId) {
        this.commentId = commentId;
    }

    /**
     * Returns Integer; comparing it with an int unboxes it, which throws NullPointerException when
     * type was never set.
     */
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
