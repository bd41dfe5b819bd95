/*
 * Checks phone text against the mobile number pattern.
 */
package com.syvirio.mmzx.util;

import java.util.regex.Pattern;

/**
 * Mainland mobile numbers: 11 digits, starting with 13 to 19. The three names share one check.
 */
public class PhoneUtils {

    /**
     * matches() needs the whole string to fit, so "13000000000" passes while "+86" prefixes,
     * spaces or a twelfth digit fail.
     */
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    public static boolean isMobileNumber(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean isPhoneNumber(String phone) {
        return isMobileNumber(phone);
    }

    public static boolean isValidPhone(String phone) {
        return isMobileNumber(phone);
    }
}
