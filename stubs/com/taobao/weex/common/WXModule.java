// Stand-in for the Weex SDK's WXModule (DCloud uni-app host, not served): the base of a native
// module, holding the page instance that the host sets before calling the module's JS methods.
package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

public abstract class WXModule {
    public WXSDKInstance mWXSDKInstance;
}
