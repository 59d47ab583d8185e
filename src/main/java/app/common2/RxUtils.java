/*
 * Helpers for disposing and checking subscriptions and for running an Observable on the io
 * scheduler with results delivered on the main thread to an ExecuteObserver.
 */
package app.common2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.net.ExecuteObserver;

public class RxUtils {

    public static void dispose(Disposable subscription) {
        // Null and already disposed subscriptions are ignored, so repeated calls do nothing more.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    public static <T> Disposable subscribe(Observable<T> kv, ExecuteObserver<T> o) {
        // An exception from o.onNext is handed to o.onError, whereas RxBus only prints it;
        // anything thrown from onError itself is printed and swallowed.
        return kv.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                data -> {
                    try {
                        o.onNext(data);
                    } catch (Throwable e) {
                        try {
                            o.onError(e);
                        } catch (Throwable e2) {
                            e2.printStackTrace();
                        }
                    }
                }, throwable -> {
                    try {
                        o.onError(throwable);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    public static boolean isActive(Disposable subscription) {
        return !(subscription == null || subscription.isDisposed());
    }
}
