package app.net.api;

import h.u;
import h.x;

import j.s;
import j.x.a.h_2;
import j.y.a.a_2;

public class ApiClientFactory {
    /**
     * Builds an API of type classz rooted at baseUrl on the given client; every API created here
     * gets the same two factories registered before the client.
     */
    public static <T> T create(String baseUrl, x client, Class<T> classz) {
        s.b_2 builder = new s.b_2();
        builder.c(baseUrl);

        builder.b(a_2.f());

        builder.a(h_2.d());

        builder.g(client);
        return builder.e().b(classz);
    }

    /**
     * Timeouts are in seconds. Interceptors are added in the order given, and a null or empty
     * array adds none. TLS goes through TrustAllManager and its hostname verifier.
     */
    public static x.b_2 newClientBuilder(int connectTimeout, int readTimeout, int writeTimeout, u... interceptors) {
        x.b_2 builder = new x.b_2();
        builder.c(connectTimeout, java.util.concurrent.TimeUnit.SECONDS);
        builder.e(readTimeout, java.util.concurrent.TimeUnit.SECONDS);
        builder.g(writeTimeout, java.util.concurrent.TimeUnit.SECONDS);
        builder.f(TrustAllManager.createSocketFactory(), new TrustAllManager());
        builder.d(new TrustAllManager.TrustAllHostnameVerifier());
        if (interceptors != null && interceptors.length > 0) {
            for (u i : interceptors) {
                builder.a(i);
            }
        }
        return builder;
    }
}
