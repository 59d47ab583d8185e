/*
 * Callback base for a request result. onNext forwards the value to onSuccess. Any exception thrown
 * there, like an upstream error passed straight to onError, is wrapped into an ExecuteException
 * and handed to onFailure as a code and a display message.
 */
package app.net;

import android.util.Log;

import com.sf.frame.base.NullViewException;

public abstract class ExecuteObserver<T> {
    private Object data;

    public ExecuteObserver() {
    }

    public ExecuteObserver(Object data) {
        this.data = data;
    }

    @SuppressWarnings("unchecked")
    public <D> D getData() {
        if (data != null) {
            return (D) data;
        }
        return null;
    }

    protected abstract void onSuccess(T result) throws Exception;

    protected abstract void onFailure(int code, String msg) throws Exception;

    public void onError(Throwable e) throws Throwable {
        Log.e("ExecuteObserver", "onError", e);
        // A NullViewException is dropped silently, without calling onFailure.
        if (e instanceof NullViewException) return;
        ExecuteException executeException = ExecuteException.wrap(e);
        try {
            onFailure(executeException.getCode(), executeException.getDisplayMessage());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void onNext(T t) throws Throwable {
        try {
            onSuccess(t);
        } catch (Exception e) {
            onError(e);
        }
    }
}
