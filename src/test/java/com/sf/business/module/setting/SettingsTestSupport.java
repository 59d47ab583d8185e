package com.sf.business.module.setting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.sf.business.module.AppTestSupport;

import java.io.IOException;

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
}
