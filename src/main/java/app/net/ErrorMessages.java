/*
 * Maps a numeric status code to a user-facing Chinese error text. A fixed table of exact codes is
 * checked first, and any code not in it gets a text chosen by its HTTP class, with the code
 * appended in brackets.
 */
package app.net;

import android.util.SparseArray;

public class ErrorMessages {
    public static final SparseArray<String> MESSAGES = new SparseArray<>();

    static {
        MESSAGES.put(200, "请求成功【200】");
        MESSAGES.put(401, "服务器接口不存在，请联系相关人员处理【401】");
        MESSAGES.put(403, "服务器接口不存在，请联系相关人员处理【403】");
        MESSAGES.put(404, "服务器接口不存在，请联系相关人员处理【404】");
        MESSAGES.put(408, "服务器请求连接超时，请确认网络是否正常【408】");
        MESSAGES.put(504, "请求服务器网关超时，请稍后重试【504】");
        MESSAGES.put(500, "服务器接口内部错误，请稍后重试【500】");
        MESSAGES.put(502, "服务器接口内部错误，请稍后重试【502】");
        MESSAGES.put(503, "服务器接口内部错误，请稍后重试【503】");
        MESSAGES.put(-10001, "接口请求失败，请稍后重试");
    }

    /**
     * Example: 404 is in the table and returns its stored text. 418 is not, so it falls to the 4xx
     * branch. 301 gets the redirect text, and 0 or -2 get the unknown-error text.
     */
    public static String getMessage(int code) {
        if (hasMessage(code)) {
            return MESSAGES.get(code);
        } else if (code >= 300 && code < 400) {
            return "服务器接口重定向异常，请联系相关人员处理【" + code + "】";
        } else if (code >= 400 && code < 500) {
            return "服务器接口不存在，请联系相关人员处理【" + code + "】";
        } else if (code >= 500 && code < 600) {
            return "服务器接口内部错误，请稍后重试【" + code + "】";
        } else {
            return "操作发送未知异常，请稍后重试【" + code + "】";
        }
    }

    public static boolean hasMessage(int code) {
        return MESSAGES.indexOfKey(code) >= 0;
    }
}
