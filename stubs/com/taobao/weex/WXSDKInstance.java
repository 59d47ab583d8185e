// Stand-in for the Weex SDK's WXSDKInstance (DCloud uni-app host, not served): only what the
// plug-in calls. The host makes one per page; here it just holds the page's Context.
package com.taobao.weex;

import android.content.Context;

public class WXSDKInstance {
    private final Context context;

    public WXSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
