package com.sf.frame.base;

import app.network.ActivityStack;
import app.net.ExecuteException;
import app.core.frame.util.NetworkUtils;

public final class NetworkCheckFunction implements f.a.o.d_2 {
    public final f.a.f_2 source;

    public NetworkCheckFunction(f.a.f_2 source) {
        this.source = source;
    }

    /**
     * The argument is ignored. Network state is read on each call, and code -1 carries the message
     * shown to the user.
     */
    @Override
    public final f.a.f_2 apply(Object it) throws Exception {
        if (NetworkUtils.isNetworkAvailable(ActivityStack.getInstance().getAppContext())) {
            return this.source;
        }
        throw new ExecuteException(-1, "当前网络不可用,请检查手机网络");
    }
}
