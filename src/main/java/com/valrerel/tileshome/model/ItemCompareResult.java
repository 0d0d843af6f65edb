/*
 * Holds one brand's row in a tile comparison: display text for price, size, material, scores,
 * style, use, colour series and place. It also holds int height values next to the size, use,
 * style (fengge) and colour-series texts. Apart from plain getters and setters, the class only
 * reports its list layout through the Visitable double dispatch.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

/**
 * 品牌比较结果
 */

public class ItemCompareResult implements Visitable {

    private String brand;
    private String price;
    private String size;
    /**
     * An int paired with the size text and stored separately from it; this class never computes it
     * from the text, so setters must keep the two in step.
     */
    private int sizeHeight;
    private String material;
    /**
     * Scores are kept as strings, so nothing here parses, ranges or compares them.
     */
    private String generalScore;
    private String antiSkid;
    private String waterSuck;
    private String abrasion;
    private String style;
    private String useWay;
    /**
     * Set independently of useWay; like the other height fields it stays 0 until a setter assigns
     * it.
     */
    private int useWayHeight;
    private String fengge;
    private int fenggeHeight;
    private String colorSeries;
    private int colorSeriesHeight;
    private String place;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getGeneralScore() {
        return generalScore;
    }

    public void setGeneralScore(String generalScore) {
        this.generalScore = generalScore;
    }

    public String getAntiSkid() {
        return antiSkid;
    }

    public void setAntiSkid(String antiSkid) {
        this.antiSkid = antiSkid;
    }

    public String getWaterSuck() {
        return waterSuck;
    }

    public void setWaterSuck(String waterSuck) {
        this.waterSuck = waterSuck;
    }

    public String getAbrasion() {
        return abrasion;
    }

    public void setAbrasion(String abrasion) {
        this.abrasion = abrasion;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getUseWay() {
        return useWay;
    }

    public void setUseWay(String useWay) {
        this.useWay = useWay;
    }

    public String getFengge() {
        return fengge;
    }

    public void setFengge(String fengge) {
        this.fengge = fengge;
    }

    public String getColorSeries() {
        return colorSeries;
    }

    public void setColorSeries(String colorSeries) {
        this.colorSeries = colorSeries;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public int getUseWayHeight() {
        return useWayHeight;
    }

    public void setUseWayHeight(int useWayHeight) {
        this.useWayHeight = useWayHeight;
    }

    public int getSizeHeight() {
        return sizeHeight;
    }

    public void setSizeHeight(int sizeHeight) {
        this.sizeHeight = sizeHeight;
    }

    public int getFenggeHeight() {
        return fenggeHeight;
    }

    public void setFenggeHeight(int fenggeHeight) {
        this.fenggeHeight = fenggeHeight;
    }

    public int getColorSeriesHeight() {
        return colorSeriesHeight;
    }

    public void setColorSeriesHeight(int colorSeriesHeight) {
        this.colorSeriesHeight = colorSeriesHeight;
    }

    /**
     * Passing this chooses the ItemCompareResult overload of layoutFor at compile time, so the
     * factory needs a matching overload for this class or the call will not compile.
     */
    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
