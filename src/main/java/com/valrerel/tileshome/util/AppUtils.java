/*
 * Groups static helpers for an Android UI. They trim EditText input, save and load Gson objects
 * through SpUtils preferences, mask phone-like accounts, build random strings, decode Base64
 * bitmaps, and format decimals, durations, truncated text and dates. Each helper is independent;
 * only formatDate relies on the two shared SimpleDateFormat fields.
 */
package com.valrerel.tileshome.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.EditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class AppUtils {

    public static final String colorRed = "#E20025";
    public static final String colorWhite = "#ffffff";
    public static final String colorGray = "#ADADAD";
    public static final String colorBlue = "#3D79FD";
    public static final String userAgreementUrl = "http://portal.example/url/yonghuxieyi.html";
    public static final String websiteUrl = "https://www.site.example/";
    public static final String platformIntroUrl = "http://portal.example/url/pingtaijianjie.html";

    /**
     * formatDate parses with dateTimeFormat and then prints with dateFormat, so the two patterns
     * must stay compatible.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Trims before counting, so input made only of whitespace gives 0.
     */
    public static int getTextLength(EditText editText){
        return editText.getText().toString().trim().length();
    }

    public static String getTrimmedText(EditText editText){
        return editText.getText().toString().trim();
    }

    /**
     * Serialises the object with Gson and stores the JSON under key in the preferences file spName,
     * replacing any earlier value for that key.
     */
    public static void saveObject(final Context context, Object object, final String spName, final String key) {
        SpUtils.putString(context,
                spName,
                key,
                new com.google.gson.Gson().toJson(object));
    }

    /**
     * If the key is absent the default "" is passed to Gson, which returns null for empty input,
     * so callers get null and must cast the result to cls themselves.
     */
    public static Object loadObject(final Context context, Class cls, final String spName, final String key) {
        String json = SpUtils.getString(context,spName,key,"");
        return new com.google.gson.Gson().fromJson(json, cls);
    }

    /**
     * Masks only values that PhoneUtil.isMobile or isFixedLine accepts; anything else comes back
     * unchanged.
     */
    public static String maskAccount(String account){
        if (PhoneUtil.isMobile(account)||PhoneUtil.isFixedLine(account)){
            // Under 11 characters nothing is masked; the next if acts as an else-if because this
            // branch returns.
            if(account.length()<11){
                return account;
            }if(account.length()>11){
                // Over 11 characters it keeps 3, hides 4, keeps 3, drops the rest and adds "...":
                // "123456789012" becomes "123****890...".
                String regex = "(\\S{3})\\S{4}(\\S{3})\\S+";
                String replacement = "$1****$2...";
                return account.replaceAll(regex,replacement);
            }else{
                // Exactly 11 digits: "13812345678" becomes "138****5678"; if any character is not
                // a digit the regex does not match and the input is returned as is.
                String regex = "(\\d{3})\\d{4}(\\d{4})";
                String replacement = "$1****$2";
                return account.replaceAll(regex,replacement);
            }
        }else{
            return account;
        }
    }

    /**
     * Applies the same length rules as maskAccount without the phone check; mobile must not be
     * null, since length() is called on it.
     */
    public static String maskMobile(String mobile){
        if(mobile.length()<11){
            return mobile;
        }if(mobile.length()>11){
            String regex = "(\\S{3})\\S{4}(\\S{3})\\S+";
            String replacement = "$1****$2...";
            return mobile.replaceAll(regex,replacement);
        }else{
            String regex = "(\\d{3})\\d{4}(\\d{4})";
            String replacement = "$1****$2";
            return mobile.replaceAll(regex,replacement);
        }
    }

    /**
     * 生成指定个数的随机字符串
     */
    public static String randomString(int n) {
        // Each of the n characters is drawn from these 36 lowercase letters and digits; n of 0 or
        // less gives "".
        String str = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < n; i++) {
            sb.append(str.charAt(random.nextInt(str.length())));
        }
        return sb.toString();
    }

    /**
     * Any exception, such as invalid Base64 or null input, is printed and yields null;
     * BitmapFactory also returns null when the bytes are not an image.
     */
    public static Bitmap decodeBase64Bitmap(String base64Qr){
        Bitmap bitmap = null;
        try {
            byte[] byteArray = Base64.decode(base64Qr,Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 保留两位小数
     */
    public static String formatDecimal(double value) {
        // Rounds to two places, so 3.14159 gives "3.14"; the default locale may print a comma as
        // the decimal separator.
        return String.format(Locale.getDefault(),"%.2f", value);
    }

    /**
     * Takes milliseconds and drops leftover seconds: 5,430,000 ms is 90 minutes, giving hours 1
     * and minutes 30, so "01:30"; 100 hours or more gives three hour digits.
     */
    public static String formatDuration(long duration) {
        int minutes = (int) (duration / (1000 * 60));
        int hours = minutes / 60;
        minutes = minutes % 60;
        String hoursStr = hours < 10 ? "0" + hours : hours + "";
        String minutesStr = minutes < 10 ? "0" + minutes : minutes + "";
        return hoursStr + ":" + minutesStr;
    }

    /**
     * Null becomes ""; a longer string is cut to length characters plus "...", so ("abcdef", 3)
     * gives "abc..." (six characters).
     */
    public static String ellipsize(String str, int length) {
        if (str == null) {
            return "";
        }

        if (str.length() <= length) {
            return str;
        }

        return str.substring(0, length) + "...";
    }

    /**
     * Expects "yyyy-MM-dd HH:mm:ss" text and returns only its date part; text that fails to parse,
     * such as a date with no time, is returned unchanged.
     */
    public static String formatDate(String dateTime) {
        if (dateTime == null) {
            return "";
        }

        try {
            Date date = dateTimeFormat.parse(dateTime);
            return dateFormat.format(date);
        } catch (ParseException e) {
            return dateTime;
        }
    }

    public static String defaultIfNull(String source, String defaultValue) {
        return source == null ? defaultValue : source;
    }

}
