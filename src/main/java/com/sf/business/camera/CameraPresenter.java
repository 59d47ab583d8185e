/*
 * Presenter contract for the custom camera screen: the activity forwards flash toggles, its launch
 * intent and pause/resume to it.
 */
package com.sf.business.camera;

import android.content.Intent;

import com.sf.frame.base.BaseTaskExecutor;
import com.sf.frame.base.BasePresenter;

public abstract class CameraPresenter extends BasePresenter<CameraView, BaseTaskExecutor> {
    abstract void toggleFlash();

    abstract void handleIntent(Intent intent);

    abstract void pause();

    abstract void resume();
}
