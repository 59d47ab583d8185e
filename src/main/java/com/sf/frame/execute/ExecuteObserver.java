/*
 * Callback base for one request: onNext passes the data to onSuccess, and onError converts the
 * throwable to a code and message for onFail, so subclasses implement only those two methods. An
 * optional data object set at construction can be read back with getData.
 */
package com.sf.frame.execute;

import androidx.annotation.NonNull;

/**
 * 异常数据处理
 */

public abstract class ExecuteObserver<T> {

    private Object data;

    public ExecuteObserver() {

    }

    public ExecuteObserver(Object data) {
        this.data = data;
    }

    public void onNext(@NonNull T t) throws Throwable {
        try {
            onSuccess(t);
        } catch (Exception e) {
            // An Exception thrown in onSuccess is reported through onFail, just like a request
            // failure.
            this.onError(e);
        }
    }

    protected abstract void onSuccess(@NonNull T t) throws Exception;

    public void onError(@NonNull Throwable throwable) throws Throwable {
        throwable.printStackTrace();
        ExecuteException executeException = ExecuteException.convertExecuteException(throwable);
        try {
            // Exceptions thrown by onFail are printed and not rethrown.
            onFail(executeException.getCode(), executeException.getMsg());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract void onFail(int code, String msg) throws Exception;


    @SuppressWarnings("unchecked")
    public <D> D getData() {
        if (data != null) {
            // The cast is unchecked, so a wrong target type fails with ClassCastException where
            // the caller assigns the result.
            return (D) data;
        }
        return null;
    }
}
