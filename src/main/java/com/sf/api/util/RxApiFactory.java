/*
 * Lazily creates one process-wide factory that hands out a cached SendOrderApiImp. That instance
 * is built on a single OkHttp builder that adds JSON and authorization headers, maps HTTP errors
 * and logs traffic.
 */
package com.sf.api.util;

import com.sf.api.imp.SendOrderApiImp;
import com.sf.frame.Config;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.common2.LogUtils;
import app.net.api.LoggingInterceptor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RxApiFactory {

    public static final String SEND_ORDER_API = "sendOrderApi";

    public static RxApiFactory getDefault() {
        // Double-checked locking: the volatile field keeps other threads from seeing a half-built
        // instance.
        if (instance == null) {
            synchronized (RxApiFactory.class) {
                if (instance == null) {
                    instance = new RxApiFactory();
                }
            }
        }
        return instance;
    }

    public static volatile RxApiFactory instance;
    private Map<String, Object> apiMap = new HashMap<>();
    private OkHttpClient.Builder clientBuilder;

    private RxApiFactory() {
    }

    public SendOrderApiImp getSendOrderApi() {
        // The class lock guards the HashMap and the lazily created builder, so concurrent callers
        // get the same instance. Config.getUrl is read only on the first call.
        synchronized (RxApiFactory.class) {
            if (!apiMap.containsKey(SEND_ORDER_API)) {
                SendOrderApiImp sendOrderApiImp = new SendOrderApiImp(Config.getUrl(), createClient());
                apiMap.put(SEND_ORDER_API, sendOrderApiImp);
            }
            return (SendOrderApiImp) apiMap.get(SEND_ORDER_API);
        }
    }

    private OkHttpClient.Builder createClient() {
        if (clientBuilder == null) {
            // Interceptors run in the listed order. Headers are added first, then
            // HttpCodeInterceptor checks the status, and the logger runs innermost, so it sees the
            // added headers and the raw responses.
            clientBuilder = ExecuteUtils.createClient(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            Request.Builder builder = request.newBuilder();
                            builder.addHeader("Content-Type", "application/json;charset=UTF-8");
                            // The token is read on every request, so a new token applies without
                            // rebuilding anything. A null token would make addHeader throw.
                            builder.addHeader("authorization", Config.getToken());
                            request = builder.build();
                            return chain.proceed(request);
                        }
                    },
                    new HttpCodeInterceptor(),
                    new LoggingInterceptor(LogUtils.isEnabled()));
        }
        return clientBuilder;
    }


}
