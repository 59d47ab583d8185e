package app.net.api;

import android.text.TextUtils;

import app.common2.LogUtils;
import app.common2.NetworkUtils;
import app.net.ErrorMessages;
import app.net.ExecuteException;
import app.network.ActivityStack;
import app.ui.EventTracker;

import h.a0;
import h.b0;
import h.c0;
import h.d0;
import h.u;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okio.Buffer;
import okio.BufferedSource;

/**
 * Fails fast when offline, wraps transport errors into ExecuteException, and throws for status
 * codes ErrorMessages knows; other responses go back to the caller. Log text is built only when
 * logEnabled is set.
 */
public class LoggingInterceptor implements u {

    public boolean logEnabled;
    public LoggingInterceptor(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    /**
     * Case-insensitive; the authorization value is masked to the end of its line, e.g.
     * "authorization: abc" becomes "authorization: ***".
     */
    private String headersText(a0 request) {
        if (request == null) {
            return "";
        }
        // 日志中隐藏鉴权信息
        return request.d().toString().replaceAll("(?i)(authorization:)[^\\n]*", "$1 ***");
    }

    private String readRequestBody(a0 request) {
        String body = "";

        if (request == null) {
            return body;
        }

        b0 requestBody = request.a();
        if (requestBody == null) {
            return body;
        }

        try {
            long length = requestBody.a();
            // Bodies over 51,200 bytes (50 KiB) are not logged. The length is checked before
            // anything is copied into the buffer.
            if (length > 50 * 1024L) {
                return body;
            }

            Buffer buffer = new Buffer();
            requestBody.f(buffer);
            body = buffer.readString(StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return body;
    }

    private String readResponseBody(c0 response) {
        String body = "";
        if(null == response){
            return body;
        }
        if (!response.j()) {
            return body;
        }
        d0 responseBody = response.a();
        long contentLength = 0;
        if (responseBody != null) {
            contentLength = responseBody.d();
        }

        Charset UTF8 = StandardCharsets.UTF_8;

        BufferedSource source = responseBody.j();
        try {
            source.request(Long.MAX_VALUE); // Buffer the entire body.
        } catch (IOException e) {
            e.printStackTrace();
        }

        Buffer buffer = source.buffer();

        if (contentLength != 0) {
            // clone() leaves the buffered bytes in place, so the caller can still read the body. A
            // contentLength of 0 logs an empty string.
            body = buffer.clone().readString(UTF8);
        }
        return body;
    }


    private void logFailure(String url,String code){
        EventTracker.trackEvent( "ServiceApiFailCode", url, code);
    }

    @Override
    public c0 a(u.a_2 chain) throws IOException {

        // Checked before the request is sent: while offline nothing goes out and the caller sees
        // code -1.
        if(!NetworkUtils.isNetworkAvailable(ActivityStack.getInstance().getAppContext())){
            throw new ExecuteException(-1,"当前网络不可用,请检查手机网络");
        }

        a0 request = chain.request();
        String url = request.i().h();
        StringBuilder message = null;
        if (this.logEnabled) {
            message = new StringBuilder();
            message.append("请求URL：").append(request.i()).append("\n");
            message.append(headersText(request));
        }

        c0 response;
        try {
            response = chain.a(request.g().b());
        } catch (IOException exp) {
            // A cancelled call is reported as -10005 and is not passed to logFailure.
            if (chain.call().isCanceled()) {
                //请求被取消抛出异常
                throw new ExecuteException(-10005, "请求已取消");
            }
            ExecuteException wrapResult = ExecuteException.wrap(exp);
            if (message != null) {
                message.append("\n请求错误：").append(wrapResult.getDisplayMessage());
            }

            logFailure(url,String.valueOf(wrapResult.getCode()));
            throw wrapResult;
        }

        if (message != null) {

            // readRequestBody runs twice here, and each run copies the body again.
            if(!TextUtils.isEmpty(readRequestBody(request))){
                message.append("\n").append(readRequestBody(request));
            }

            message.append("\n请求响应：").append(response.c());
        }

        // Only a 200 response has its body logged.
        if (response.c() == 200) {
            if (message != null) {
                message.append("\n").append(readResponseBody(response));
                LogUtils.info(message.toString());
            }
            return response;
        }

        // Codes with a known message throw instead of returning. Any other non-200 code reaches
        // the caller as a normal response and is not tracked.
        if(ErrorMessages.hasMessage(response.c())){
            logFailure(url,String.valueOf(response.c()));
            LogUtils.error("url:"+request.i());
            throw new ExecuteException(response.c(),ErrorMessages.getMessage(response.c()));
        }

        if(message != null){
            LogUtils.info(message.toString());
        }

        return response;
    }


}
