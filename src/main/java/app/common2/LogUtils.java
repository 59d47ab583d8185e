/*
 * Logging facade with one fixed tag. The enabled switch controls only logcat output; every call
 * also passes a formatted line to LogWriter regardless of the switch.
 */
package app.common2;

import android.util.Log;

import app.log.LogWriter;

/**
 * Description:日志输出
 */
public class LogUtils {

    private static boolean enabled = true;

    public static void debug(Object message) {
        if (isEnabled()) {
            Log.d("UniLogTag", String.valueOf(message));
        }
        LogWriter.getInstance().log(String.format("%s：%s", "UniLogTag", message));
    }

    public static void error(Object message) {
        if (isEnabled()) {
            Log.e("UniLogTag", String.valueOf(message));
        }
        LogWriter.getInstance().log(String.format("%s：%s", "UniLogTag", message));
    }

    public static void logException(Throwable throwable) {
        // Substitutes a fixed text when the throwable has no message, so this path never logs a
        // null message.
        logExceptionWithMessage(throwable, throwable.getMessage() == null ? "错误信息为null" : throwable.getMessage());
    }

    public static void logExceptionWithMessage(Throwable throwable, String message) {
        if (isEnabled()) {
            Log.e("UniLogTag", message, throwable);
        }
        // The written line joins the tag, the message and the full stack trace.
        LogWriter.getInstance().log(String.format("%s：%s-%s", "UniLogTag", message, Log.getStackTraceString(throwable)));
    }

    public static void info(Object message) {
        if (isEnabled()) {
            Log.i("UniLogTag", String.valueOf(message));
        }
        LogWriter.getInstance().log(String.format("%s：%s", "UniLogTag", message));
    }

    public static void setEnabled(boolean enabled) {
        LogUtils.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
