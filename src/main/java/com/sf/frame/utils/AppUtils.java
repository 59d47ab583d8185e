/*
 * Finds the running process's name by matching its pid against the system's list of running app
 * processes. It treats the process whose name equals the package name as the main one.
 */
package com.sf.frame.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

public class AppUtils {
    //获取当前进程名
    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        // Reached when no listed process has this pid. isMainProcess then compares null with the
        // package name and returns false.
        return null;
    }

    //判断是否是主进程
    public static boolean isMainProcess(Context context) {
        String processName = getCurrentProcessName(context);
        return TextUtils.equals(processName, context.getPackageName());
    }
}
