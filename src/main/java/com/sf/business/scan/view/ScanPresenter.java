/*
 * Abstract presenter that picks one of two scan sources at initCamera, either a ScanCamera bound
 * to the screen's SurfaceHolder or a ScanListener delegate, and drives whichever exists.
 * startScanLoop starts a repeating timer whose ticks open the camera or set up the scan area once,
 * then queue a delayed message on focusHandler that calls resumeScan; stopScan and cancelTasks
 * undo this. Recognition results go to the view or to the onScanResult hook. takePhoto2 pairs with
 * onPictureTaken, which rotates and saves the picture off the main thread before handing path and
 * bitmap to onPhotoSaved. initCamera must run before the other calls for them to reach a scan
 * source.
 */
package com.sf.business.scan.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;

import com.sf.frame.base.BaseResult;
import com.sf.frame.base.BaseTaskExecutor;
import com.sf.frame.base.BasePresenter;
import com.sf.mylibrary.R;

import app.scan.ScanListener;
import app.scan.ScanCamera;
import app.scan.model.RecognizeResult;
import app.scan.model.RecognizeListener;
import app.feedback.VoicePlayer;
import app.common.FileUtils;
import app.common.ValidationUtils;
import app.common.RxTimer;
import app.common.ViewUtils;
import app.common.ImageUtils;
import app.common.DateUtils;
import app.common2.RxUtils;
import app.common2.PrefsUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Drives one of two scan paths: a ScanCamera in camera mode, or a ScanListener when a handheld
 * scanner is available (legacy mode). It also receives recognition results and picture callbacks.
 */
public abstract class ScanPresenter<V extends ScanView,M extends BaseTaskExecutor> extends BasePresenter<V,M> implements RecognizeListener, Camera.PictureCallback{
    /**
     * Repeating timer from startScanLoop; the RxUtils.isActive check there keeps a second one from
     * starting, and stopScan and cancelTasks dispose it.
     */
    private Disposable focusTimer;
    /**
     * At most one of camera and legacyCamera is set, because initCamera builds camera only in the
     * cameraMode branch and legacyCamera only in the else branch.
     */
    private ScanCamera camera;
    private ScanListener legacyCamera;

    //是否启用自动拍照
    private boolean autoPhoto;
    /**
     * False until the first timer tick; no shown code resets it.
     */
    private boolean focusReady;
    /**
     * Guards takePhoto2 against overlapping captures; cleared on save success, save failure or
     * cancelTasks.
     */
    private boolean capturing;
    protected boolean legacyMode;
    protected boolean simultaneousMode;
    /**
     * 当前激活的是否是摄像头扫码，不是摄像头扫码那就是单片扫码
     */
    private boolean cameraMode = true;
    /**
     * Filled lazily by getScanTop and getScanHeight; 0 means not yet read, so a real value of 0 is
     * fetched again on each call.
     */
    private int scanTop, scanHeight;

    private SurfaceHolder surfaceHolder;
    private Disposable photoDisposable;
    private boolean savePicture;

    public ScanPresenter() {
    }
    public boolean isAutoPhoto() {
        return autoPhoto;
    }
    public boolean isCameraMode() {
        return cameraMode;
    }
    public boolean isSavePicture() {
        return savePicture;
    }

    public void initCamera(Activity activity, SurfaceHolder surfaceHolder) {
        // When ScanListener reports a handheld scanner, camera mode turns on only if it is an HHT7
        // and the stored "scanDecodeMode" is true. The default there is !legacyMode, which is
        // false.
        if (ScanListener.isScannerAvailable()) {
            legacyMode = true;
            cameraMode = false;
            if (ScanListener.isHht7()) {
                getView().setDecodeMode(true);
                cameraMode = PrefsUtils.getBoolean(activity, "scanDecodeMode", !legacyMode);
                getView().setScanEnabled(cameraMode);
            } else {
                getView().setDecodeMode(false);
            }
        }

        // If the ScanCamera constructor throws, camera stays null, so startPreview below does
        // nothing while the view closes.
        if (cameraMode) {
            try {
                camera = new ScanCamera(activity);
                camera.setResultCallback(this);
                // Stored only after the camera is built; startScanLoop and destroy use it only
                // through that camera.
                this.surfaceHolder = surfaceHolder;
            } catch (Throwable e) {
                //相机初始化失败
                getView().showMessage("初始化异常，请重新进入");
                getView().closeActivity();
            }
            startPreview();
        } else if(legacyMode) {
            legacyCamera = new ScanListener();
            legacyCamera.setDelegate(this);
        }
    }

