/*
 * Wraps RxJava timers that tick on the io scheduler and deliver each value to the Android main
 * thread, sending errors to LogUtils instead of the default handler. Every method returns the
 * Disposable that the caller must dispose to stop the ticks.
 */
package app.common;

import app.common2.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RxTimer {
    /**
     * The first value, 0, comes at once, because the initial delay is 0. The values then continue
     * as 1, 2, … every millisecond period until disposed.
     */
    public static Disposable interval(long millisecond, final Consumer<Long> callback) {
        return Observable
                .interval(0L, millisecond, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        LogUtils.logException(e);
                    }
                });
    }

    /**
     * The first value arrives after one period, unlike interval. Values run from start to start +
     * count - 1 and then complete. For example, start 5, count 3, period 1000 emits 5 at 1 s, 6 at
     * 2 s and 7 at 3 s.
     */
    public static Disposable intervalRange(int start, long count, long millisecond, final Consumer<Long> callback) {
        return Observable
                .intervalRange(start, count, millisecond, millisecond, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        LogUtils.logException(e);
                    }
                });

    }

    /**
     * Emits 0 up to count - 1, one per period.
     */
    public static Disposable schedule(long count, long millisecond, final Consumer<Long> callback) {
        return intervalRange(0, count, millisecond, callback);
    }

}
