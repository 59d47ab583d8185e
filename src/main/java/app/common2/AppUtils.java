/*
 * Static helpers that read package, version, channel, process and device information and launch
 * the package installer for an APK file. Lookups that fail return null instead of throwing.
 * isMainProcess combines the process-name lookup with the package name.
 */
package app.common2;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.sf.fileprovider.FileProviderUtils;

import java.io.File;

public class AppUtils {

    public static String getPackageName(Context context) {
        return context.getApplicationInfo().packageName;
    }

    /**
     * Returns null when the package lookup fails; the exception is only printed.
     */
    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String version = null;
        try {
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    public static String getChannelName(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Any failure, including a missing meta-data bundle, is caught and printed, and a
            // missing or empty value also yields null.
            String channelName = appInfo.metaData.getString("UMENG_CHANNEL");
            if (!TextUtils.isEmpty(channelName)) {
                return channelName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int getCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * Finds the running-process entry whose pid matches this process; returns null when the
     * manager or the list is unavailable or no entry matches.
     */
    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        String processName = null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (null == manager || CollectionUtils.isEmpty(manager.getRunningAppProcesses())) {
            return processName;
        }
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
                break;
            }
        }
        return processName;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Returns silently on a null context or an empty path. The file URI comes from the
     * file-provider helper, read permission is granted to the receiving app on Android N and
     * later, and NEW_TASK lets a non-activity context start the activity.
     */
    public static void installApk(Context context, String filePath) {
        if (context == null || TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri data = FileProviderUtils.getUriForFile(context, file);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    public static boolean isMainProcess(Context applicationContext) {
        // The main process carries the package name; a null process name compares unequal, so an
        // unknown name gives false.
        return TextUtils.equals(getCurrentProcessName(applicationContext), applicationContext.getPackageName());
    }
}
