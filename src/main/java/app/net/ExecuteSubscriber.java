/*
 * RxJava Observer that remembers the Disposable from onSubscribe. It passes that Disposable,
 * together with the tag fixed at construction, to the abstract handleNext and handleError, so
 * subclasses can identify or dispose the request.
 */
package app.net;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ExecuteSubscriber<T> implements Observer<T> {
    private boolean cancelable;
    private int tag;
    private Disposable disposable;

    public ExecuteSubscriber(int tag, boolean cancelable) {
        this.tag = tag;
        this.cancelable = cancelable;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    @Override
    public void onNext(T t) {
        handleNext(t, tag, disposable);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void onComplete() {
        // Only completion clears the held disposable; after an error it is still held.
        this.disposable = null;
    }

    @Override
    public void onError(Throwable throwable) {
        handleError(throwable, tag, disposable);
    }

    public abstract void handleNext(T t, int tag, Disposable disposable);

    public abstract void handleError(Throwable throwable, int tag, Disposable disposable);
}
