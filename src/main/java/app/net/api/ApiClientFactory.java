package app.net.api;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClientFactory {
    /**
     * Builds an API of type classz rooted at baseUrl on the given client; every API created here
     * gets the same two factories registered before the client.
     */
    public static <T> T create(String baseUrl, OkHttpClient client, Class<T> classz) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);

        builder.addConverterFactory(GsonConverterFactory.create());

        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        builder.client(client);
        return builder.build().create(classz);
    }

    /**
     * Timeouts are in seconds. Interceptors are added in the order given, and a null or empty
     * array adds none. TLS keeps OkHttp's defaults: the platform's trust store and hostname
     * verification.
     */
    public static OkHttpClient.Builder newClientBuilder(int connectTimeout, int readTimeout, int writeTimeout, Interceptor... interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(connectTimeout, java.util.concurrent.TimeUnit.SECONDS);
        builder.readTimeout(readTimeout, java.util.concurrent.TimeUnit.SECONDS);
        builder.writeTimeout(writeTimeout, java.util.concurrent.TimeUnit.SECONDS);
        if (interceptors != null && interceptors.length > 0) {
            for (Interceptor i : interceptors) {
                builder.addInterceptor(i);
            }
        }
        return builder;
    }
}
