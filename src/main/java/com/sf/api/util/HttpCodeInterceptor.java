/*
 * Turns transport failures and HTTP codes known to ExecuteError into ExecuteException before the
 * response reaches Retrofit.
 */
package com.sf.api.util;

import com.sf.frame.execute.ExecuteError;
import com.sf.frame.execute.ExecuteException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpCodeInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request newRequest = request.newBuilder().build();
        Response response = null;
        try {
            response = chain.proceed(newRequest);
        } catch (IOException e) {
            // Any I/O failure, such as a refused connection or a timeout, is reported under the
            // single code -10001.
            throw new ExecuteException(-10001, ExecuteError.getMessage(-10001));
        }
        if (response.code() == 200) {

        } else  if (ExecuteError.isExist(response.code())) {
            // The response is closed before throwing so its connection is released. A code that
            // ExecuteError lists is thrown with that code and its message.
            response.close();
            throw new ExecuteException(response.code(), ExecuteError.getMessage(response.code()));
        }
        // Any other code is handed on as it came; the request is not sent a second time.
        return response;
    }
}
