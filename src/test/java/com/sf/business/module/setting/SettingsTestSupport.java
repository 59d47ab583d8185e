package com.sf.business.module.setting;


import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sf.business.module.AppTestSupport;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendServer;

/**
 * What the settings, notice and sending screen tests share besides AppTestSupport (a logged-in
 * courier): the backend's records read over HTTP.
 */
public final class SettingsTestSupport extends AppTestSupport {
    public SettingsTestSupport() throws IOException {
        super(true);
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
}
