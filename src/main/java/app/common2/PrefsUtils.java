/*
 * Reads and writes typed values in one private SharedPreferences file named moduleLibValue.
 * Getters return the caller's default when the key is absent, and each put opens its own editor
 * and writes a single key. getUserKey builds per-user keys by prefixing the current session's user
 * id.
 */
package app.common2;

import android.content.Context;
import android.content.SharedPreferences;

import app.user.UserSession;

/**
 * Description:本地数据存储
 */
public final class PrefsUtils {

    /**
     * The contains check returns the default for missing keys; a key stored with a different type
     * still makes the typed getter throw ClassCastException.
     */
    public static boolean getBoolean(Context _context, String key, boolean defValue) {
        SharedPreferences prefs = getPreferences(_context);
        if (prefs.contains(key)) {
            return prefs.getBoolean(key, defValue);
        } else {
            return defValue;
        }
    }

    public static int getInt(Context _context, String key, int defValue) {
        SharedPreferences prefs = getPreferences(_context);
        if (prefs.contains(key)) {
            return prefs.getInt(key, defValue);
        }
        return defValue;
    }

    public static long getLong(Context _context, String key, long defValue) {
        SharedPreferences prefs = getPreferences(_context);
        if (prefs.contains(key)) {
            return prefs.getLong(key, defValue);
        }
        return defValue;
    }

    public static String getString(Context _context, String key, String defValue) {
        SharedPreferences prefs = getPreferences(_context);
        if (prefs.contains(key)) {
            return prefs.getString(key, defValue);
        } else {
            return defValue;
        }
    }

    public static boolean putInt(Context _context, String key, int value) {
        SharedPreferences prefs = getPreferences(_context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        // apply queues the write in the background, and the following commit writes synchronously
        // and supplies the returned success flag.
        editor.apply();
        return editor.commit();
    }

    public static boolean putLong(Context _context, String key, long value) {
        SharedPreferences prefs = getPreferences(_context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
        return editor.commit();
    }


    public static boolean putString(Context _context, String key, String value) {
        SharedPreferences prefs = getPreferences(_context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
        return editor.commit();
    }

    public static boolean putBoolean(Context _context, String key, boolean value) {
        SharedPreferences prefs = getPreferences(_context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
        return editor.commit();
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("moduleLibValue", Context.MODE_PRIVATE);
    }

    /**
     * With user id 42 and key token the result is 42_token; with no session user it is _token, and
     * a null user id gives null_token, so values saved without a user are not found under a user's
     * key.
     */
    public static String getUserKey(String key) {
        String userID = "";
        if (UserSession.getInstance().getUserInfo() != null) {
            userID = UserSession.getInstance().getUserInfo().userId;
        } else {
            userID = "";
        }
        return userID + "_" + key;
    }
}
