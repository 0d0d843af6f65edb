/*
 * Formats BigDecimal amounts as strings: truncation to a number of decimal digits, two-decimal
 * HALF_UP rounding, a zero check, and compact K/M/B suffixes. Every method except isZero maps null
 * to a fixed string.
 */
package com.valrerel.tileshome.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberFormatter {

    /**
     * 过滤BigDecimal到小数点指定位
     */
    public static String truncateDecimal(BigDecimal bigDecimal, int digit) {
        if (bigDecimal == null) {
            return "";
        }
        // Cuts the toString form with no rounding, e.g. 3.14159 with digit 2 gives "3.14".
        String s = bigDecimal.toString();
        if (s.contains(".")) {
            int dotIndex = s.indexOf(".");
            // The length includes the dot, so "3.1" with digit 2 gives 2, is not cut and is
            // returned as is.
            int decimalPartLen = s.length() - dotIndex;
            if (decimalPartLen > digit) {
                return s.substring(0, dotIndex + digit + 1);
            } else {
                return s;
            }
        } else {
            // With no dot, e.g. 1E+3 from toString, the plain form "1000" is returned.
            return bigDecimal.stripTrailingZeros().toPlainString();
        }
    }

    public static String toStringOrZero(BigDecimal bigDecimal) {
        if (bigDecimal == null) {
            return "0";
        } else {
            return bigDecimal.toString();
        }
    }

    /**
     * 格式化为2位小数
     */
    public static String formatTwoDecimals(BigDecimal bigDecimal) {
        if (bigDecimal == null) {
            return "0.00";
        }
        // Rounds half up, e.g. 2.345 becomes "2.35".
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 比较是否是0
     */
    public static boolean isZero(BigDecimal bigDecimal) {
        // compareTo ignores scale, so 0.00 counts as zero; the argument must not be null.
        return bigDecimal.compareTo(new BigDecimal("0")) == 0;
    }

    /**
     * 格式化为2位小数
     * -- 1000》1K
     * -- 1000000》1M
     * -- 1000000000》1B
     */
    public static String formatCompact(BigDecimal bigDecimal) {
        if (bigDecimal == null) {
            return "--";
        }
        // 1000以内,保留2位小数
        if (bigDecimal.compareTo(new BigDecimal("1000")) < 0) {
            return bigDecimal.setScale(2, RoundingMode.HALF_UP).toString();
        }
        // 1M以内
        else if (bigDecimal.compareTo(new BigDecimal("1000000")) < 0) {
            return bigDecimal.divide(new BigDecimal("1000")).setScale(2, RoundingMode.HALF_UP).toString() + "K";
        }
        // 1B以内
        else if (bigDecimal.compareTo(new BigDecimal("1000000000")) < 0) {
            // Example: 1234567 / 1000000 = 1.234567, which rounds to "1.23M".
            return bigDecimal.divide(new BigDecimal("1000000")).setScale(2, RoundingMode.HALF_UP).toString() + "M";
        }
        // 大于1B
        else {
            return bigDecimal.divide(new BigDecimal("1000000000")).setScale(2, RoundingMode.HALF_UP).toString() + "B";
        }
    }

}
