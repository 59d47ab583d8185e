package app.net;

import f.a.f_2;
import f.a.i_2;
import f.a.o.d_2;

public class RetryFunction implements d_2<f_2<Throwable>, i_2<?>> {
    private final int maxRetries;
    private int retryCount;

    public RetryFunction(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public i_2<?> apply(f_2<Throwable> throwables) throws Exception {
        return throwables.n(throwable -> {
            if (throwable instanceof ExecuteException && ++retryCount <= maxRetries) {
                ExecuteException executeException = (ExecuteException) throwable;
                if (executeException.getCode() == 409) {
                    return f_2.k(executeException);
                } else if (executeException.getCode() == -2) {
                    // wait a second, then emit to trigger a retry
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException ignored) {
                    }
                    return f_2.w(true);
                } else {
                    return f_2.k(executeException);
                }
            }
            return f_2.k(throwable);
        });
    }
}
