/*
 * Two public static, non-final int settings any caller can read or reassign.
 */
package com.valrerel.tileshome.util;

public class AppConstants {
    public static int pageSize = 20;
    public static int maxCount = 1000;
}