    public void onScanModeChanged(int type) {
        // Type 2 turns simultaneous recognition off; every other value turns it on.
        if (type == 2) {
            setSimultaneousMode(false);
        } else {
            setSimultaneousMode(true);
        }
    }
    public void requestAutoFocus() {
        if (camera != null) {
            camera.requestAutoFocus();
        }
    }

    protected void startPreview() {
        if (camera != null) {
            camera.resumeIfIdle();
        }
    }

    /**
     * Cancels the timer and any pending focus message as well, so nothing restarts the preview
     * after the stop.
     */
    void stopScan() {
        if (camera != null) {
            camera.removeScanCallback();
            camera.stop();
        } else if (legacyCamera != null) {
            legacyCamera.pause();
        }
        RxUtils.dispose(focusTimer);
        focusHandler.removeMessages(FOCUS_TIME);
    }

    void startScanLoop() {
        if (camera != null) {
            camera.initSurface(surfaceHolder);
        }

        if (!RxUtils.isActive(focusTimer)) {
            // Period is 300 in camera mode and 50 otherwise.
            focusTimer = RxTimer.schedule(1L, cameraMode ? 300 : 50,
                    tick -> {
                        if (camera != null) {
                            camera.setStartOnSurface(cameraMode);
                        }

                        // focusReady is set after the first tick, so the scan area and auto-photo
                        // are set up only once in non-camera mode. Camera mode calls openCamera on
                        // every tick.
                        if (!focusReady && !cameraMode) {
                            // 首次进入单片扫码时初始化扫码区域并关闭自动拍照
                            getScanTop();
                            getView().setScanHeight(getScanHeight());
                            getView().setScanEnabled(false);
                            setAutoPhoto(false);
                        } else if (cameraMode) {
                            if (camera != null) {
                                camera.openCamera(surfaceHolder);
                            }
                        }
                        // Each tick replaces the pending resume message, so only the latest tick's
                        // one-second delay counts.
                        sendFocusDelayed(1000L);
                        focusReady = true;
                    });
        }

        // Only the handheld path resumes here; the camera path resumes through resumeScan.
        if (legacyMode && legacyCamera != null) {
            legacyCamera.resume();
        }
    }

    /**
     * Called from focusHandler; drops any further queued resume so one delivery does not lead
     * straight into another.
     */
    protected void resumeScan() {
        if (focusHandler.hasMessages(FOCUS_TIME)) {
            focusHandler.removeMessages(FOCUS_TIME);
        }
        if (camera != null) {
            camera.startPreview();
        }
        if (legacyMode && legacyCamera != null) {
            legacyCamera.resume();
        }
    }

    protected void scheduleFocus() {
        sendFocusDelayed(10L);
    }

    private static final int FOCUS_TIME = 10;
    /**
     * Keeps at most one FOCUS_TIME message queued; the delay is in milliseconds, e.g.
     * scheduleFocus gives 10 ms and each timer tick gives 1000 ms.
     */
    protected void sendFocusDelayed(long time) {

        if (focusHandler.hasMessages(FOCUS_TIME)) {
            focusHandler.removeMessages(FOCUS_TIME);
        }
        focusHandler.sendEmptyMessageDelayed(FOCUS_TIME, time);
    }
    protected void cancelFocus() {
        if (focusHandler.hasMessages(FOCUS_TIME)) {
            focusHandler.removeMessages(FOCUS_TIME);
        }
        if (camera != null) {
            camera.stopScanning();
        }
    }

