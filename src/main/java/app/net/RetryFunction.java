/*
 * Retry policy for RxJava's retryWhen. Each upstream error is mapped either to an emitted item,
 * which resubscribes, or to an error, which ends the stream. Only an ExecuteException with code -2
 * is retried, after a one-second wait, and only while retryCount stays within maxRetries.
 */
package app.net;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class RetryFunction implements Function<Observable<Throwable>, ObservableSource<?>> {
    private final int maxRetries;
    /**
     * Grows only for ExecuteExceptions and is never reset. For example, with maxRetries 2, the
     * third -2 error makes it 3 and the error passes through.
     */
    private int retryCount;

    public RetryFunction(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> throwables) throws Exception {
        return throwables.flatMap(throwable -> {
            if (throwable instanceof ExecuteException && ++retryCount <= maxRetries) {
                ExecuteException executeException = (ExecuteException) throwable;
                if (executeException.getCode() == 409) {
                    return Observable.error(executeException);
                } else if (executeException.getCode() == -2) {
                    // wait a second, then emit to trigger a retry
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException ignored) {
                    }
                    return Observable.just(true);
                } else {
                    return Observable.error(executeException);
                }
            }
            return Observable.error(throwable);
        });
    }
}
