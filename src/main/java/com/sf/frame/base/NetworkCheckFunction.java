/*
 * Used inside a flatMap to gate a task on connectivity. When the device is online it returns the
 * wrapped source unchanged; otherwise it throws ExecuteException with code -1 before the source
 * runs.
 */
package com.sf.frame.base;

import app.network.ActivityStack;
import app.net.ExecuteException;
import com.sf.frame.utils.NetCheckUtil;

public final class NetworkCheckFunction implements io.reactivex.functions.Function {
    public final io.reactivex.Observable source;

    public NetworkCheckFunction(io.reactivex.Observable source) {
        this.source = source;
    }

    @Override
    public final io.reactivex.Observable apply(Object it) throws Exception {
        if (NetCheckUtil.isNetWorkConnected(ActivityStack.getInstance().getAppContext())) {
            return this.source;
        }
        throw new ExecuteException(-1, "当前网络不可用,请检查手机网络");
    }
}
