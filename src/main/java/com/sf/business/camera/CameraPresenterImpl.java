/*
 * Drives one hardware camera for a capture screen. handleIntent must run first: it builds the
 * CameraDriver, reads the optional target path and takes the view's SurfaceHolder. After that,
 * resume and pause open and release the camera in step with the activity. Opening needs a created
 * surface, so until surfaceCreated sets surfaceReady the presenter only registers itself as a
 * surface callback and opens later. A shot goes from takePhoto through the driver to
 * onPictureTaken, which releases the camera, writes the JPEG on a background thread and hands the
 * saved path back to the view on the main thread.
 */
package com.sf.business.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.sf.business.scan.camera.CameraDriver;
import com.sf.frame.base.BaseTaskExecutor;

import app.common.DateUtils;
import app.common.FileUtils;
import app.common.ImageUtils;
import app.common.RxTimer;
import app.common2.LogUtils;
import app.common2.RxUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CameraPresenterImpl extends CameraPresenter implements SurfaceHolder.Callback, Camera.PictureCallback, Camera.AutoFocusCallback {
    private CameraDriver cameraHelper;
    private SurfaceHolder surfaceHolder;
    /**
     * Set true by surfaceCreated and false by surfaceDestroyed; openCamera touches the driver only
     * while it is true.
     */
    private boolean surfaceReady;
    /**
     * Becomes true after the first timer-driven openCamera in resume. Before that, surfaceCreated
     * does not open the camera; afterwards, resume calls openCamera directly.
     */
    private boolean previewInitialized;
    /**
     * Blocks a second takePhoto while a picture is being taken or saved; it is cleared on both
     * save success and save failure.
     */
    private boolean capturing;

    /**
     * Target file path from the imgPath extra; when it is null or empty, a time-stamped name in
     * the custom camera directory is used instead.
     */
    private String imagePath;
    private Disposable timerDisposable;
    private Disposable cameraDisposable;
    private Disposable saveDisposable;

    /**
     * Exceptions are only logged, so pause and onPictureTaken carry on even if stopping or
     * releasing fails.
     */
    private void releaseCamera() {
        try {
            disposeInitTask();
            cameraHelper.stopPreview();
            cameraHelper.release();
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }


    /**
     * Without a created surface, this only registers for surface callbacks and opens nothing.
     * Otherwise it opens the driver on the holder, casting the view's context to an Activity, and
     * checks the preview. Any failure is logged and shown to the user instead of being thrown.
     */
    private void openCamera() {
        try {
            if (!surfaceReady) {
                surfaceHolder.addCallback(CameraPresenterImpl.this);
            } else {
                cameraHelper.openCamera(this.surfaceHolder, (Activity) getView().getContext());
                tryStartPreview();
            }
        } catch (Throwable e) {
            LogUtils.logException(e);
            getView().showMessage("摄像头初始化失败，请退出页面重新进入");
        }
    }

    private void disposeInitTask() {
        RxUtils.dispose(cameraDisposable);
    }

    private void onCameraReady() {
    }

    @Override
    protected BaseTaskExecutor createModel() {
        return null;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
    }

    /**
     * Opens here only after the first open from resume has happened; the very first open is left
     * to the timer task.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (previewInitialized) {
            openCamera();
        }
    }

    /**
     * Unregisters only if the surface was ready, then marks it not ready, so a later openCamera
     * waits for the next surfaceCreated.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (surfaceReady) {
            holder.removeCallback(this);
        }
        surfaceReady = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * Returns at once if a capture is already running. Otherwise it marks capturing in both the
     * view and this presenter, shows a loading dialog and asks the driver to shoot, with this
     * presenter as the picture callback.
     */
    @Override
    public void takePhoto() {
        if (capturing) return;
        disposeInitTask();
        getView().setCapturing(true);
        capturing = true;
        getView().showLoadingDialog("拍摄中...");
        cameraHelper.takePicture(this);
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {

        // The camera is released before saving, so both outcomes below must either leave the
        // screen or reopen it.
        releaseCamera();

        // The map step runs on Schedulers.single(). It decodes the JPEG sampled to the driver's
        // picture size, saves it, recycles the bitmap and emits the path.
        saveDisposable = Observable.just(data)
                .map(jpegData -> {
                    Camera.Size imageSize = cameraHelper.getPictureSize();
                    Bitmap srcBitmap = ImageUtils.decodeSampledBytes(jpegData,
                            imageSize.width, imageSize.height);
                    String path;
                    if (TextUtils.isEmpty(imagePath)) {
                        path = FileUtils.getCustomCameraDir() + "/" + DateUtils.formatNow("yyyy_MM_dd_HH_mm_ss") + ".jpeg";
                    } else {
                        path = imagePath;
                    }
                    FileUtils.saveJpeg(path, srcBitmap);
                    srcBitmap.recycle();
                    return path;
                })
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> {
                    capturing = false;
                    getView().dismissLoadingDialog();
                    getView().finishWithResult(path);
                    getView().setCapturing(false);
                }, e -> {
                    e.printStackTrace();
                    capturing = false;
                    getView().dismissLoadingDialog();
                    getView().showMessage("拍照失败，请重新点击拍照");
                    getView().setCapturing(false);
                    openCamera();
                });
    }

    @Override
    void toggleFlash() {
        cameraHelper.toggleFlashlight();
    }

    /**
     * Must run before resume, because resume and openCamera use the holder and driver set here. If
     * creating the driver throws, the view is asked to close, but the method still goes on to read
     * the extras.
     */
    @Override
    void handleIntent(Intent intent) {
        try {
            cameraHelper = new CameraDriver();
        } catch (Throwable e) {
            getView().showMessage("初始化异常，请重新进入");
            getView().closeActivity();
        }
        if (intent.hasExtra("imgPath")) {
            imagePath = intent.getStringExtra("imgPath");
        }
        this.surfaceHolder = getView().getSurfaceHolder();
    }

    @Override
    void pause() {
        // Cancels the pending first-open timer before releasing, so a late tick cannot reopen the
        // camera while paused.
        RxUtils.dispose(timerDisposable);
        releaseCamera();
    }

    @Override
    void resume() {
        // Registers for surface callbacks on each resume. The first resume defers openCamera to an
        // RxTimer task that also sets previewInitialized; later resumes open at once.
        surfaceHolder.addCallback(this);
        if (!this.previewInitialized) {
            timerDisposable = RxTimer.schedule(1L, 50L, (aLong) -> {
                openCamera();
                previewInitialized = true;
            });
        } else {
            openCamera();
        }
    }


    /**
     * Calls onCameraReady only when the driver reports that it is previewing.
     */
    public void tryStartPreview() {
        if (cameraHelper.isPreviewing()) {
            onCameraReady();
        }
    }

    /**
     * After the base teardown, disposes the timer, the save pipeline and the init task so that
     * none of them call back into a dead view.
     */
    @Override
    public void destroy() {
        super.destroy();
        RxUtils.dispose(timerDisposable);
        RxUtils.dispose(saveDisposable);
        RxUtils.dispose(cameraDisposable);
    }
}
