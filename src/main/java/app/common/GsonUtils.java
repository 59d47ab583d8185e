package app.common;

import android.content.Intent;
import android.text.TextUtils;

import e.d.b.e_2;

public class GsonUtils {

    private static e_2 gson;

    public static <T> T getObjectExtra(final Intent intent, final String name, final Class<T> clazz) {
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
        return getGson().i(json, classOfT);
    }

    public static e_2 getGson() {
        if (gson == null) {
            gson = new e_2();
        }
        return gson;
    }

    public static <T> String toJson(T src) {
        return getGson().r(src);
    }

}
