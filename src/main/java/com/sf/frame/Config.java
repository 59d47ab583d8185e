package com.sf.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.sf.frame.utils.SpUtil;

/**
 * 配置类
 */

public class Config {
    public static final String ACTION_DATA = "com.sf.frame.Config";
    /**
     * Signature permission (declared in the manifest) that a sender of ACTION_DATA must hold below
     * Android 13, where a receiver can't be registered as not exported.
     */
    public static final String PERMISSION_DATA = "com.sf.frame.permission.CONFIG";

    public static final String SESSION_ID = "SessionID";
    public static final String APP_BASE_URL = "AppBaseUrl";

    public static final String DATA_TOKEN = "token";
    public static final String DATA_URL = "url";
    public static final String DEFAULT_HEARD = "Bearer ";

    private static String token;
    private static String url;

    private static BroadcastReceiver receiver;

    public static void init(Context context) {
        //注册广播接收者，接收token、url更新广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_DATA);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (ACTION_DATA.equals(intent.getAction())) {
                    String url = intent.getStringExtra(DATA_URL);
                    String token = intent.getStringExtra(DATA_TOKEN);
                    // Each sender puts only its own extra ("token", "url", "AppUserInfo" ...),
                    // so a missing one keeps the value already held.
                    if (!TextUtils.isEmpty(token)) {
                        updateToken(token);
                    }
                    if (!TextUtils.isEmpty(url)) {
                        updateUrl(url);
                    }
                }
            }
        };
        // From Android 13 a receiver of an app's own broadcast must say it is not exported, as
        // SessionStore's does; below it, only a sender holding PERMISSION_DATA reaches it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter, PERMISSION_DATA, null);
        }

        //从本地缓存中获取token和url
        token = SpUtil.getString(context, SESSION_ID, "");
        url = SpUtil.getString(context, APP_BASE_URL, "");
    }


    public static void clear(Context context) {
        if (null != receiver) {
            context.unregisterReceiver(receiver);
        }
    }

    public static void updateToken(String t) {
        //这里记得要加上 “ Bearer ”
        token = DEFAULT_HEARD + t;
        SpUtil.put(AppManager.getDefault().getAppBaseContext(), SESSION_ID, token);
    }

    public static String getToken() {
        if (TextUtils.isEmpty(token)) {
            token = SpUtil.getString(AppManager.getDefault().getAppBaseContext(), SESSION_ID, "");
        }
        return token;
    }

    public static void updateUrl(String url) {
        Config.url = url;
        SpUtil.put(AppManager.getDefault().getAppBaseContext(), APP_BASE_URL, Config.url);
    }

    public static String getUrl() {
        if (TextUtils.isEmpty(url)) {
            url = SpUtil.getString(AppManager.getDefault().getAppBaseContext(), APP_BASE_URL, "");
        }
        return url;
    }
}
