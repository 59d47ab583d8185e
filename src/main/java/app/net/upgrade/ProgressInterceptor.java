/*
 * Interceptor that wraps each returned response body so every read of it is reported to the given
 * progress listener.
 */
package app.net.upgrade;

import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;

public class ProgressInterceptor implements Interceptor {
    private ProgressListener progressListener;

    public ProgressInterceptor(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response proceed = chain.proceed(chain.request());
        Response.Builder builder = proceed.newBuilder();
        builder.body(new ProgressResponseBody(proceed.body(), progressListener));
        return builder.build();
    }
}
