/*
 * Bean describing one tile product: ids for the product, its brand and series, names, price,
 * colour, several image references, and attributes such as model, origin, material, thickness,
 * weight, style and purpose. It is Serializable, and every field is a Long or String, both
 * serializable, so an instance can be carried through Java serialization. Callers fill it with
 * setters and read it with getters. The only behaviour is type, which asks the factory for its
 * view type.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

import java.io.Serializable;

/**
 * 瓷砖产品
 */

public class ItemSelectTilesType implements Visitable, Serializable {

    /**
     * No serialVersionUID is declared, so the runtime computes one from the class structure;
     * adding, removing or changing a field alters it, and earlier serialized copies will fail to
     * read.
     */
    private Long id;
    /**
     * brandId and seriesId sit alongside brandName and seriesName; setting one does not update the
     * other, so callers must supply both consistently.
     */
    private Long brandId;
    private Long seriesId;
    private String name;
    /**
     * Price and the physical attributes such as thickness and weight are Strings, so no unit
     * conversion or numeric check happens here.
     */
    private String price;
    private String productColor;
    /**
     * img, bigImage and productImage are three separate image strings with no link between them,
     * so each must be set on its own.
     */
    private String img;
    private String bigImage;
    private String brandName;
    private String materialName;
    private String seriesName;
    private String tileModel;
    private String placeOfOrigin;
    private String tileMaterial;
    private String thickness;
    private String weight;
    private String productImage;
    private String tileStyle;
    private String tilePurpose;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getBrandId() {
        return brandId;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public Long getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(Long seriesId) {
        this.seriesId = seriesId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProductColor() {
        return productColor;
    }

    public void setProductColor(String productColor) {
        this.productColor = productColor;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getBigImage() {
        return bigImage;
    }

    public void setBigImage(String bigImage) {
        this.bigImage = bigImage;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getTileModel() {
        return tileModel;
    }

    public void setTileModel(String tileModel) {
        this.tileModel = tileModel;
    }

    public String getPlaceOfOrigin() {
        return placeOfOrigin;
    }

    public void setPlaceOfOrigin(String placeOfOrigin) {
        this.placeOfOrigin = placeOfOrigin;
    }

    public String getTileMaterial() {
        return tileMaterial;
    }

    public void setTileMaterial(String tileMaterial) {
        this.tileMaterial = tileMaterial;
    }

    public void setThickness(String thickness) {
        this.thickness = thickness;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getTileStyle() {
        return tileStyle;
    }

    public void setTileStyle(String tileStyle) {
        this.tileStyle = tileStyle;
    }

    public String getTilePurpose() {
        return tilePurpose;
    }

    public void setTilePurpose(String tilePurpose) {
        this.tilePurpose = tilePurpose;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
