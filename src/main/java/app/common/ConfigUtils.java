package app.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.common2.LogUtils;
import app.network.ActivityStack;

/**
 * Settings the host app gives this plug-in as meta-data of its application (for example WX_APPID).
 */
public class ConfigUtils {

    /**
     * The meta-data value under key, or null when the host sets none or the plug-in is not started
     * yet.
     */
    public static Object getValue(String key) {
        try {
            if (ActivityStack.getInstance().getApplication() == null) {
                return null;
            }
            Context context = ActivityStack.getInstance().getAppContext();
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null ? null : metaData.get(key);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.logException(e);
            return null;
        }
    }
}
