package com.valrerel.haoniucookingoilbusiness.util;

import java.util.regex.Pattern;

/**
 * Input checks for the login, register and password forms. The names callers use for one check
 * hand on to the one that does it.
 */
public class PasswordValidator {

    // 手机号: 1 开头的 11 位
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    // 固定电话: 区号 + 7/8 位号码
    private static final Pattern PHONE = Pattern.compile("^0\\d{2,3}-?\\d{7,8}$");
    // 密码: 6-20 位字母或数字
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,20}$");

    public static boolean isMobile(String str) {
        return str != null && MOBILE.matcher(str).matches();
    }

    public static boolean isPhoneNumber(String str) {
        return isMobile(str);
    }

    public static boolean isValidPhone(String str) {
        return isMobile(str);
    }

    public static boolean isPhone(String str) {
        return str != null && PHONE.matcher(str).matches();
    }

    public static boolean isValidPassword(String str) {
        return str != null && PASSWORD.matcher(str).matches();
    }

    public static boolean isValid(String str) {
        return isValidPassword(str);
    }
}
