/*
 * Exception carrying a numeric code and a display message, which the request layer hands to
 * callbacks. convertExecuteException maps any throwable to one. An ExecuteException passes through
 * unchanged, and network, timeout, HTTP, JSON and SSL failures get codes from ExecuteError.
 * Anything else becomes a COMMON failure that is also reported through Bugly.
 */
package com.sf.frame.execute;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import okhttp3.internal.http2.StreamResetException;

import retrofit2.HttpException;

/**
 * 服务器请求返回的异常信息
 */

/*
    errorCode: -10000 异常默认错误码
               -1 自定义错误码
 */
public class ExecuteException extends IOException {

    private int code;
    private String msg;

    public ExecuteException(Throwable throwable) {
        this(ExecuteError.COMMON, "操作失败，请稍后重试", throwable);
    }

    @SuppressWarnings("SameParameterValue")
    public ExecuteException(int code, String msg) {
        this(code, msg, null);
    }

    @SuppressWarnings("WeakerAccess")
    public ExecuteException(int code, String msg, Throwable throwable) {
        // The cause is kept for stack traces; code and msg are what callers show.
        super(throwable);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        // A null or empty msg is replaced by a default that includes the code; for example code
        // 500 with no msg gives text that starts with 【500】.
        return TextUtils.isEmpty(msg) ? "【" + code + "】操作失败，请稍后重试" : msg;
    }

    public static ExecuteException convertExecuteException(Throwable throwable) {

        ExecuteException executeException;

        // Branches are checked in order and the first match wins; SocketTimeoutException is not a
        // SocketException, so it reaches its own branch with code 408.
        if (throwable instanceof ExecuteException) {
            executeException = (ExecuteException) throwable;
        } else if (throwable instanceof UnknownHostException || throwable instanceof SocketException || throwable instanceof StreamResetException) {
            executeException = new ExecuteException(ExecuteError.NO_NETWORK, "当前网络不可用，请检查手机网络", throwable);
        } else if (throwable instanceof SocketTimeoutException) {
            executeException = new ExecuteException(ExecuteError.REQUEST_TIMEOUT, ExecuteError.getMessage(ExecuteError.REQUEST_TIMEOUT), throwable);
        } else if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            // Only status codes in the ExecuteError table keep their code: a 502 becomes code 502
            // with its table message, while a 418 becomes COMMON (-10000) with the generic text.
            if (ExecuteError.isExist(httpException.code())) {
                executeException = new ExecuteException(httpException.code(), ExecuteError.getMessage(httpException.code()), throwable);
            } else {
                executeException = new ExecuteException(throwable);
            }
        } else if (throwable instanceof JsonSyntaxException || throwable instanceof MalformedJsonException) {
            executeException = new ExecuteException(ExecuteError.COMMON, "服务器返回数据解析失败，请稍后重试", throwable);
        } else if (throwable instanceof SSLException) {   //证书错误
            executeException = new ExecuteException(ExecuteError.COMMON, "SSL认证失败，请稍后重试", throwable);
        } else {
            executeException = new ExecuteException(throwable);
            // Only throwables that no branch recognizes are reported to the crash service; the
            // known network and parse failures are not.
            executeException.recordException(throwable);
        }
        return executeException;

    }

    public static void recordException(Throwable throwable) {
        //异常数据上报，使用bugly进行上报
        CrashReport.postCatchedException(throwable);
    }

}
