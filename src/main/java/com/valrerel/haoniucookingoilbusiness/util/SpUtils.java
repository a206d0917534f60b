/*
 * Wraps private SharedPreferences so that every read and write names the file and key. Each get
 * returns defValue when the key is missing.
 */
package com.valrerel.haoniucookingoilbusiness.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The only SharedPreferences access: every value lives in a named file under a key.
 */
public class SpUtils {

    private static SharedPreferences sp(Context context, String file) {
        // The platform returns the same instance for a given name within the process, so calling
        // this on each access is cheap.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String file, String key, boolean defValue) {
        return sp(context, file).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String file, String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a get right after
        // sees the new value.
        sp(context, file).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String file, String key, String defValue) {
        return sp(context, file).getString(key, defValue);
    }

    public static void putString(Context context, String file, String key, String value) {
        sp(context, file).edit().putString(key, value).apply();
    }

    /**
     * Throws ClassCastException if the key was stored with another type, and getBoolean and
     * getString do the same.
     */
    public static int getInt(Context context, String file, String key, int defValue) {
        return sp(context, file).getInt(key, defValue);
    }

    public static void putInt(Context context, String file, String key, int value) {
        sp(context, file).edit().putInt(key, value).apply();
    }
}
