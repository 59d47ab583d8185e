/*
 * Static connectivity check based on ConnectivityManager's active network. The class holds no
 * state and cannot be instantiated.
 */
package com.sf.frame.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络检查
 */
public final class NetCheckUtil {
    private NetCheckUtil() {
    }

    /**
     * Whether the device has a connected network; false without a context.
     */
    public static boolean isNetWorkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives false, as does one that exists but is not connected.
        return info != null && info.isConnected();
    }
}
