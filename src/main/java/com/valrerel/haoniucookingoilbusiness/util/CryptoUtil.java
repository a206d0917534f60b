package com.valrerel.haoniucookingoilbusiness.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Password transform sent to the server: lower-case MD5 hex of the UTF-8 text. Register (encode)
 * and login (encrypt) must send the same value, so encode hands on to encrypt.
 */
public class CryptoUtil {

    public static String encrypt(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is always present on Android
            throw new IllegalStateException(e);
        }
    }

    public static String encode(String str) {
        return encrypt(str);
    }
}
