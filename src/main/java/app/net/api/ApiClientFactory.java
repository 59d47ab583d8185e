package app.net.api;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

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
     * array adds none. TLS uses the platform's default trust store and hostname verification.
     */
    public static OkHttpClient.Builder newClientBuilder(int connectTimeout, int readTimeout, int writeTimeout, Interceptor... interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(connectTimeout, java.util.concurrent.TimeUnit.SECONDS);
        builder.readTimeout(readTimeout, java.util.concurrent.TimeUnit.SECONDS);
        builder.writeTimeout(writeTimeout, java.util.concurrent.TimeUnit.SECONDS);
        X509TrustManager trustManager = defaultTrustManager();
        builder.sslSocketFactory(socketFactory(trustManager), trustManager);
        if (interceptors != null && interceptors.length > 0) {
            for (Interceptor i : interceptors) {
                builder.addInterceptor(i);
            }
        }
        return builder;
    }

    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No default X509TrustManager");
    }

    private static SSLSocketFactory socketFactory(X509TrustManager trustManager) {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{trustManager}, null);
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
