package com.valrerel.haoniucookingoilbusiness.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * One shared progress dialog (showLoading / dismissLoading / dismissDialog), a message dialog
 * (showMessage, also called showDialog and show) and a confirm dialog.
 */
public class DialogUtils {

    private static ProgressDialog progressDialog;

    public static void showLoading(Context context) {
        dismissLoading();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("加载中...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Safe to call when nothing is showing.
     */
    public static void dismissLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public static void dismissDialog() {
        dismissLoading();
    }

    public static void showMessage(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }

    public static void showDialog(Context context, String message) {
        showMessage(context, message);
    }

    public static void show(Context context, String message) {
        showMessage(context, message);
    }

    /**
     * The listener runs when OK is pressed; cancel only closes the dialog.
     */
    public static void showConfirmDialog(Context context, DialogInterface.OnClickListener listener, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", listener)
                .setNegativeButton("取消", null)
                .show();
    }
}
