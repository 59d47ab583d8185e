/*
 * Keeps a process-wide stack of soft references to live BaseMvpActivity instances, fed by
 * lifecycle callbacks registered in init. Creation pushes an entry and destruction removes one.
 * getTopActivity reads the newest live entry, and finishOthers closes all but one activity. init
 * also stores the Application used for the app context and starts the session broadcast receiver,
 * so it has to run before getAppContext or any SessionStore setter.
 */
package app.network;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.sf.frame.base.BaseMvpActivity;

import io.dcloud.WebAppActivity;
import io.dcloud.common.util.BaseInfo;

import java.lang.ref.SoftReference;
import java.util.Stack;

public class ActivityStack {
    private static ActivityStack instance;
    /**
     * Soft references let an activity be collected without being unregistered, so readers skip or
     * drop entries whose referent is gone.
     */
    private Stack<SoftReference<Activity>> activityRefs = new Stack<>();
    private Application application;

    private ActivityStack() {
    }

    private void pushActivity(Activity activity) {
        activityRefs.push(new SoftReference<>(activity));
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    private void popActivity() {
        if (!activityRefs.isEmpty()) {
            activityRefs.pop();
        }
    }

    /**
     * Scans from the top and removes only the first entry that is either already cleared or equal
     * to the activity, so one call removes at most one entry.
     */
    private void removeActivity(Activity activity) {
        if (activityRefs.isEmpty()) {
            return;
        }
        for (int i = activityRefs.size() - 1; i >= 0; i--) {
            SoftReference<Activity> item = activityRefs.get(i);
            if (item == null)
                continue;
            if (item.get() == null || item.get().equals(activity)) {
                activityRefs.remove(i);
                break;
            }
        }
    }

    /**
     * Finishes each live activity other than the given one, then rebuilds the stack holding just
     * the first live entry equal to it. If the activity is not in the stack, the stack ends up
     * empty. The later destroy callbacks of the finished activities find none of their entries
     * left to remove.
     */
    public void finishOthers(Activity activity) {
        if (activityRefs.isEmpty()) {
            return;
        }
        SoftReference<Activity> kept = null;
        for (SoftReference<Activity> item : activityRefs) {
            if (item != null && item.get() != null && !item.get().equals(activity)) {
                item.get().finish();
            } else if (kept == null && item != null && item.get() != null) {
                kept = item;
            }
        }
        activityRefs.clear();
        if (kept != null) {
            activityRefs.push(kept);
        }
    }

    public Application getApplication() {
        return application;
    }

    public Context getAppContext() {
        return application.getApplicationContext();
    }

    public Activity getTopActivity() {
        if (activityRefs.isEmpty()) {
            return null;
        }
        // A cleared top entry is popped and the lookup repeats. The method therefore returns the
        // newest live activity, or null once the stack runs out.
        SoftReference<Activity> activity = activityRefs.lastElement();
        if (activity != null && activity.get() != null) {
            return activity.get();
        } else {
            popActivity();
            return getTopActivity();
        }
    }

    public void init(final Application app) {
        this.application = app;
        //注册接收 登陆Session
        SessionStore.registerConfigReceiver(app.getApplicationContext());
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // For a WebAppActivity, BaseInfo.parseControl runs only while its default boot app
                // is unset. Any exception it throws is ignored, so creation continues.
                if (activity instanceof WebAppActivity) {
                    try {
                        if (TextUtils.isEmpty(BaseInfo.sDefaultBootApp)) {
                            BaseInfo.parseControl();
                        }
                    } catch (Exception e) {
                    }
                }
                if (activity instanceof BaseMvpActivity) {
                    pushActivity(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity instanceof BaseMvpActivity) {
                    removeActivity(activity);
                }
            }
        });

    }
}
