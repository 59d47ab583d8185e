/*
 * Lazily creates one WeChat SDK API handle, registered with the app id read from configuration,
 * and forwards requests to it. The application context must already be available from
 * ActivityStack when getInstance is first called.
 */
package app.common2;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.common.ConfigUtils;
import app.network.ActivityStack;

/**
 * Description:微应用
 */

public class WeChatApi {

    /**
     * Read once, when the class is initialized.
     */
    public static final String appId = (String) ConfigUtils.getValue("WX_APPID");

    private static WeChatApi instance;

    private IWXAPI api;

    private WeChatApi() {
        api = WXAPIFactory.createWXAPI(ActivityStack.getInstance().getAppContext(), appId, true);
        api.registerApp(appId);
    }

    public static WeChatApi getInstance() {
        if (instance == null) {
            synchronized (WeChatApi.class) {
                if (instance == null) {
                    instance = new WeChatApi();
                }
            }
        }
        return instance;
    }

    public boolean sendRequest(BaseReq req) {
        // Returns the SDK's result for sending the request.
        return api.sendReq(req);
    }
}
