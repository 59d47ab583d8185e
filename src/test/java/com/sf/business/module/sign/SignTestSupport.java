package com.sf.business.module.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sf.uniapp.ApplicationProxy;
import com.sf.uniapp.BusinessModule;
import com.taobao.weex.WXSDKInstance;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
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
 * What the sign-for screen tests share: the backend stand-in, given to the app as the host does
 * (the "com.sf.frame.Config" broadcast), its send orders read and written over HTTP, and waiting
 * on the main looper for the screens' asynchronous calls.
 */
public final class SignTestSupport {
    private static final MediaType JSON = MediaType.get("application/json;charset=UTF-8");
    private final OkHttpClient client = new OkHttpClient();
    public final BackendServer backend;
    public final Application app;

    public SignTestSupport() throws IOException {
        backend = BackendServer.start(0);
        app = RuntimeEnvironment.getApplication();
        new ApplicationProxy().onCreate(app);
        Intent config = new Intent("com.sf.frame.Config");
        config.setPackage(app.getPackageName());
        config.putExtra("url", backend.baseUrl());
        config.putExtra("token", "t0k");
        app.sendBroadcast(config);
        shadowOf(Looper.getMainLooper()).idle();
        ApiManager.instance = null;
        // ToastUtils keeps one toast for 2 s; a new test starts with none, so its messages show.
        try {
            Field toasts = ToastUtils.class.getDeclaredField("instance");
            toasts.setAccessible(true);
            toasts.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Opens a page as the uni-app host does, through BusinessModule.gotoNativePage, and starts the
     * screen it opened.
     */
    public <T extends Activity> T gotoNativePage(Class<T> screen, String page, String data, String intoType) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BusinessModule module = new BusinessModule();
        module.mWXSDKInstance = new WXSDKInstance(host);
        module.gotoNativePage(page, data, intoType);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(screen, opened).setup().get();
    }

    public void stop() {
        backend.stop();
    }

    public JsonObject call(String method, String path, Object body) throws IOException {
        Request.Builder request = new Request.Builder().url(backend.baseUrl() + path);
        request.method(method, body == null ? null : RequestBody.create(JSON, new Gson().toJson(body)));
        try (Response response = client.newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    /**
     * Puts a send order into the backend stand-in, as the station's input would.
     */
    public void saveOrder(Map<String, Object> order) throws IOException {
        call("POST", "send-order/order/sendorder/saveSendOrderInput", order);
    }

    /**
     * The backend's record of the order with this waybill, or null.
     */
    public JsonObject order(String mailno) throws IOException {
        JsonElement data = call("POST", "send-order/wx/sendorder/querySendOrder", Map.of("mailno", mailno)).get("data");
        JsonArray list = data != null && data.isJsonArray() ? data.getAsJsonArray() : new JsonArray();
        return list.size() > 0 ? list.get(0).getAsJsonObject() : null;
    }

    /**
     * The backend's order type (4 once signed), or -1 when it holds none.
     */
    public int orderType(String mailno) throws IOException {
        JsonObject order = order(mailno);
        return order != null && order.has("type") ? order.get("type").getAsInt() : -1;
    }

    /**
     * Runs the main looper until the condition holds; the screens' calls come back on it.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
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

    public static int typeOf(SignTestSupport support, String mailno) {
        try {
            return support.orderType(mailno);
        } catch (IOException e) {
            return -1;
        }
    }

    /**
     * One stroke on the signature pad.
     */
    public static void drawSignature(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 120, 90, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 220, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 220, 40, 0));
    }

    /**
     * A photo file as the camera leaves it: a JPEG of some size.
     */
    public static File photo(File dir, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 800; y += 4) {
            for (int x = 0; x < 480; x += 4) {
                bitmap.setPixel(x, y, Color.rgb(x % 256, y % 256, (x * y) % 256));
            }
        }
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
