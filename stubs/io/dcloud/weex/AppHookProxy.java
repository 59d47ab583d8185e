// Stand-in for the DCloud uni-app SDK's AppHookProxy (host SDK, not served): the host calls
// onCreate of each registered proxy when the application starts.
package io.dcloud.weex;

import android.app.Application;

public interface AppHookProxy {
    void onCreate(Application application);
}
