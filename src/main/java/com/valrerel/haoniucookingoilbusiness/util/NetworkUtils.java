/*
 * Reports whether the device has a connected active network.
 */
package com.valrerel.haoniucookingoilbusiness.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络是否可用: the active network is connected. isNetworkConnected hands on to isConnected.
 */
public class NetworkUtils {

    public static boolean isConnected(Context context) {
        // Looked up on each call, so the answer reflects the current network state.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, and that case counts as not
        // connected.
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isConnected(context);
    }
}
