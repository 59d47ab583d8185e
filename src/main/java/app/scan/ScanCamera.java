/*
 * Drives the camera through four states and feeds preview frames to the shared RecognizeManager.
 * initSurface registers the recognition listener and a surface callback. When the surface is
 * created with startOnSurface set, openCamera opens the driver and starts preview. startPreview
 * then attaches a frame callback that wraps each frame in one reused PreviewData for the barcode
 * or general parser. Results go to resultCallback and reset the inactivity timer; stopScanning,
 * pause and stop step the state back down in that order.
 */
package app.scan;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import app.scan.recognizer.RecognizeManager;
import com.sf.business.scan.camera.CameraDriver;
import com.sf.business.scan.decoding.InactivityTimer;
import app.scan.model.PreviewData;
import app.scan.model.RecognizeListener;
import app.scan.model.RecognizeResult;
import app.common2.LogUtils;

import java.util.Arrays;

public class ScanCamera {

    /**
     * Clearing previewRect makes the next frame recompute the crop rectangle from the new framing
     * area.
     */
    public void setFramingRect(Rect framingRect) {
        this.framingRect = framingRect;
        this.previewRect = null;
    }

    public void setStartOnSurface(boolean openOnPreviewSurface) {
        this.startOnSurface = openOnPreviewSurface;
    }

    public void setNeedImage(boolean needImage) {
        this.needImage = needImage;
    }

    public void setExpressEnabled(boolean expressEnabled) {
        this.expressEnabled = expressEnabled;
    }

    /**
     * A picture needs the preview running, that is state 2 or 3.
     */
    public boolean takePicture(Camera.PictureCallback jpegCallback) {
        if (this.state < 2) {
            return false;
        }
        return this.cameraDriver.takePicture(jpegCallback);
    }

    public void removeScanCallback() {
        RecognizeManager.getInstance().removeListener(this.scanCallback);
    }

    /**
     * pause has already brought the state down to 1 at most, so only closing the driver is left
     * here.
     */
    public void stop() {
        pause();
        if (state >= 1) {
            cameraDriver.closeDriver();
            state = 0;
        }
    }

    /**
     * Built once and reused, so the same listener object is the one added to and removed from
     * RecognizeManager.
     */
    private RecognizeListener getScanCallback() {
        if (null == scanCallback) {
            scanCallback = new RecognizeListener() {
                @Override
                public void onResult(RecognizeResult result) {
                    if (null != resultCallback) {
                        resultCallback.onResult(result);
                    }
                    inactivityTimer.onActivity();
                }

                @Override
                public void onError(int errorCode, String message) {
                    // Error code 3 restarts frame delivery through startPreview and never reaches
                    // resultCallback; every other code is forwarded.
                    if (errorCode == 3) {
                        startPreview();
                    } else {
                        if (null != resultCallback) {
                            resultCallback.onError(errorCode, message);
                        }
                    }
                }
            };
        }
        return scanCallback;
    }

    private Camera.PreviewCallback getPreviewCallback() {
        if (null == previewCallback) {
            synchronized (ScanCamera.class) {
                if (null == previewCallback) {
                    // decodeMode is read on each frame, so setDecodeMode takes effect from the
                    // next frame on.
                    previewCallback = (byte[] data, Camera camera) -> {
                        try {
                            PreviewData previewData = buildPreviewData(data);
                            if (decodeMode) {
                                RecognizeManager.getInstance().parseBarcodeFrame(previewData);
                            } else {
                                RecognizeManager.getInstance().parseFrame(previewData);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    };
                }
            }
        }
        return previewCallback;
    }

    private SurfaceHolder.Callback getSurfaceCallback() {
        if (null == surfaceCallback) {
            surfaceCallback = new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    // surfaceReady is how initSurface and openCamera tell whether the surface
                    // callback still has to be registered.
                    surfaceReady = true;
                    if (ScanCamera.this.startOnSurface) {
                        ScanCamera.this.openCamera(holder);
                    }
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    // The callback removes itself and clears the flag, so a later initSurface or
                    // openCamera registers it again.
                    if (surfaceReady) {
                        holder.removeCallback(this);
                    }
                    surfaceReady = false;
                }
            };
        }
        return surfaceCallback;
    }

    public ScanCamera(Activity activity) throws Throwable {
        this.activity = activity;
        this.cameraDriver = new CameraDriver();
        this.inactivityTimer = new InactivityTimer(activity);
    }

    /**
     * The rectangle spans the full real screen width, starts at topOffset and is the screen height
     * divided by heightOffsetDenominator in height. Example: a 1080 x 2340 screen with topOffset
     * 200 and denominator 3 gives a height of 780 and the rect (0, 200, 1080, 980).
     */
    public Rect computeFramingRect(Context contextWrapper, int topOffset, float heightOffsetDenominator) {
        Point screenResolution = new Point();
        WindowManager wm = (WindowManager) contextWrapper.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealSize(screenResolution);
        int side = screenResolution.x;
        int width = side;
        int height = (int) (screenResolution.y / heightOffsetDenominator);
        int leftOffset = (side - width) / 2;
        int hintHeight = topOffset;
        int left = leftOffset;
        int right = left + width;
        int bottom = hintHeight + height;
        LogUtils.error("绘制区域：" + left + "," + topOffset + "," + right + "," + bottom);
        this.framingRect = new Rect(left, topOffset, right, bottom);
        return this.framingRect;
    }

