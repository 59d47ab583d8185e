package com.sf.business.module.setting;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sf.uniapp.ApplicationProxy;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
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
 * What the settings, notice and sending screen tests share: the backend stand-in given to the app
 * as the host does (the "com.sf.frame.Config" broadcast), its records read over HTTP, and waiting
 * on the main looper for the screens' asynchronous calls.
 */
public final class SettingsTestSupport {
    private static final MediaType JSON = MediaType.get("application/json;charset=UTF-8");
    private final OkHttpClient client = new OkHttpClient();
    public final BackendServer backend;
    public final Application app;

    public SettingsTestSupport() throws IOException {
        backend = BackendServer.start(0);
        app = RuntimeEnvironment.getApplication();
        new ApplicationProxy().onCreate(app);
        Intent config = new Intent("com.sf.frame.Config");
        config.setPackage(app.getPackageName());
        config.putExtra("url", backend.baseUrl());
        config.putExtra("token", "t0k");
        config.putExtra("AppUserInfo", "{\"userName\":\"courier01\",\"networkId\":\"N1\"}");
        config.putExtra("DataUserInfo", "{\"account\":\"courier01\",\"networkId\":\"N1\"}");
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
     * The "data" list of a GET on this path, empty when there is none.
     */
    public JsonArray list(String path) throws IOException {
        JsonElement data = call("GET", path, null).get("data");
        return data != null && data.isJsonArray() ? data.getAsJsonArray() : new JsonArray();
    }

    /**
     * The stand-in's records of one resource, by key. Tests put here what only the backend's own
     * staff would enter (the recharge packages), and read what has no list path (pay orders).
     */
    @SuppressWarnings("unchecked")
    public Map<String, JsonObject> records(String resource) {
        try {
            Field field = BackendServer.class.getDeclaredField("records");
            field.setAccessible(true);
            return ((Map<String, Map<String, JsonObject>>) field.get(backend)).computeIfAbsent(resource, k -> new LinkedHashMap<>());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The stand-in's single settings record of one resource (what its "one" operation answers).
     */
    @SuppressWarnings("unchecked")
    public void putSetting(String resource, JsonObject record) {
        try {
            Field field = BackendServer.class.getDeclaredField("settings");
            field.setAccessible(true);
            ((Map<String, JsonObject>) field.get(backend)).put(resource, record);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
