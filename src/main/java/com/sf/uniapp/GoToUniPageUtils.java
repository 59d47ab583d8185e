/*
 * Sends named events from native code to the running uni mini-program through DCUniMPSDK,
 * reporting the outcome as a boolean.
 */
package com.sf.uniapp;

import app.common2.LogUtils;

import io.dcloud.feature.sdk.DCUniMPSDK;

public class GoToUniPageUtils {

    public static boolean sendUniMPEvent(String pageName) {
        // Uses an empty string as the event value.
        return sendUniMPEvent(pageName, "");
    }

    public static boolean sendUniMPEvent(String pageName, String value) {
        LogUtils.error(String.format("sendUniMPEvent -- pageName = %s,value = %s", pageName, value));
        try {
            // Any exception is printed and turned into false, so callers never see it thrown.
            return DCUniMPSDK.getInstance().sendUniMPEvent(pageName, value);
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }
}
