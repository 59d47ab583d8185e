package com.sf.business.scan.newScanView;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;

import com.sf.frame.base.BaseTaskExecutor;

import app.scan.ScanCamera;
import app.scan.ScanListener;
import app.scan.model.RecognizeListener;
import app.scan.model.RecognizeResult;
import app.common.ImageUtils;
import app.common.RxTimer;
import app.common.ValidationUtils;
import app.common2.AppUtils;
import app.common2.RxUtils;

import io.reactivex.disposables.Disposable;

/**
 * Uses ScanCamera when scanning is enabled, or the ScanListener fallback when a handheld scanner
 * is available. Each operation goes to the scanner if it exists, otherwise to the
 * fallback.
 */
public abstract class BaseScanPresenter<V extends ScanView, M extends BaseTaskExecutor> extends ScanPresenter<V, M> implements RecognizeListener {
    private Disposable timeoutDisposable;
    private ScanCamera scanner;
    private ScanListener fallbackScanner;
    private SurfaceHolder surfaceHolder;
    private boolean scanEnabled = true;
    /**
     * Runs on the main looper. The only message ever sent is what=10, which means "scan timed
     * out".
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            onScanTimeout();
        }
    };

    @Override
    protected void pauseScan() {
        if (scanner != null) {
            scanner.removeScanCallback();
            scanner.stop();
        } else if (this.fallbackScanner != null) {
            this.fallbackScanner.pause();
        }
        // The timer is disposed on either path, so no ticks arrive after a pause.
        RxUtils.dispose(timeoutDisposable);
    }

    @Override
    protected void resumeScan() {
        getView().setFlashlightVisible(isScanEnabled());
        if (scanner != null) {
            scanner.initSurface(surfaceHolder);
            // A timer is started only if none is active, so repeated resumes never stack timers.
            if (!RxUtils.isActive(timeoutDisposable)) {
                // The interval is 50 on more than 4 CPU cores, otherwise 200. Each tick pushes the
                // timeout one second further, so the timeout fires only after ticks have stopped
                // for a full second.
                timeoutDisposable = RxTimer.schedule(1L, AppUtils.getCpuCount() > 4 ? 50 : 200, tick -> {
                    updateScanState(isScanEnabled());
                    scheduleTimeout(1000L);
                });
            }
        } else if (this.fallbackScanner != null) {
            this.fallbackScanner.resume();
        }
    }

    @Override
    public void setSimultaneousMode(boolean on) {
        if (scanner != null) {
            scanner.setExpressEnabled(on);
        } else if (fallbackScanner != null) {
            fallbackScanner.setOcrMode(on);
        }
    }

    @Override
    public void setFramingRect(Rect rect) {
        if (scanner != null) {
            scanner.setFramingRect(rect);
        }
    }

    /**
     * 判断是否开启了相机预览
     */
    protected boolean isScanEnabled() {
        // Only image-scan mode can turn scanning off. In every other mode this is always true.
        if (isImageScanMode()) {
            return scanEnabled;
        }
        return true;
    }

    protected abstract boolean isImageScanMode();

    /**
     * 启动预览
     */
    protected void startScanner() {
        if (this.scanner != null) {
            scanner.resumeIfIdle();
        }
    }

    protected void onImageResult(RecognizeResult result) {

    }

    protected void onBitmapResult(Bitmap bitmap) {

    }

    /**
     * 识别超时回调
     */
    protected void onScanTimeout() {
        // Drops any queued duplicate so one timeout is handled once.
        if (handler.hasMessages(10)) {
            handler.removeMessages(10);
        }
        if (scanner != null) {
            scanner.startPreview();
        } else if (this.fallbackScanner != null) {
            this.fallbackScanner.resume();
        }
    }

    /**
     * 设置识别超时的控制
     *
     * @param delay 延迟毫秒数
     */
    protected void scheduleTimeout(long delay) {
        // Replaces rather than stacks, so at most one timeout message is pending.
        if (handler.hasMessages(10)) {
            handler.removeMessages(10);
        }
        handler.sendEmptyMessageDelayed(10, delay);
    }

    /**
     * Cancels the pending timeout before pausing, so a timeout cannot restart the preview after a
     * result.
     */
    protected void restartScan() {
        if (handler.hasMessages(10)) {
            handler.removeMessages(10);
        }
        if (scanner != null) {
            scanner.pause();
        } else if (this.fallbackScanner != null) {
            this.fallbackScanner.pause();
        }
    }

    public void updateScanState(boolean toggle) {
        // Does nothing on the fallback path.
        if (this.scanner == null) {
            return;
        }

        getView().setFlashlightVisible(toggle);
        this.scanner.setStartOnSurface(isScanEnabled());
        if (toggle) {
            this.scanner.openCamera(surfaceHolder);
            scheduleTimeout(1000); // 1秒后触发超时
        } else {
            this.scanner.stop();
        }
    }

    @Override
    public final void onResult(RecognizeResult result) {
        // Non-OCR results always go to handleResult. OCR results are forwarded only when the phone
        // passes validation; otherwise they are dropped.
        if (!result.isPhone) {
            this.handleResult(result);
        } else if (ValidationUtils.isPhoneOrMaskedPhone(result.phone)) {
            this.onImageResult(result);
        }
    }

    @Override
    public final void onError(int code, String message) {
        // Only code 1 shows the wait dialog. All other codes are ignored.
        if (code == 1) {
            getView().showWaitDialog(message);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (scanner != null) {
            scanner.release();
        }
        if (fallbackScanner != null) {
            fallbackScanner.release();
        }
        // Removes every pending timeout so none runs after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void cancelTasks() {
        super.cancelTasks();
        RxUtils.dispose(timeoutDisposable);
    }

    @Override
    public void takePhoto() {
        if (scanner != null) {
            scanner.takePicture((byte[] data, Camera camera) -> {
                // The image is decoded sampled toward 1280x720 and rotated by 90 degrees. The
                // source bitmap is recycled and the preview paused before the rotated copy is
                // handed on.
                Bitmap bitmap = ImageUtils.decodeSampledBytes(data, 1280, 720);
                Bitmap rotated = ImageUtils.rotateBitmap(bitmap, 90.0F, bitmap.getWidth(), bitmap.getHeight());
                bitmap.recycle();
                scanner.pause();
                onBitmapResult(rotated);
            });
        }
    }

    @Override
    protected void initScanner(Activity context, SurfaceHolder holder, Intent intent) {
        boolean openCameraScanMode = intent.getBooleanExtra("OpenCameraScanMode", false);
        boolean scannerAvailable = ScanListener.isScannerAvailable();
        // 如果有巴枪扫描头 并且 不是摄像头优先模式
        if (!openCameraScanMode && scannerAvailable) {
            fallbackScanner = new ScanListener();
            fallbackScanner.setDelegate(this);
            scanEnabled = false;
        }
        if (isScanEnabled()) {
            try {
                scanner = new ScanCamera(context);
                scanner.setResultCallback(this);
                surfaceHolder = holder;
            } catch (Throwable throwable) {
                getView().showMessage("初始化异常，请重新进入");
                getView().closeActivity();
            }
            // Also runs after a failed init. With no scanner it does nothing.
            startScanner();
        }
    }

    @Override
    public void setContinuousDecode(boolean on) {
        if (this.scanner != null) {
            this.scanner.setRawQrText(on);
        }
    }

    @Override
    public void toggleFlashlight() {
        if(this.scanner != null){
            this.scanner.requestAutoFocus();
        }
    }
}
