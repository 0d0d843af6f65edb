/*
 * Hashes the UTF-8 bytes of the text with MessageDigest and returns the digest as hex.
 */
package com.valrerel.tileshome.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 密码加密：MD5后转为32位小写十六进制，只把加密结果发给服务器
 */
public class PasswordEncoder {

    public static String encode(String plain) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(plain.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a signed byte into 0–255 and %02x pads it, so byte -1
                // becomes ff and 10 becomes 0a; 16 bytes give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // A missing MD5 provider becomes an unchecked exception rather than a null.
            throw new IllegalStateException(e);
        }
    }
}
