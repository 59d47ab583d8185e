/*
 * Runs Observable tasks for a presenter and delivers one result or error to an ExecuteObserver on
 * the main thread. Each call registers the observer under its hash code, can check connectivity
 * first, validates the result, retries through RetryFunction and subscribes on the io scheduler.
 * The observer is removed when an outcome arrives. stopExecuteTask clears both the registry and
 * the disposables, so pending results are dropped. Some error codes go to the top BaseMvpActivity
 * instead of the observer.
 */
package com.sf.frame.base;

import android.app.Activity;
import android.util.SparseArray;

import app.network.ActivityStack;
import app.net.ExecuteException;
import app.net.ExecuteObserver;
import app.net.ExecuteSubscriber;
import app.net.RetryFunction;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BaseTaskExecutor {
    private CompositeDisposable compositeDisposable;
    private SparseArray<ExecuteObserver<?>> executeArray;

    public BaseTaskExecutor() {
        this.compositeDisposable = new CompositeDisposable();
        this.executeArray = new SparseArray<>();
    }

    /**
     * Returns the observer registered for hash, or null when stopExecuteTask already cleared it. A
     * non-cancelable task's disposable is tracked only from here on, so a later stopExecuteTask
     * disposes it.
     */
    private ExecuteObserver<?> removeTask(int hash, Disposable disposable, boolean cancelable) {
        ExecuteObserver<?> observer = executeArray.get(hash);
        if (observer != null) {
            executeArray.remove(hash);
        }
        if (!cancelable) {
            compositeDisposable.add(disposable);
        }
        return observer;
    }

    protected <T> void execute(Observable<T> source, ExecuteObserver<T> observer) {
        // Defaults to network check on and cancelable.
        execute(source, observer, true);
    }

    public void onDestroy() {
        stopExecuteTask();
    }

    public void stopExecuteTask() {
        executeArray.clear();
        if (!compositeDisposable.isDisposed()) {
            // clear, rather than dispose, keeps the container usable for tasks started afterwards.
            compositeDisposable.clear();
        }
    }

    protected <T> void execute(Observable<T> source, ExecuteObserver<T> observer, boolean networkCheck) {
        execute(source, observer, networkCheck, true);
    }

    protected <T> void execute(Observable<T> source, ExecuteObserver<T> observer, boolean networkCheck, boolean cancelable) {
        int hash = observer.hashCode();
        executeArray.put(hash, observer);

        Observable<T> observable = source;
        if (networkCheck) {
            // Wrapping the source in just("").flatMap defers the connectivity test until
            // subscription on the io scheduler; when offline, the task fails with
            // ExecuteException.
            observable = (Observable<T>) Observable.just("").flatMap(new NetworkCheckFunction(source));
        }

        observable.map(ResultValidator.INSTANCE).retryWhen(new RetryFunction(1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ExecuteSubscriber<T>(hash, cancelable) {
            @Override
            public void handleNext(T t, int hash, Disposable disposable) {
                try {
                    ExecuteObserver<T> observer = (ExecuteObserver<T>) removeTask(hash, disposable, isCancelable());
                    // Null means the task was cancelled after it finished, so the value is
                    // dropped. An exception thrown by the observer is passed to onError.
                    if (observer != null) {
                        observer.onNext(t);
                    }
                } catch (Throwable throwable) {
                    onError(throwable);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Cancelable tasks are tracked from subscription on, so stopExecuteTask in onStop
                // can dispose them mid-flight.
                if (isCancelable()) {
                    compositeDisposable.add(d);
                }
            }

            @Override
            public void handleError(Throwable t, int hash, Disposable disposable) {
                ExecuteObserver<T> observer = (ExecuteObserver<T>) removeTask(hash, disposable, isCancelable());
                // Login expiry and outdated version are handled by the top activity
                if (t instanceof ExecuteException) {
                    ExecuteException ex = (ExecuteException) t;
                    // Codes -10004 and 401 go to handleLoginInvalid, and 409 goes to
                    // showUpdateDialog, each only when the top activity is a BaseMvpActivity. In
                    // every other case, including when it is not, the observer gets the error.
                    if (!(ex.getCode() == -10004 || ex.getCode() == 401)) {
                        if (ex.getCode() == 409) {
                            Activity activity = ActivityStack.getInstance().getTopActivity();
                            if (activity instanceof BaseMvpActivity) {
                                ((BaseMvpActivity<?>) activity).showUpdateDialog();
                                return;
                            }
                        }
                    } else {
                        Activity activity = ActivityStack.getInstance().getTopActivity();
                        if (activity instanceof BaseMvpActivity) {
                            ((BaseMvpActivity<?>) activity).handleLoginInvalid();
                            return;
                        }
                    }
                }
                try {
                    observer.onError(t);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        });
    }
}
