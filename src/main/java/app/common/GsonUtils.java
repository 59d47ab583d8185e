/*
 * Converts between JSON and objects through one shared Gson instance, created on first use and
 * reused by fromJson and toJson. getObjectExtra reads a JSON string extra from an Intent and
 * parses it into the requested class.
 */
package app.common;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;

public class GsonUtils {

    private static Gson gson;

    public static <T> T getObjectExtra(final Intent intent, final String name, final Class<T> clazz) {
        // A null intent, a missing or empty extra, or a parse that throws all give null, so
        // callers never see a Gson exception from here.
        if (intent != null && intent.hasExtra(name)) {
            String str = intent.getStringExtra(name);
            if (!TextUtils.isEmpty(str)) {
                try {
                    return fromJson(str, clazz);
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return getGson().fromJson(json, classOfT);
    }

    public static Gson getGson() {
        // The instance is made on the first call and every later call returns the same one.
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public static <T> String toJson(T src) {
        return getGson().toJson(src);
    }

}
