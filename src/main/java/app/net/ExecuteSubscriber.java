package app.net;

import f.a.j_2;
import f.a.m.b_2;

public abstract class ExecuteSubscriber<T> implements j_2<T> {
    private boolean cancelable;
    private int tag;
    private b_2 disposable;

    public ExecuteSubscriber(int tag, boolean cancelable) {
        this.tag = tag;
        this.cancelable = cancelable;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    @Override
    public void b(T t) {
        handleNext(t, tag, disposable);
    }

    @Override
    public void d(b_2 disposable) {
        this.disposable = disposable;
    }

    @Override
    public void onComplete() {
        this.disposable = null;
    }

    @Override
    public void onError(Throwable throwable) {
        handleError(throwable, tag, disposable);
    }

    public abstract void handleNext(T t, int tag, b_2 disposable);

    public abstract void handleError(Throwable throwable, int tag, b_2 disposable);
}
