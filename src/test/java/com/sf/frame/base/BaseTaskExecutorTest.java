/*
 * Builds the smallest MVP screen that can run a task. Screen creates ScreenPresenter,
 * ScreenPresenter creates Tasks as its model, and Tasks exposes the protected execute. The test
 * then pushes a failing Observable through the screen's executor and waits on the main looper for
 * the screen to react.
 */
package com.sf.frame.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sf.business.module.AppTestSupport;
import com.sf.uniapp.ApplicationProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.net.ExecuteException;
import app.net.ExecuteObserver;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.reactivex.Observable;

/**
 * A task of a screen's executor that ends with the backend's 401 hands the expired login to the
 * uni-app side and closes the top screen, without telling the task's observer.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseTaskExecutorTest {

    public static class Tasks extends BaseTaskExecutor {
        void run(Observable<Object> source, ExecuteObserver<Object> observer) {
            // Gives the test access to execute. The third argument is passed as false.
            execute(source, observer, false);
        }
    }

    public static class ScreenPresenter extends BasePresenter<BaseView, Tasks> {
        @Override
        protected Tasks createModel() {
            return new Tasks();
        }
    }

    public static class Screen extends BaseMvpActivity<ScreenPresenter> {
        @Override
        protected ScreenPresenter createPresenter() {
            return new ScreenPresenter();
        }
    }

    @Test
    public void anExpiredLoginGoesToTheUniAppSideAndClosesTheScreen() {
        // The plug-in and host are started before the screen is built, in the same order the other
        // tests use.
        new ApplicationProxy().onCreate(RuntimeEnvironment.getApplication());
        AppTestSupport.startHost("t0k");
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        // Filled only if the observer's onFailure runs. It stays null when the 401 is handled
        // without telling the observer.
        String[] failure = new String[1];

        // Only code 401 is tested here. The message text is only what the observer would receive.
        screen.presenter.getModel().run(Observable.error(new ExecuteException(401, "登录已失效")), new ExecuteObserver<Object>() {
            @Override
            protected void onSuccess(Object result) {
            }

            @Override
            protected void onFailure(int code, String msg) {
                failure[0] = msg;
            }
        });
        // The task runs on an io thread and answers on the main looper.
        long end = System.currentTimeMillis() + 5000;
        while (!screen.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(screen.isFinishing());
        List<DCUniMPSDK.Event> events = DCUniMPSDK.getInstance().getSentEvents();
        // Only the last sent event is checked, since earlier tests may have left events in the
        // shared SDK instance.
        assertEquals("loginInvalid", events.get(events.size() - 1).name);
        assertNull(failure[0]);
    }
}
