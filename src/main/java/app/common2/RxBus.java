/*
 * Process-wide event bus built on a serialized PublishSubject. post pushes any object to current
 * subscribers, and subscribe delivers only KeyValue events to a Subscriber on the Android main
 * thread. Events posted while nobody is subscribed are dropped, and subscribers see only events
 * posted after they subscribe.
 */
package app.common2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import app.net.ExecuteObserver;

public class RxBus {

    private static volatile RxBus instance;

    private final Subject<Object> subject;

    private RxBus() {
        // toSerialized lets post be called from several threads while observers still receive one
        // event at a time.
        subject = PublishSubject.create().toSerialized();
    }

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads.
     */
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
        return subject.hasObservers();
    }

    public void post(Object event) {
        // Skipping when nobody listens matches PublishSubject, which keeps no events for later
        // subscribers.
        if (hasObservers()) {
            subject.onNext(event);
        }
    }

    /**
     * Subscribes the given subscriber to posted KeyValue events.
     */
    public Disposable subscribe(Subscriber keyValue) {
        // ofType drops non-KeyValue events. Exceptions thrown by the subscriber's handlers are
        // printed and swallowed, so one failing event does not end the subscription. The returned
        // Disposable must be disposed to stop delivery.
        return subject.ofType(KeyValue.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<KeyValue>() {
            @Override
            public void accept(KeyValue data) throws Exception {
                try {
                    keyValue.onNext(data);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                try {
                    keyValue.onError(throwable);
                } catch (Throwable throwable2) {
                    throwable2.printStackTrace();
                }
            }
        });
    }

    /**
     * Gives onFailure an empty body so subclasses need not override it. Each posted KeyValue
     * reaches onEvent.
     */
    public static abstract class Subscriber extends ExecuteObserver<KeyValue> {
        @Override
        protected void onSuccess(KeyValue event) throws Exception {
            onEvent(event);
        }

        protected abstract void onEvent(KeyValue event) throws Exception;

        @Override
        protected void onFailure(int errCode, String msg) throws Exception {
            //default empty implement.
        }
    }
}
