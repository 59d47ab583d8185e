package com.sf.business.module;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sf.uniapp.ApplicationProxy;
import com.sf.uniapp.BusinessModule;
import com.taobao.weex.WXSDKInstance;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.common.ToastUtils;
import app.net.api.ApiManager;
import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * What every screen test's support shares: the backend stand-in on a loopback port, given to the
 * app as the host does (ApplicationProxy.onCreate, BusinessModule.init with the token, then the
 * "com.sf.frame.Config" broadcast with its url and, for a logged-in courier, the user), direct
 * calls to it, and waiting on the main looper for the screens' asynchronous calls.
 */
public class AppTestSupport {
    private static final MediaType JSON = MediaType.get("application/json;charset=UTF-8");
    private final OkHttpClient client = new OkHttpClient();
    public final BackendServer backend;
    public final Application app;

    protected AppTestSupport(boolean loggedIn) throws IOException {
        backend = BackendServer.start(0);
        app = RuntimeEnvironment.getApplication();
        new ApplicationProxy().onCreate(app);
        startHost("t0k");
        Intent config = new Intent("com.sf.frame.Config");
        config.setPackage(app.getPackageName());
        config.putExtra("url", backend.baseUrl());
        if (loggedIn) {
            config.putExtra("AppUserInfo", "{\"userName\":\"courier01\",\"networkId\":\"N1\"}");
            config.putExtra("DataUserInfo", "{\"account\":\"courier01\",\"userName\":\"courier01\",\"networkId\":\"N1\"}");
        }
        app.sendBroadcast(config);
        shadowOf(Looper.getMainLooper()).idle();
        ApiManager.instance = null;
        // ToastUtils keeps one toast for 2 s; a new test starts with none, so its messages show.
        resetSingleton(ToastUtils.class);
    }

    /**
     * Points the app at url, as the host's "com.sf.frame.Config" broadcast does; a path under the
     * stand-in's base that it lacks answers every call with code 404.
     */
    public void serveFrom(String url) {
        app.sendBroadcast(new Intent("com.sf.frame.Config").setPackage(app.getPackageName()).putExtra("url", url));
        shadowOf(Looper.getMainLooper()).idle();
        ApiManager.instance = null;
    }

    /**
     * The uni-app host's start: a BusinessModule over a host Activity, given the token by init.
     */
    public static BusinessModule startHost(String token) {
        BusinessModule module = new BusinessModule();
        module.mWXSDKInstance = new WXSDKInstance(Robolectric.buildActivity(Activity.class).setup().get());
        module.init("app", token);
        return module;
    }

    protected static void resetSingleton(Class<?> type) {
        try {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Stops the backend stand-in. The screens' calls still on their way then fail at once, and
     * their answers are run here, so none reaches the main looper of the next test.
     */
    public void stop() {
        backend.stop();
        long end = System.currentTimeMillis() + 3000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 150) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quietSince = System.currentTimeMillis();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    public JsonObject call(String method, String path, Object body) throws IOException {
        Request.Builder request = new Request.Builder().url(backend.baseUrl() + path);
        request.method(method, body == null ? null : RequestBody.create(JSON, new Gson().toJson(body)));
        try (Response response = client.newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    /**
     * What the scan screens ask for (camera, vibration, storage), allowed, as the host's user
     * allows it.
     */
    public static void grantScanPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.VIBRATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * A private field of a screen or a presenter, as the test has no other way to its binding.
     */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The row view at this position of a list, laid out on a tall screen so every row has one.
     */
    public static View laidOutRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A finger's tap on the middle of target, given to root (a laid-out row, or a screen's content
     * view) as a touch at that point, so whichever view lies there takes it. Fails for a point
     * off root or a target of no size, where no finger reaches.
     */
    public static void tap(View root, View target) {
        float x = target.getWidth() / 2f, y = target.getHeight() / 2f;
        for (View v = target; v != root; v = (View) v.getParent()) {
            x += v.getLeft() - v.getScrollX();
            y += v.getTop() - v.getScrollY();
        }
        if (target.getWidth() == 0 || target.getHeight() == 0 || x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            fail("no finger reaches " + target);
        }
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds; the screens' calls come back on it.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        waitFor(what, condition, () -> shadowOf(Looper.getMainLooper()).idle());
    }

    /**
     * As waitFor, with step run on each turn to let the main looper go on.
     */
    protected static void waitFor(String what, BooleanSupplier condition, Runnable step) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            step.run();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        fail("timed out waiting for " + what);
    }
}
