/*
 * OkHttp interceptor that refuses to send when the device reports no network, turns transport
 * failures and mapped HTTP error codes into ExecuteException, and reports those failures to
 * EventTracker with the request path. When logEnabled is set it gathers the URL, masked headers, a
 * bounded request body, the status code and, for 200 responses, the response body into one log
 * message. Responses whose code ErrorMessages has no message for are returned unchanged.
 */
package app.net.api;

import android.text.TextUtils;

import app.common2.LogUtils;
import com.sf.frame.utils.NetCheckUtil;
import app.net.ErrorMessages;
import app.net.ExecuteException;
import app.network.ActivityStack;
import app.ui.EventTracker;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Interceptor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okio.Buffer;
import okio.BufferedSource;

public class LoggingInterceptor implements Interceptor {

    /**
     * Fixed at construction, from LogUtils in ApiManager; when false no message is built, though
     * failures are still tracked and thrown.
     */
    public boolean logEnabled;
    public LoggingInterceptor(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    /**
     * Masks authorization values case-insensitively: a line authorization: abc becomes
     * authorization: ***. A null request gives an empty string.
     */
    private String headersText(Request request) {
        if (request == null) {
            return "";
        }
        // 日志中隐藏鉴权信息
        return request.headers().toString().replaceAll("(?i)(authorization:)[^\\n]*", "$1 ***");
    }

    private String readRequestBody(Request request) {
        String body = "";

        if (request == null) {
            return body;
        }

        RequestBody requestBody = request.body();
        if (requestBody == null) {
            return body;
        }

        try {
            long length = requestBody.contentLength();
            // Bodies over 51,200 bytes (50 KiB), or of unknown length, are not logged. The length
            // is checked before anything is copied into the buffer.
            if (length < 0 || length > 50 * 1024L) {
                return body;
            }

            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            body = buffer.readString(StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return body;
    }

    private String readResponseBody(Response response) {
        String body = "";
        if(null == response){
            return body;
        }
        // Only 2xx responses are read; others log an empty body.
        if (!response.isSuccessful()) {
            return body;
        }
        ResponseBody responseBody = response.body();
        long contentLength = 0;
        if (responseBody != null) {
            contentLength = responseBody.contentLength();
        }

        Charset UTF8 = StandardCharsets.UTF_8;

        BufferedSource source = responseBody.source();
        try {
            // Asks the source to buffer the whole body; reading a clone of the buffer leaves the
            // original bytes for whoever consumes the response.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
        } catch (IOException e) {
            e.printStackTrace();
        }

        Buffer buffer = source.buffer();

        // A declared length of 0 logs nothing; an unknown length (-1) is still read.
        if (contentLength != 0) {
            body = buffer.clone().readString(UTF8);
        }
        return body;
    }


    private void logFailure(String url,String code){
        EventTracker.trackEvent( "ServiceApiFailCode", url, code);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        // Fails before the request is sent when the device reports no connection, with code -1.
        if(!NetCheckUtil.isNetWorkConnected(ActivityStack.getInstance().getAppContext())){
            throw new ExecuteException(-1,"当前网络不可用,请检查手机网络");
        }

        Request request = chain.request();
        String url = request.url().encodedPath();
        StringBuilder message = null;
        if (this.logEnabled) {
            message = new StringBuilder();
            message.append("请求URL：").append(request.url()).append("\n");
            message.append(headersText(request));
        }

        Response response;
        try {
            response = chain.proceed(request.newBuilder().build());
        } catch (IOException exp) {
            // A cancelled call is reported as -10005 instead of the wrapped I/O error, and is not
            // tracked.
            if (chain.call().isCanceled()) {
                //请求被取消抛出异常
                throw new ExecuteException(-10005, "请求已取消");
            }
            ExecuteException wrapResult = ExecuteException.wrap(exp);
            if (message != null) {
                message.append("\n请求错误：").append(wrapResult.getDisplayMessage());
                LogUtils.info(message.toString());
            }

            logFailure(url,String.valueOf(wrapResult.getCode()));
            throw wrapResult;
        }

        if (message != null) {

            if(!TextUtils.isEmpty(readRequestBody(request))){
                message.append("\n").append(readRequestBody(request));
            }

            message.append("\n请求响应：").append(response.code());
        }

        // Only exactly 200 logs the response body; other 2xx codes fall through.
        if (response.code() == 200) {
            if (message != null) {
                message.append("\n").append(readResponseBody(response));
                LogUtils.info(message.toString());
            }
            return response;
        }

        // For codes ErrorMessages knows, the failure is tracked, the response closed, and an
        // ExecuteException with that code and message thrown, so callers never see the response.
        if(ErrorMessages.hasMessage(response.code())){
            logFailure(url,String.valueOf(response.code()));
            LogUtils.error("url:"+request.url());
            response.close();
            throw new ExecuteException(response.code(),ErrorMessages.getMessage(response.code()));
        }

        if(message != null){
            LogUtils.info(message.toString());
        }

        // Any status not handled above reaches the caller unchanged.
        return response;
    }


}
