/*
 * Bean for one enterprise entry with id, name, company name, image, phone, address, contacts,
 * service city, service info, service type and shop image, all text apart from the Long id. Values
 * pass in through setters and out through getters, and type asks the factory for the entry's view
 * type.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

/**
 * 陶瓷配件企业
 */

public class ItemTaociPeijian implements Visitable {

    private Long id;
    private String name;
    /**
     * name and companyName are separate fields; neither is derived from the other.
     */
    private String companyName;
    private String img;
    private String phone;
    private String address;
    private String contacts;
    /**
     * serviceCityName and serviceTypeName hold display names only, with no ids kept beside them in
     * this bean.
     */
    private String serviceCityName;
    private String serviceInfo;
    private String serviceTypeName;
    private String shopImage;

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

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setServiceCityName(String serviceCityName) {
        this.serviceCityName = serviceCityName;
    }

    public void setServiceInfo(String serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public void setShopImage(String shopImage) {
        this.shopImage = shopImage;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
