/*
 * Validates phone number strings against one fixed pattern.
 */
package com.gallalia.cloudcampus.utils;

import java.util.regex.Pattern;

/**
 * 手机号工具类
 */
public class PhoneUtils {

    //11位, 1开头, 第二位3-9
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isValidPhone(String phone) {
        // matches() needs the whole string to fit, so spaces or a country prefix fail; null gives
        // false.
        return phone != null && PHONE.matcher(phone).matches();
    }
}
