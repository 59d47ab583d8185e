/*
 * Wraps one app-private SharedPreferences file with typed put and get methods, fetching the file
 * by name on each call. Each write opens a fresh editor for a single value. Getters check contains
 * first and return the caller's default when the key is absent.
 */
package com.sf.frame.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class SpUtil {
    /**
     * Every method uses this one file, so keys of all types share a single namespace.
     */
    private static final String SHARED_PREFERENCES_NAME_FACE_VALUE = "moduleLibValue";

    public static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SHARED_PREFERENCES_NAME_FACE_VALUE, Context.MODE_PRIVATE);
    }

    public static boolean isContainsKey(Context context,String key) {
        return getSp(context).contains(key);
    }

    /**
     * An editor is opened only when the key exists, so removing an absent key does nothing.
     */
    public static void remove(Context context, String key) {
        SharedPreferences sp=getSp(context);
        if (sp.contains(key)){
            SharedPreferences.Editor editor = sp.edit();
            editor.remove(key);
            editor.apply();
            editor.commit();
        }
    }


    public static void put(Context context, String key, String value) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putString(key, value);
        editor.apply();
        editor.commit();
    }

    public static void put(Context context, String key, int value) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putInt(key, value);
        editor.apply();
        editor.commit();
    }

    public static void put(Context context, String key, long value) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putLong(key, value);
        editor.apply();
        editor.commit();
    }

    public static void put(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putBoolean(key, value);
        editor.apply();
        editor.commit();
    }

    public static void put(Context context, String key, float value) {
        SharedPreferences.Editor editor = getSp(context).edit();
        editor.putFloat(key, value);
        editor.apply();
        editor.commit();
    }

    /**
     * A missing key yields defaultValue directly. A key stored under another type still makes
     * SharedPreferences.getString throw ClassCastException.
     */
    public static String getString(Context context, String key, String defaultValue) {
        SharedPreferences sp=getSp(context);
        if (sp.contains(key)) {
            return sp.getString(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Example: getInt(ctx, "n", 5) returns 5 until put(ctx, "n", 3) runs, and then it returns 3.
     */
    public static int getInt(Context context, String key, int defaultValue) {
        SharedPreferences sp=getSp(context);
        if (sp.contains(key)) {
            return sp.getInt(key, defaultValue);
        }
        return defaultValue;
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences sp=getSp(context);
        if (sp.contains(key)) {
            return sp.getBoolean(key, defaultValue);
        }
        return defaultValue;
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        SharedPreferences sp=getSp(context);
        if (sp.contains(key)) {
            return sp.getFloat(key, defaultValue);
        }
        return defaultValue;
    }
}
