/*
 * Holds a user's account-status flags as ints together with two display strings.
 */
package com.valrerel.tileshome.model;

/**
 * 个人中心状态
 */

public class UserInfoStatus {

    public int mobile;
    public int email;
    public int payPassword;
    public int certified;
    public String mobile_s;
    public String email_s;

}
