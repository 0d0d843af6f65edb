/*
 * A plain data holder for a user's basic profile and session token, with every field a public
 * String and no behaviour.
 */
package com.valrerel.tileshome.model;

public class SimpleUserInfo {

    public String uid;
    public String status;
    public String account;
    public String icon;
    public String mobile;
    public String realName;
    public String nickName;
    public String recCode;
    public String recId;
    /**
     * The time fields are kept as raw strings; nothing here parses them.
     */
    public String updateTime;
    public String createTime;
    public String loginTime;
    public String email;
    public String token;

}
