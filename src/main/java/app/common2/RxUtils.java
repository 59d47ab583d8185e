package app.common2;

import f.a.m.b_2;

import io.reactivex.android.b.a_2;

import app.net.ExecuteObserver;

public class RxUtils {

    /**
     * Null is ignored, so a field that was never assigned can be passed.
     */
    public static void dispose(b_2 subscription) {
        if (subscription != null && !subscription.c()) {
            subscription.dispose();
        }
    }

    public static <T> b_2 subscribe(f.a.f_2<T> kv, ExecuteObserver<T> o) {
        return kv.H(f.a.s.a_2.b()).y(a_2.a()).E(
                data -> {
                    try {
                        o.onNext(data);
                    } catch (Throwable e) {
                        // An exception thrown by onNext is routed to the same observer's onError;
                        // one thrown there is only printed.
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

    /**
     * False for null.
     */
    public static boolean isActive(b_2 subscription) {
        return !(subscription == null || subscription.c());
    }
}
