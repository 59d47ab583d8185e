/*
 * Sets up app-wide crash handling and the activity stack at startup, then runs subclass extras
 * only in the main process. onCreate is final, so subclasses hook in through initFramework and
 * initExtras. Any failure in either is logged and swallowed, so startup continues. Crashes on any
 * thread reach uncaughtException, which reports them and then hands them to the earlier handler or
 * ends the process.
 */
package com.sf.frame.base;

import android.app.Application;

import app.network.ActivityStack;
import app.net.ExecuteException;
import app.common2.AppUtils;
import app.common2.LogUtils;

public class BaseApplication extends Application implements Thread.UncaughtExceptionHandler {

    @Override
    public final void onCreate() {
        super.onCreate();
        try {
            initFramework();
            if (AppUtils.isMainProcess(this)) {
                initExtras();
            }
        } catch (Throwable throwable) {
            LogUtils.logException(throwable);
        }

        LogUtils.error("MyApplication -- 应用包名：" + AppUtils.getCurrentProcessName(this) + " 当前渠道：" + AppUtils.getChannelName(this) + " packageName:" + this.getPackageName());
    }

    private Thread.UncaughtExceptionHandler mPreviousHandler;

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        ExecuteException.report(e);
        if (mPreviousHandler != null) {
            mPreviousHandler.uncaughtException(t, e);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        }
    }

    /**
     * The earlier handler is kept only when it is not this object, so a second call cannot make
     * uncaughtException delegate to itself in a loop.
     */
    protected void initFramework() {
        // Uncaught exceptions are reported here, then passed on to the earlier handler.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        if (previous != this) {
            mPreviousHandler = previous;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
        ActivityStack.getInstance().init(this);
    }

    protected void initExtras() {

    }
}
