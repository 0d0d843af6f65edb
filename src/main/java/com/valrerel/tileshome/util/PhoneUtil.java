/*
 * Regex format checks; null or empty input is rejected before matching.
 */
package com.valrerel.tileshome.util;

import android.text.TextUtils;

/**
 * 手机号、固话和密码格式校验
 */
public class PhoneUtil {

    public static boolean isMobile(String phone) {
        // Exactly 11 digits: a leading 1, a second digit from 3 to 9, then nine more.
        return !TextUtils.isEmpty(phone) && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 固定电话：区号可带横线，如 0571-88888888
     */
    public static boolean isFixedLine(String phone) {
        // The area code is 0 plus 2 or 3 digits, so valid lengths run from 10 to 13 characters
        // including the optional hyphen.
        return !TextUtils.isEmpty(phone) && phone.matches("^0\\d{2,3}-?\\d{7,8}$");
    }

    /**
     * 密码：6到16位字母或数字
     */
    public static boolean isValidPassword(String password) {
        return !TextUtils.isEmpty(password) && password.matches("^[A-Za-z0-9]{6,16}$");
    }
}
