package com.valrerel.haoniucookingoilbusiness.util;

import android.util.Log;

/**
 * Debug log. android.util.Log throws on a null message (e.g. Throwable.getMessage()), so null is
 * written as "null".
 */
public class Logger {

    public static void log(String tag, String msg) {
        Log.d(tag, msg == null ? "null" : msg);
    }
}
