/*
 * Retry handler shaped for RxJava retryWhen. It resubscribes the source after an ExecuteException
 * with code 401, up to retryCount times, and passes every other error on, which ends the stream.
 */
package com.sf.frame.execute;

import com.sf.frame.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 401异常时，再次请求
 * 异常重试逻辑方法
 *
 */
public class RetryWithNewToken implements Function<Observable<Throwable>, ObservableSource<?>> {

    private final int retryCount;
    /**
     * Counts attempts over the instance's whole life and is never reset, so several streams
     * sharing one instance also share the limit.
     */
    private int current;

    public RetryWithNewToken(int retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Exception {
        return throwableObservable.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                // The counter grows for any ExecuteException, 401 or not. With retryCount 2, a
                // third 401 in a row is passed on as an error.
                if (throwable instanceof ExecuteException && ++current <= retryCount) {
                    ExecuteException e = (ExecuteException) throwable;
                    LogUtil.e("进入异常重试逻辑");
                    if (e.getCode() == ExecuteError.UNAUTHORIZED) {
                        LogUtil.e("错误码验证通过，进入异常重试调用");
                        return getToken();
                    } else {
                        return Observable.error(e);
                    }
                } else {
                    return Observable.error(throwable);
                }

            }
        });
    }

    private Observable<Boolean> getToken() {
        // Emitting any item makes retryWhen resubscribe at once; no token is fetched here.
        return Observable.just(true);
    }

}