    /**
     * Run after a photo is saved so the camera pauses before scanning resumes.
     */
    protected void resetCapture() {
        if (camera != null) {
            camera.pause();
        }
    }

    // 设置自动拍照
    protected void setAutoPhoto(boolean arg) {
        // The assignment inside the call keeps autoPhoto and the view state in step.
        getView().setAutoPhotoState(autoPhoto = arg);
        if (camera != null) {
            // setSavePicture writes the same camera flag, so the later of the two calls wins.
            camera.setNeedImage(autoPhoto);
        }
    }

    // 显示或隐藏提示
    protected void setTipVisible(boolean arg) {
        getView().setTipVisible(arg);
        // Showing the tip turns simultaneous mode off; setSimultaneousMode(false) does not call
        // back here, so the mutual calls cannot loop.
        if (arg) {
            setSimultaneousMode(false);
        }
    }

    protected void switchRecognitionMode() {
        if (simultaneousMode) {
            setSimultaneousMode(false);
        } else {
            // Turning the mode on waits for the dialog; its confirm action reaches
            // handleDialogConfirm, which calls setSimultaneousMode(true).
            getView().showMessageDialog("提示", "是否开启同时识别运单号和手机号？", "开启", "切换识别模式", null);
        }
    }

    public void setSimultaneousMode(boolean arg) {
        simultaneousMode = arg;
        if (camera != null) {
            camera.setExpressEnabled(arg);
        }
        if (legacyMode) {
            if (legacyCamera != null) {
                legacyCamera.setOcrMode(arg);
            }
        }
        getView().showSimultaneousMode(arg);
        // Only the true case hides the tip, and setTipVisible(false) does not call back, so the
        // recursion stops after one step.
        if (arg) {
            setTipVisible(false);
        }
    }

    // 识别结果回调
    @Override
    public void onResult(RecognizeResult result) {
        // Non-phone results are shown directly; phone results reach onScanResult only if they pass
        // the phone or masked-phone check, and others are dropped.
        if (!result.isPhone) {
            getView().showResult(result);
        } else if (ValidationUtils.isPhoneOrMaskedPhone(result.text)) {
            onScanResult(result);
        }
    }

    // 切换扫描模式需要退出页面重新进入
    protected void showSwitchScanModeDialog() {
        // Passes the inverse of the current mode as dialog data; on confirm it is stored as
        // "scanDecodeMode", which initCamera reads only when isHht7 is true.
        getView().showMessageDialog("温馨提示", "扫描模式切换需退出页面重新进入，请确认是否切？", "确认并退出", "切换扫描模式", !cameraMode);
    }

    public void setSavePicture(boolean arg) {
        savePicture = arg;
        if (camera != null) {
            camera.setNeedImage(arg);
        }
    }

    // 开关手机号播报
    public void setPhoneBroadcast(boolean enabled) {
        VoicePlayer.getInstance().setEnabled(enabled);
        getView().showToast(enabled ? "手机号播报已开启" : "手机号播报已关闭", true);
    }

    protected void onScanResult(RecognizeResult result) {}

    @Override
    public void onError(int error, String message) {
        // Only error code 1 reaches the view; other codes are ignored.
        if (error == 1) {
            getView().showWaitDialog(message);
        }
    }

    // Recognize成功的提醒
    protected void showScanSuccess() {
        if (getView() != null) {
            getView().trackEvent("扫描成功");
        }
    }


    /**
     * Forwards to whichever scan source exists, camera first.
     */
    public void setAutoFocus(boolean autoFocus) {
        if (camera != null) {
            camera.setDecodeMode(autoFocus);
        } else if (legacyCamera != null) {
            legacyCamera.setFlip(autoFocus);
        }
    }

    public void setFocusLocked(boolean locked) {
        if (camera != null) {
            camera.setRepeatCheck(locked);
        }
    }

    public void onCameraReady() {
    }

    protected void takePhoto2() {
        if (!capturing && camera != null) {
            // capturing takes takePicture's result, so a refused capture shows no dialog and
            // leaves the guard clear for a retry.
            if (capturing = camera.takePicture(this)) {
                getView().showLoadingDialog("拍照中...");
            }
        }
    }

