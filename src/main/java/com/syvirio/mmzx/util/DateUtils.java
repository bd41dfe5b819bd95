/*
 * Turns a time in milliseconds, or a Date, into text using a SimpleDateFormat pattern and the
 * default locale; every variant ends in format(Date, String).
 */
package com.syvirio.mmzx.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times in the device's time zone. Times are in milliseconds.
 */
public class DateUtils {

    public static String format(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    public static String format(Date date, String pattern) {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe; an
        // invalid pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatDate(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatDate(Date date) {
        return format(date, "yyyy/MM/dd");
    }
}
