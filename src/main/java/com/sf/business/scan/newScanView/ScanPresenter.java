package com.sf.business.scan.newScanView;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.SurfaceHolder;

import com.sf.frame.base.BasePresenter;
import com.sf.frame.base.BaseTaskExecutor;

import app.scan.model.RecognizeResult;

/**
 * Contract between a scan activity and its camera. Subclasses choose how each call reaches the
 * camera.
 */
public abstract class ScanPresenter<V extends ScanView, M extends BaseTaskExecutor> extends BasePresenter<V, M> {
    protected abstract void pauseScan();

    protected abstract void resumeScan();

    protected abstract void handleResult(RecognizeResult result);

    public abstract void setSimultaneousMode(boolean on);

    /**
     * 设置取景区域
     *
     * @param rectangle 取景区域矩形
     */
    public abstract void setFramingRect(Rect rectangle);

    /**
     * Called from the activity's onCreate, before permissions are requested or checked.
     */
    protected abstract void initScanner(Activity context, SurfaceHolder holder, Intent intent);

    public abstract void setContinuousDecode(boolean on);

    public abstract void  toggleFlashlight();
}
