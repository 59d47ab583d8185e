package app.common2;

import f.a.m.b_2;
import f.a.t.a_2;

import app.net.ExecuteObserver;

public class RxBus {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile RxBus instance;

    private final f.a.t.c_2<Object> subject;

    private RxBus() {
        subject = a_2.O().M();
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public boolean hasObservers() {
        return subject.L();
    }

    /**
     * Events posted while hasObservers() is false are dropped, not queued, so subscribe before
     * posting.
     */
    public void post(Object event) {
        if (hasObservers()) {
            subject.b(event);
        }
    }

    /**
     * Subscribes the given subscriber to posted KeyValue events.
     */
    public b_2 subscribe(Subscriber keyValue) {
        return subject.A(KeyValue.class).H(f.a.s.a_2.b()).y(io.reactivex.android.b.a_2.a()).E(new f.a.o.c_2<KeyValue>() {
            @Override
            public void a(KeyValue data) throws Exception {
                // An exception from onNext is only printed and is not passed to onError, unlike
                // RxUtils.subscribe.
                try {
                    keyValue.onNext(data);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }, new f.a.o.c_2<Throwable>() {
            @Override
            public void a(Throwable throwable) throws Exception {
                try {
                    keyValue.onError(throwable);
                } catch (Throwable throwable2) {
                    throwable2.printStackTrace();
                }
            }
        });
    }

    /**
     * Gives onFailure an empty body so subclasses need not override it.
     */
    public static abstract class Subscriber extends ExecuteObserver<KeyValue> {
        @Override
        protected void onFailure(int errCode, String msg) throws Exception {
            //default empty implement.
        }
    }
}
