package com.sf.uniapp;

import java.util.HashMap;
import java.util.Map;

import app.common.GsonUtils;

/**
 * Work the uni-app side does for a native screen: speaking a prompt and printing a label. Each
 * goes to the uni-app side as an event whose value names the uni-app page and carries the data.
 */
public class BusinessUtil {

    public static boolean playVoice(String text, String pageName) {
        return GoToUniPageUtils.sendUniMPEvent("playVoice", toValue(pageName, text));
    }

    public static boolean printLabel(String waybill, String pageName) {
        return GoToUniPageUtils.sendUniMPEvent("printLabel", toValue(pageName, waybill));
    }

    private static String toValue(String pageName, String data) {
        Map<String, String> value = new HashMap<>(2);
        value.put("page", pageName);
        value.put("data", data);
        return GsonUtils.toJson(value);
    }
}
