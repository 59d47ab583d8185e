// Stand-in for the Umeng analytics SDK's MobclickAgent (an analytics service, not served): only
// what the code calls. No analytics service is reached; each event is written to the log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        Log.i("MobclickAgent", "event " + eventId + " " + map);
    }
}
