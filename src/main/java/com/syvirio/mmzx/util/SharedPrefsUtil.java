/*
 * Reads and writes typed values in the app's default SharedPreferences, fetching the store again
 * on each call.
 */
package com.syvirio.mmzx.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * One store, the default shared preferences of the app. The plain and the "2" names read and
 * write the same keys there.
 */
public class SharedPrefsUtil {

    public static SharedPreferences getPrefs(Context context) {
        // The system caches one instance per file, so calling this often returns the same object.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getString(Context context, String key, String defValue) {
        return getPrefs(context).getString(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        // Reading a key stored with another type throws ClassCastException; for example, getInt on
        // a key written by putLong2.
        return getPrefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        getPrefs(context).edit().putInt(key, value).apply();
    }

    public static String getString2(Context context, String key, String defValue) {
        return getString(context, key, defValue);
    }

    public static void putString2(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static int getInt2(Context context, String key, int defValue) {
        return getInt(context, key, defValue);
    }

    public static void putInt2(Context context, String key, int value) {
        putInt(context, key, value);
    }

    public static long getLong2(Context context, String key, long defValue) {
        // Long and int are kept as different types, so a value written by putInt cannot be read
        // here.
        return getPrefs(context).getLong(key, defValue);
    }

    public static void putLong2(Context context, String key, long value) {
        getPrefs(context).edit().putLong(key, value).apply();
    }

    public static boolean contains2(Context context, String key) {
        return getPrefs(context).contains(key);
    }

    public static void remove2(Context context, String key) {
        // Removing a key that is not there does nothing.
        getPrefs(context).edit().remove(key).apply();
    }
}
