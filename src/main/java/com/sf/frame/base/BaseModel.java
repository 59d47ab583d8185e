/*
 * Runs RxJava requests for a model and routes each result to an ExecuteObserver, tracking the
 * subscriptions so a screen can cancel them. execute checks connectivity and registers the
 * observer in executeArray under its hashCode. It turns a BaseResult whose code is not SUCCESS
 * into an ExecuteException, works on the io scheduler and delivers on the main thread. The
 * RxObserver callbacks look the observer up by that key, so clearing the array in stopExecuteTask
 * silences results still in flight, while clearing disposables cancels the streams.
 */
package com.sf.frame.base;

import android.util.SparseArray;

import com.sf.frame.AppManager;
import com.sf.frame.execute.ExecuteError;
import com.sf.frame.execute.ExecuteException;
import com.sf.frame.execute.ExecuteObserver;
import com.sf.frame.execute.RxObserver;
import com.sf.frame.utils.NetCheckUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 通过CompositeDisposable缓存订阅事件，在onDestroy中调用stopExecuteTask释放
 */


public class BaseModel {
    private CompositeDisposable disposables;
    private SparseArray<ExecuteObserver<?>> executeArray;

    public BaseModel() {
        disposables = new CompositeDisposable();
        executeArray = new SparseArray<>();
    }

    /**
     * 请求
     *
     * @param observable       请求线程
     * @param executeObserver 回调线程
     * @param <T>              请求泛型类
     */
    protected <T> void execute(Observable<T> observable, final ExecuteObserver<T> executeObserver) {
        try {
            // If the check itself throws, the trace is printed and the request still goes ahead.
            // With no network the observer gets code -1 at once on the calling thread and nothing
            // is subscribed.
            if (!NetCheckUtil.isNetWorkConnected(AppManager.getDefault().getAppBaseContext())) {
                ExecuteException executeException = new ExecuteException(-1, "当前网络不可用,请检查手机网络");
                executeObserver.onError(executeException);
                return;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        final int hashCode = executeObserver.hashCode();
        // Keyed by hashCode: passing the same observer to two execute calls shares one entry, so
        // the first stream to finish removes the key and the other stream's result is dropped.
        executeArray.put(hashCode, executeObserver);

        observable.map(new Function<T, T>() {
            @Override
            public T apply(T object) throws Exception {
                // A BaseResult with code 200 passes through; any other code, such as 401 with its
                // msg, becomes ExecuteException(401, msg) and reaches onError below.
                if (object instanceof BaseResult) {
                    BaseResult responseEntity = (BaseResult) object;
                    if (responseEntity.code != ExecuteError.SUCCESS) {
                        //返回失败信息为友好提示信息，提示用户
                        throw new ExecuteException(responseEntity.code, responseEntity.msg);
                    }
                }
                return object;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<T>(hashCode) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(T t, int hashCode, Disposable d) {
                        try {
                            ExecuteObserver<T> executeObserver = (ExecuteObserver<T>) executeArray.get(hashCode);
                            if (null != executeObserver) {
                                executeObserver.onNext(t);
                            }
                            // The entry is removed after the first item, so an Observable that
                            // emits several items delivers only the first.
                            executeArray.remove(hashCode);
                            disposables.remove(d);
                        } catch (Throwable throwable) {
                            // If the observer's onNext throws, the entry is still present, so
                            // onError finds it and reports the failure through onFail.
                            this.onError(throwable, hashCode, d);
                        }
                    }

                    @Override
                    public void onError(Throwable e, int hashCode, Disposable d) {
                        try {
                            ExecuteObserver<T> executeObserver = (ExecuteObserver<T>) executeArray.get(hashCode);
                            if (null != executeObserver) {
                                executeObserver.onError(e);
                            }
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                        executeArray.remove(hashCode);
                        disposables.remove(d);
                    }
                });

    }

    public void stopExecuteTask() {
        executeArray.clear();
        // clear disposes every tracked subscription but leaves the container reusable, so later
        // execute calls still subscribe normally.
        if (!disposables.isDisposed()) {
            disposables.clear();
        }
    }

    public void onDestroy() {
        this.stopExecuteTask();
    }

}
