/*
 * Turns any failure thrown during a request into one IOException subclass that carries an int code
 * and a display message. wrap sorts the throwable by type into a code and a text, and it reports
 * only the types it does not recognise. getDisplayMessage supplies the text shown to the user.
 */
package app.net;

import android.text.TextUtils;

import com.sf.frame.execute.ExecuteError;
import com.tencent.bugly.crashreport.CrashReport;

import app.common2.LogUtils;

import com.google.gson.JsonSyntaxException;

import okhttp3.internal.http2.StreamResetException;

import retrofit2.HttpException;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

public class ExecuteException extends IOException {
    private int code;
    /**
     * This is kept apart from Throwable's own message, which the superclass constructor derives
     * from the cause, so getMessage() does not return this field.
     */
    private String message;

    public ExecuteException(Throwable throwable) {
        this(ExecuteError.COMMON, "操作失败，请稍后重试", throwable);
    }

    public ExecuteException(int code, String msg) {
        this(code, msg, null);
    }

    public ExecuteException(int code, String msg, Throwable throwable) {
        super(throwable);
        this.code = code;
        this.message = msg;
    }

    /**
     * Branch order matters here. UnknownHostException, StreamResetException,
     * MalformedJsonException and SSLException are all IOExceptions, so they must be tested before
     * the plain IOException branch. An existing ExecuteException is returned unchanged, so
     * wrapping twice keeps its code.
     */
    public static ExecuteException wrap(Throwable throwable) {
        ExecuteException exception;
        if (throwable instanceof ExecuteException) {
            exception = (ExecuteException) throwable;
        } else if (throwable instanceof UnknownHostException
                || throwable instanceof SocketException || throwable instanceof StreamResetException) {
            exception = new ExecuteException(ExecuteError.NO_NETWORK, "当前网络不可用，请检查手机网络", throwable);
        } else if (throwable instanceof SocketTimeoutException) {
            exception = new ExecuteException(ExecuteError.REQUEST_TIMEOUT, ErrorMessages.getMessage(ExecuteError.REQUEST_TIMEOUT), throwable);
        } else if (throwable instanceof HttpException) {
            HttpException httpError = (HttpException) throwable;
            // An HTTP status missing from the table gets the common code rather than its own
            // status. For example, a 418 ends up with ExecuteError.COMMON and the generic failure
            // text.
            if (ErrorMessages.hasMessage(httpError.code())) {
                exception = new ExecuteException(httpError.code(), ErrorMessages.getMessage(httpError.code()), throwable);
            } else {
                exception = new ExecuteException(throwable);
            }
        } else if (throwable instanceof JsonSyntaxException || throwable instanceof com.google.gson.stream.MalformedJsonException) {
            exception = new ExecuteException(ExecuteError.COMMON, "服务器返回数据解析失败，请稍后重试", throwable);
        } else if (throwable instanceof SSLException) {
            exception = new ExecuteException(ExecuteError.COMMON, "SSL认证失败，请稍后重试", throwable);
        } else if (throwable instanceof IOException) {
            // The cause's own message is used as it is and may be null, in which case
            // getDisplayMessage substitutes the generic text.
            exception = new ExecuteException(ExecuteError.COMMON, throwable.getMessage(), throwable);
        } else {
            exception = new ExecuteException(throwable);
            report(throwable);
        }
        return exception;
    }

    /**
     * Prints the throwable, posts it to the crash reporter and logs it. Any failure while
     * reporting is caught and printed rather than thrown back to the caller.
     */
    public static void report(Throwable throwable) {
        try {
            throwable.printStackTrace();
            CrashReport.postCatchedException(throwable);
            LogUtils.logException(throwable);
        } catch (Throwable throwable1) {
            throwable1.printStackTrace();
        }
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        // Example: an IOException with a null message, wrapped under code c, displays 【c】 followed
        // by the generic retry text.
        return TextUtils.isEmpty(message) ? "【" + code + "】操作失败，请稍后重试" : message;
    }

    @Override
    public String toString() {
        return "ExecuteException{" +
                "code=" + code +
                ", msg='" + message + '\'' +
                '}';
    }
}
