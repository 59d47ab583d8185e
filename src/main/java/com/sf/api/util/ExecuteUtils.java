/*
 * Builds the HTTP stack the API classes share: an OkHttp builder with fixed timeouts and the given
 * interceptors, and a Retrofit proxy that uses Gson and RxJava 2 on a given client.
 */
package com.sf.api.util;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ExecuteUtils {

    /**
     * Timeouts are in seconds and applied by createClient: 30 for reads and writes, 10 for
     * connecting.
     */
    private static final int READ_TIMEOUT = 30;
    private static final int WRITE_TIMEOUT = 30;
    private static final int CONNECT_TIMEOUT = 10;

    public static <T> T createApi(String baseUrl, OkHttpClient client, Class<T> classApi) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit rejects a base URL whose path doesn't end in "/", so a malformed URL fails
        // here, at creation.
        builder.baseUrl(baseUrl);
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder.client(client);
        return builder.build().create(classApi);
    }

    public static OkHttpClient.Builder createClient(Interceptor... interceptors) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        clientBuilder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);
        // Default system certificate and hostname verification is used
        if (interceptors != null && interceptors.length > 0) {
            // Interceptors are added in argument order, so the first one runs outermost. With no
            // arguments, the builder carries only the timeouts.
            for (Interceptor interceptor : interceptors) {
                clientBuilder.addInterceptor(interceptor);
            }
        }
        return clientBuilder;
    }
}
