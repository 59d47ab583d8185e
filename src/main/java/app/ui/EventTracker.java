/*
 * Sends analytics events through MobclickAgent with the application context from ActivityStack;
 * trackEvent wraps a single name-value pair, and trackWaybillScan tags each scan as SF or NonSF.
 */
package app.ui;

import com.umeng.analytics.MobclickAgent;

import app.network.ActivityStack;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {

    public static void trackEvent(String eventId, String name, String value) {
        Map<String, Object> map = new HashMap<>(1);
        map.put(name, value);
        sendEvent(eventId, map);
    }

    public static void sendEvent(String id, Map<String, Object> map) {
        try {
            // Any throwable from the SDK or from the context lookup is swallowed, so tracking
            // never throws to the caller.
            MobclickAgent.onEventObject(ActivityStack.getInstance().getAppContext(), id, map);
        } catch (Throwable e) {
        }
    }

    public static void trackWaybillScan(boolean isSf) {
        if (isSf) {
            trackEvent("OcrDecode", "ScanWaybill", "SF");
        } else {
            trackEvent("OcrDecode", "ScanWaybill","NonSF");
        }
    }
}
