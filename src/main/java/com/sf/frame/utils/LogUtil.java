/*
 * Sends log messages to android.util.Log under one fixed tag, and throwables to printStackTrace. A
 * single static switch gates all of them.
 */
package com.sf.frame.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "autoModuleLib";
    /**
     * Private, with no setter here, so it stays true and every method below prints.
     */
    private static boolean isPrint = true;

    public static void error(Throwable throwable) {
        if (isPrint) {
            throwable.printStackTrace();
        }
    }

    /**
     * String.valueOf lets any object be logged; a null message is written as the text "null".
     */
    public static void e(Object msg) {
        if (isPrint) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void i(Object msg) {
        if (isPrint) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void d(Object msg) {
        if (isPrint) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void w(Object msg) {
        if (isPrint) {
            Log.w(TAG, String.valueOf(msg));
        }
    }
}
