package app.net.upgrade;

import h.c0;
import h.u;

import java.io.IOException;

public class ProgressInterceptor implements u {
    private ProgressListener progressListener;

    public ProgressInterceptor(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public c0 a(u.a_2 chain) throws IOException {
        c0 proceed = chain.a(chain.request());
        c0.a_2 builder = proceed.l();
        builder.b(new ProgressResponseBody(proceed.a(), progressListener));
        return builder.c();
    }
}
