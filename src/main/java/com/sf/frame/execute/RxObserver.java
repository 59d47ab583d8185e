/*
 * Observer base that remembers its subscription and a key given at construction. It forwards
 * onNext and onError to abstract versions that take both, so BaseModel can find the registered
 * callback and drop the subscription.
 */
package com.sf.frame.execute;

import androidx.annotation.NonNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * RxJava观察者
 */

public abstract class RxObserver<T> implements Observer<T> {

    private int hashCode;
    private Disposable d;

    /**
     * With this constructor the key stays 0.
     */
    public RxObserver() {

    }

    public RxObserver(int hashCode) {
        this.hashCode = hashCode;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        this.d = d;
    }

    @Override
    public void onNext(T t) {
        onNext(t, hashCode, d);
    }

    public abstract void onNext(T t, int hashCode, Disposable d);

    @Override
    public void onError(@NonNull Throwable e) {
        onError(e, hashCode, d);
    }

    public abstract void onError(Throwable e, int hashCode, Disposable d);

    @Override
    public void onComplete() {
        // Only onComplete clears the stored Disposable; after onError it is kept.
        d = null;
    }

}