    protected void onPhotoSaved(String path, Bitmap bitmap) {

    }

    @Override
    public void destroy() {
        // The camera is released before its surface and callback are detached.
        if (camera != null) {
            camera.release();
            if (surfaceHolder != null) {
                surfaceHolder.getSurface().release();
                if (camera.peekSurfaceCallback() != null) {
                    surfaceHolder.removeCallback(camera.peekSurfaceCallback());
                }
            }
        }
        if (legacyMode && legacyCamera != null) {
            legacyCamera.release();
        }
    }

    // 拍照后旋转并保存图片
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // Decodes the JPEG bytes, rotates them 90 degrees, saves them under the sign directory
        // with a "yyyy_MM_dd_HH_mm_ss" file name and returns the path in msg and the bitmap in
        // data; work runs on the single scheduler and results come back on the main thread.
        photoDisposable = Observable.just(data)
                .map(arg -> {
                    Bitmap source = ImageUtils.decodeBytes(arg);
                    String path = FileUtils.getSignDir() + "/" + DateUtils.formatNow("yyyy_MM_dd_HH_mm_ss") + ".jpeg";
                    Bitmap bitmap = ImageUtils.rotateBitmap(source, 90.0F, source.getWidth(), source.getHeight());
                    FileUtils.saveJpeg(path, bitmap);
                    BaseResult<Bitmap> result = new BaseResult<>();
                    result.msg = path;
                    result.data = bitmap;
                    return result;
                })
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(arg -> {
                    capturing = false;
                    // Only the success path pauses the camera; on failure it is left as it was.
                    resetCapture();
                    getView().dismissLoadingDialog();
                    onPhotoSaved(arg.msg, arg.data);
                }, arg -> {
                    arg.printStackTrace();
                    capturing = false;
                    getView().dismissLoadingDialog();
                    getView().showMessage("拍照失败，请重新点击拍照");
                });
    }

    @Override
    public void handleDialogConfirm(String action, Object data) {
        if ("切换扫描模式".equals(action)) {
            // data is the Boolean passed by showSwitchScanModeDialog; the screen closes so the new
            // mode takes effect when initCamera next runs.
            PrefsUtils.putBoolean(getView().getContext(), "scanDecodeMode", (Boolean)data);
            getView().closeActivity();
        } else if ("切换识别模式".equals(action)) {
            setSimultaneousMode(true);
        }
    }

    @Override
    public void cancelTasks() {
        super.cancelTasks();
        RxUtils.dispose(photoDisposable);
        // A save disposed here reaches neither callback, so the capture guard is cleared here.
        capturing = false;
        RxUtils.dispose(focusTimer);
        // A null token clears every pending message, not only FOCUS_TIME.
        focusHandler.removeCallbacksAndMessages(null);
    }
    /**
     * Every message it receives, whatever its what value, calls resumeScan on the main thread.
     */
    private Handler focusHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            resumeScan();
        }
    };

    protected int getScanHeight() {
        if (scanHeight == 0) {
            // Screen height minus title height, e.g. 1920 − 144 = 1776.
            scanHeight = getView().getScreenHeight() - getView().getTitleHeight();
        }
        return scanHeight;
    }

    /**
     * 获取扫码框的位置和大小
     */
    public Rect getScanRect(){
        // Without a camera, on the handheld path or after a failed init, an empty Rect is
        // returned.
        if(camera != null) {
            final int dimen = ViewUtils.getDimensionPixelSize2(R.dimen.default_title_height); // 标题高度
            return camera.computeFramingRect(getView().getContext(), dimen, getScanScale());
        }
        return new Rect();
    }

    protected int getScanTop() {
        if (scanTop == 0) {
            scanTop = getView().getScanTop();
        }
        return scanTop;
    }

    public float getScanScale() {
        // Fixed scale handed to computeFramingRect by getScanRect; subclasses can override it.
        return 2f;
    }
}
