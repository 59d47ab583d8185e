/*
 * Table of HTTP status codes the server may return, each mapped to a user-facing message, plus
 * negative codes for failures on the client side. getMessage and isExist look codes up in that
 * table. ExecuteException uses them to turn timeouts and HTTP errors into messages.
 */
package com.sf.frame.execute;

import android.util.SparseArray;

/**
 * 同服务器约定好的通用的错误信息
 */

public class ExecuteError {

    /*
     * 请求成功
     */
    public static final int SUCCESS = 200;
    public static final int UNAUTHORIZED = 401;
    public static final int FORBIDDEN = 403;
    public static final int NOT_FOUND = 404;
    public static final int REQUEST_TIMEOUT = 408;
    public static final int GATEWAY_TIMEOUT = 504;
    public static final int INTERNAL_SERVER_ERROR = 500;
    public static final int BAD_GATEWAY = 502;
    public static final int SERVICE_UNAVAILABLE = 503;

    public static final SparseArray<String> REQUEST_ERROR = new SparseArray<>();

    /**
     * These negative codes have no table entry, so getMessage returns the default text for them
     * and isExist returns false.
     */
    public static final int COMMON = -10000;
    public static final int UNKNOWN = -10001;
    public static final int NO_NETWORK = -10002;

    static {
        REQUEST_ERROR.put(SUCCESS, "请求成功(200)");
        REQUEST_ERROR.put(UNAUTHORIZED, "服务器接口不存在，请联系相关人员处理(401)");
        REQUEST_ERROR.put(FORBIDDEN, "服务器接口不存在，请联系相关人员处理(403)");
        REQUEST_ERROR.put(NOT_FOUND, "服务器接口不存在，请联系相关人员处理(404)");
        REQUEST_ERROR.put(REQUEST_TIMEOUT, "服务器请求连接超时，请确认网络是否正常(408)");
        REQUEST_ERROR.put(GATEWAY_TIMEOUT, "请求服务器网关错误，请稍后重试(504)");
        REQUEST_ERROR.put(INTERNAL_SERVER_ERROR, "服务器接口内部错误，请稍后重试(500)");
        REQUEST_ERROR.put(BAD_GATEWAY, "服务器接口内部错误，请稍后重试(502)");
        REQUEST_ERROR.put(SERVICE_UNAVAILABLE, "服务器接口内部错误，请稍后重试(503)");
    }

    public static String getMessage(int failCode) {
        String result = REQUEST_ERROR.get(failCode);
        // Unknown codes fall back to a fixed default text; for example 418 returns the default
        // while 404 returns its table message.
        return result == null ? "操作异常" : result;
    }

    public static boolean isExist(int failCode) {
        int index = REQUEST_ERROR.indexOfKey(failCode);
        return index >= 0;
    }

}
