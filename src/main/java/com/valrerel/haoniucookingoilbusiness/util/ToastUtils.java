package com.valrerel.haoniucookingoilbusiness.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toast. The other names hand on to show. A null message (server getMessage()) shows as
 * empty text, since newer systems refuse a text toast without text.
 */
public class ToastUtils {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg == null ? "" : msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String msg) {
        show(context, msg);
    }

    public static void showMessage(Context context, String msg) {
        show(context, msg);
    }

    public static void showTip(Context context, String msg) {
        show(context, msg);
    }

    public static void showError(Context context, String msg) {
        show(context, msg);
    }
}
