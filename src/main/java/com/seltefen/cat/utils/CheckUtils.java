package com.seltefen.cat.utils;

public class CheckUtils {

    /**
     * A mainland China mobile number: 11 digits, "1" then 3-9.
     */
    public static boolean isMobileNO(String mobiles) {
        return mobiles.matches("1[3-9]\\d{9}");
    }
}
