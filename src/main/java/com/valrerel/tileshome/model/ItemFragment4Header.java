/*
 * Header entry carrying banner data, banner image addresses and hot brands as three separate
 * lists. Nothing keeps the two banner lists in step, and all three are null until set.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

import java.util.List;

/**
 * 轮播图与推荐品牌
 */

public class ItemFragment4Header implements Visitable {

    private List<BannerData> bannerList;
    private List<String> bannerImgs;
    private List<Visitable> hotBrands;

    public List<BannerData> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerData> bannerList) {
        this.bannerList = bannerList;
    }

    public List<String> getBannerImgs() {
        return bannerImgs;
    }

    public void setBannerImgs(List<String> bannerImgs) {
        this.bannerImgs = bannerImgs;
    }

    /**
     * Typed as Visitable so the list can be handed straight to a MultiTypeAdapter, whose
     * constructor takes List<Visitable>.
     */
    public List<Visitable> getHotBrands() {
        return hotBrands;
    }

    public void setHotBrands(List<Visitable> hotBrands) {
        this.hotBrands = hotBrands;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
