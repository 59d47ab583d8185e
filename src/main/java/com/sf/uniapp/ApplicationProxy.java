package com.sf.uniapp;

import android.app.Application;

import com.sf.frame.AppManager;
import com.sf.frame.utils.LogUtil;

import app.network.ActivityStack;

import io.dcloud.weex.AppHookProxy;

public class ApplicationProxy implements AppHookProxy {
    @Override
    public void onCreate(Application application) {
        LogUtil.e("初始化 ApplicationProxy onCreate");
        // AppManager is initialised first, then given the application-wide context rather than the
        // Application itself.
        AppManager.getDefault().init(application);
        AppManager.getDefault().setApplicationContext(application.getApplicationContext());
        // SessionStore and the screens' task executor read the application and top activity from
        // ActivityStack, which nothing else sets up in the plug-in.
        ActivityStack.getInstance().init(application);
    }
}
