/*
 * Process-wide singleton that holds the Application, a separately set base Context and a stack of
 * soft references to activities. Config passes the base Context from here to SpUtil when it saves
 * or reloads the token and url, so it must be set by then. Soft references let the garbage
 * collector clear activities; getTopActivity and removeActivity drop cleared entries as they meet
 * them. exitApp finishes the live BaseMvpActivity instances and empties the stack.
 */
package com.sf.frame;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.sf.frame.base.BaseMvpActivity;

import java.lang.ref.SoftReference;
import java.util.Stack;

/**
 * 项目管理类
 */

public class AppManager {

    private static AppManager instance;
    private Application app;//application
    private Context applicationContext;
    private Stack<SoftReference<Activity>> stack;

    private AppManager() {
        stack = new Stack<>();
    }

    public static AppManager getDefault() {
        // The instance is created lazily on the first call, and the lock is taken only while
        // instance is still null.
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public void init(Application app) {
        this.app = app;
        Config.init(app.getApplicationContext());
    }

    /**
     * 设置全局应用通用context
     */
    public void setApplicationContext(Context context) {
        this.applicationContext = context;
    }

    public Context getAppBaseContext() {
        return this.applicationContext;
    }

    public Application getApp() {
        return app;
    }

    private void addActivity(Activity activity) {
        stack.push(new SoftReference<>(activity));
    }

    private void removeActivity(Activity activity) {
        if (stack.isEmpty()) {
            return;
        }
        // Scans from the top and removes just one entry, the first that is either cleared or equal
        // to activity, then stops.
        for (int index = stack.size() - 1; index >= 0; index--) {
            SoftReference<Activity> reference = stack.get(index);
            if (reference != null) {
                if (reference.get() == null || reference.get().equals(activity)) {
                    stack.remove(index);
                    return;
                }
            }
        }
    }

    public Activity getTopActivity() {
        if (stack.isEmpty()) {
            return null;
        }
        SoftReference<Activity> item = stack.lastElement();
        if (item != null && item.get() != null) {
            return item.get();
        }
        // A cleared top reference is popped and the lookup repeats, so the result is the newest
        // live activity, or null once the stack is empty.
        popActivity();
        return getTopActivity();
    }

    private void popActivity() {
        if (!stack.isEmpty()) {
            stack.pop();
        }
    }

    public void exitApp() {
        if (stack.isEmpty()) {
            return;
        }
        for (SoftReference<Activity> reference : stack) {
            if (reference != null && reference.get() != null) {
                // Only BaseMvpActivity instances are finished; other activities just lose their
                // entry when the stack is cleared.
                if (reference.get() instanceof BaseMvpActivity) {
                    reference.get().finish();
                }
            }
        }
        stack.clear();
    }

}
