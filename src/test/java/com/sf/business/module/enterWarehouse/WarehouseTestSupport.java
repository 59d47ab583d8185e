package com.sf.business.module.enterWarehouse;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sf.uniapp.ApplicationProxy;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.common.ToastUtils;
import app.net.api.ApiManager;
import app.scanner.ocr.ScannerManager;
import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * What the warehouse screen tests share: the backend stand-in given to the app as the host does
 * (the "com.sf.frame.Config" broadcast with a logged-in user), direct calls to it, an HHT7
 * handheld scanner (its broadcast), and waiting on the main looper for the screens' calls.
 */
public final class WarehouseTestSupport {
    private static final MediaType JSON = MediaType.get("application/json;charset=UTF-8");
    private final OkHttpClient client = new OkHttpClient();
    public final BackendServer backend;
    public final Application app;

    public WarehouseTestSupport() throws Exception {
        backend = BackendServer.start(0);
        app = RuntimeEnvironment.getApplication();
        new ApplicationProxy().onCreate(app);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.VIBRATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent config = new Intent("com.sf.frame.Config");
        config.setPackage(app.getPackageName());
        config.putExtra("url", backend.baseUrl());
        config.putExtra("token", "t0k");
        config.putExtra("AppUserInfo", "{\"userName\":\"courier01\",\"networkId\":\"N1\"}");
        app.sendBroadcast(config);
        shadowOf(Looper.getMainLooper()).idle();
        ApiManager.instance = null;
        // The handheld scanner is picked once, from the device model, when first used.
        ShadowBuild.setModel("HHT7A");
        resetSingleton(ScannerManager.class);
        // ToastUtils keeps one toast for 2 s; a new test starts with none, so its messages show.
        resetSingleton(ToastUtils.class);
    }

    private static void resetSingleton(Class<?> type) throws ReflectiveOperationException {
        Field instance = type.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    public void stop() throws Exception {
        backend.stop();
        resetSingleton(ScannerManager.class);
    }

    public JsonObject call(String method, String path, Object body) throws IOException {
        Request.Builder request = new Request.Builder().url(backend.baseUrl() + path);
        request.method(method, body == null ? null : RequestBody.create(JSON, new Gson().toJson(body)));
        try (Response response = client.newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    /**
     * A code read by the HHT7 handheld scanner, as its service broadcasts it.
     */
    public void scan(String code) {
        app.sendBroadcast(new Intent("com.android.server.scannerservice.broadcast").putExtra("scannerdata", code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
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
}