    /**
     * One PreviewData is created on the first frame and refilled for every later frame, so
     * RecognizeManager gets the same object each time with new data and current flags.
     */
    private PreviewData buildPreviewData(byte[] data) {
        if (null == previewData) {
            previewData = new PreviewData();
            // Frame width and height are read from the camera configuration only once, when the
            // object is first created.
            Point cameraResolution = cameraDriver.getConfigManager().getCameraResolution();
            previewData.width = cameraResolution.x;
            previewData.height = cameraResolution.y;
        }

        if (null == previewRect) {
            // This runs again only after setFramingRect clears previewRect.
            previewRect = cameraDriver.getPreviewRect(this.framingRect);
            // rect is ordered top, left, bottom, right of the portrait screen rect, which is left,
            // top, right, bottom in the landscape frame.
            previewData.rect = new int[]{previewRect.top, previewRect.left, previewRect.bottom, previewRect.right};
            previewData.cropRect = previewRect;
            LogUtils.error("width = " + previewData.width + "，height = " + previewData.height + "," + Arrays.toString(previewData.rect));
        }

        // These are copied on every frame, so setter changes made between frames apply to the next
        // one.
        previewData.expressEnabled = expressEnabled;
        previewData.needImage = needImage;
        previewData.decodeMode = decodeMode;
        previewData.repeatCheck = repeatCheck;
        previewData.rawQrText = rawQrText;

        previewData.data = data;

        return previewData;
    }

    public SurfaceHolder.Callback peekSurfaceCallback() {
        return this.surfaceCallback;
    }

    public void initSurface(SurfaceHolder surfaceHolder) {
        RecognizeManager.getInstance().addListener(getScanCallback());

        // When the surface is not ready, the callback is registered and the state reset to closed;
        // surfaceCreated then decides whether to open the camera.
        if (!surfaceReady) {
            surfaceHolder.addCallback(getSurfaceCallback());
            state = 0;
        }

        LogUtils.error("初始化：" + surfaceReady);
    }

    /**
     * Stops scanning and the camera, stops the recognizer, shuts the timer down, then drops the
     * driver, timer and activity references.
     */
    public void release() {
        this.stop();
        RecognizeManager.getInstance().stop();
        cameraDriver.release();
        inactivityTimer.shutdown();

        cameraDriver = null;
        inactivityTimer = null;
        activity = null;
        System.gc();
    }

    public void resumeIfIdle() {
        // The recognition engines are set up again only when the express engine reports it is not
        // ready.
        if (!RecognizeManager.getInstance().isExpressReady()) {
            RecognizeManager.getInstance().initEngines();
        }
    }

    /**
     * From state 1 this first starts preview; from state 2 or 3 it sets state 3 and attaches the
     * frame callback. From state 0 nothing happens.
     */
    public void startPreview() {
        startPreviewIfOpened();
        if (state == 2 || state == 3) {
            state = 3;
            this.cameraDriver.startPreviewFrames(getPreviewCallback());
        }
    }

    public void startPreviewIfOpened() {
        if (this.state == 1) {
            this.state = 2;
            this.cameraDriver.startPreview();
        }
    }

    public void stopScanning() {
        // Only a camera delivering frames cancels pending recognition work and drops back to plain
        // preview.
        if (state == 3) {
            state = 2;
            RecognizeManager.getInstance().cancelPending();
        }
    }

    public void pause() {
        stopScanning();
        if (state == 2) {
            this.cameraDriver.stopPreview();
            state = 1;
        }
    }

    public void requestAutoFocus() {
        // Autofocus runs whenever the driver is open, whether or not preview is running.
        if (this.state >= 1) {
            this.cameraDriver.autoFocus();
        }
    }

    public void openCamera(SurfaceHolder surfaceHolder) {
        // Without a ready surface this only registers the callback; surfaceCreated calls back here
        // once the surface exists. With a ready surface but startOnSurface false, nothing happens.
        if (!surfaceReady) {
            surfaceHolder.addCallback(getSurfaceCallback());
        } else if (startOnSurface) {
            try {
                // Success sets state 1 and moves straight on to 2 by starting preview, and any
                // failure is logged and leaves state 0. Frame delivery still needs startPreview.
                cameraDriver.openDriver(surfaceHolder, activity);
                state = 1;
                startPreviewIfOpened();
            } catch (Throwable e) {
                LogUtils.logException(e);
                state = 0;
            }
        }
    }

    public void setDecodeMode(boolean decodeMode) {
        this.decodeMode = decodeMode;
    }

    public void setRepeatCheck(boolean repeatCheck) {
        this.repeatCheck = repeatCheck;
    }

    public void setResultCallback(RecognizeListener resultCallback) {
        this.resultCallback = resultCallback;
    }

    public void setRawQrText(boolean rawQrText) {
        this.rawQrText = rawQrText;
    }

    private Activity activity;
    private PreviewData previewData;
    public Rect previewRect;
    private RecognizeListener resultCallback, scanCallback;
    private Camera.PreviewCallback previewCallback;
    private SurfaceHolder.Callback surfaceCallback;
    private boolean decodeMode, expressEnabled, rawQrText, repeatCheck, needImage, startOnSurface, surfaceReady;
    private CameraDriver cameraDriver;
    private Rect framingRect;
    private InactivityTimer inactivityTimer;
    // 0 = closed, 1 = opened, 2 = previewing, 3 = delivering preview frames
    private int state = 0;
}
