/*
 * Caches the session token, base URL and user-info JSON in static fields backed by preferences.
 * The getters reload a field from preferences while it is empty, and the setters update both the
 * field and preferences. A broadcast receiver, registered by ActivityStack.init, is the channel
 * through which new values arrive. The setters and the lazy getters use ActivityStack's app
 * context, so they need init to have run first.
 */
package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.sf.api.bean.userSystem.LoginBean;
import com.sf.frame.Config;

import app.user.UserSession;
import app.common2.LogUtils;
import app.common2.PrefsUtils;

import com.google.gson.Gson;

public class SessionStore {
    private static String sessionId;
    private static String baseUrl;
    private static String userInfo;

    public static String getSessionId() {
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = PrefsUtils.getString(ActivityStack.getInstance().getAppContext(), "SessionID", "");
        }
        return sessionId;
    }

    public static String getBaseUrl() {
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = PrefsUtils.getString(ActivityStack.getInstance().getAppContext(), "AppBaseUrl", "");
        }
        return baseUrl;
    }

    /**
     * Parses the stored JSON anew on each call. An empty value yields null, and so does a parse
     * failure, which is logged.
     */
    public static LoginBean getLoginBean() {
        if (TextUtils.isEmpty(userInfo)) {
            userInfo = PrefsUtils.getString(ActivityStack.getInstance().getAppContext(), "AppUserInfo", "");
        }
        if (!TextUtils.isEmpty(userInfo)) {
            try {
                return new Gson().fromJson(userInfo, LoginBean.class);
            } catch (Exception e) {
                LogUtils.logException(e);
                return null;
            }
        }
        return null;
    }

    private static BroadcastReceiver configReceiver;

    public static void registerConfigReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.sf.frame.Config");
        configReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each extra is applied only when it is non-empty, so one broadcast may update any
                // subset of the token, user info, base URL and data user info.
                if ("com.sf.frame.Config".equals(intent.getAction())) {
                    String token = intent.getStringExtra("token");
                    String userInfo = intent.getStringExtra("AppUserInfo");
                    String dataUserInfo = intent.getStringExtra("DataUserInfo");
                    String url = intent.getStringExtra("url");
                    if (!TextUtils.isEmpty(token)) {
                        setSessionId(token);
                        LogUtils.error("更新Token");
                    }
                    if (!TextUtils.isEmpty(userInfo)) {
                        setUserInfo(userInfo);
                        LogUtils.error("更新UserInfo = " + userInfo);
                    }
                    if (!TextUtils.isEmpty(url)) {
                        setBaseUrl(url);
                    }
                    if (!TextUtils.isEmpty(dataUserInfo)) {
                        UserSession.getInstance().setUserInfoFromJson(dataUserInfo);
                        LogUtils.error("更新dataUserInfo = " + dataUserInfo);
                    }
                }
            }
        };
        // On API 33 and later, the receiver is registered as not exported, so only broadcasts from
        // this app reach it. On older versions, a sender must hold the Config.PERMISSION_DATA
        // permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(configReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(configReceiver, intentFilter, Config.PERMISSION_DATA, null);
        }
        // Preloads the token and the URL right away; user info is left to the lazy read in
        // getLoginBean.
        sessionId = PrefsUtils.getString(context, "SessionID", "");
        baseUrl = PrefsUtils.getString(context, "AppBaseUrl", "");
    }

    public static void setSessionId(String sid) {
        // The raw token gets a "Bearer " prefix before it is cached and saved, so getSessionId
        // returns the prefixed form. For example, abc becomes Bearer abc.
        sessionId = "Bearer " + sid;
        PrefsUtils.putString(ActivityStack.getInstance().getAppContext(), "SessionID", sessionId);
    }


    public static void setBaseUrl(String url) {
        baseUrl = url;
        PrefsUtils.putString(ActivityStack.getInstance().getAppContext(), "AppBaseUrl", baseUrl);
    }

    public static void setUserInfo(String userInfo) {
        SessionStore.userInfo = userInfo;
        PrefsUtils.putString(ActivityStack.getInstance().getAppContext(), "AppUserInfo", SessionStore.userInfo);
    }
}
