package com.sf.business.scan.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The camera of the capture screens: one shared instance, made by init and fetched by get. Preview
 * frames and auto-focus outcomes are handed to the handler that asked for them, one at a time.
 */
public final class CameraManager {

    static final int SDK_INT = Build.VERSION.SDK_INT;

    private static CameraManager cameraManager;

    private final CameraConfigurationManager configManager;
    //取景区高度 = 屏幕高度 / heightDivisor
    private final float heightDivisor;
    private Camera camera;
    private Rect framingRect;
    private boolean initialized;
    private boolean previewing;
    private boolean flashOn;

    private Handler previewHandler;
    private int previewMessage;
    private Handler autoFocusHandler;
    private int autoFocusMessage;

    private final Camera.PreviewCallback previewCallback = (data, camera) -> {
        Point resolution = CameraManager.this.configManager.getCameraResolution();
        if (previewHandler != null) {
            // arg1 and arg2 carry the frame width and height.
            previewHandler.obtainMessage(previewMessage, resolution.x, resolution.y, data).sendToTarget();
            previewHandler = null;
        }
    };

    private final Camera.AutoFocusCallback autoFocusCallback = (success, camera) -> {
        if (autoFocusHandler != null) {
            // The next focus is asked for a little later, so the camera is not kept focusing.
            Message message = autoFocusHandler.obtainMessage(autoFocusMessage, success);
            autoFocusHandler.sendMessageDelayed(message, 1500L);
            autoFocusHandler = null;
        }
    };

    private CameraManager(Context context, float heightDivisor) {
        this.configManager = new CameraConfigurationManager(context);
        this.heightDivisor = heightDivisor;
    }

    public static void init(Context context, float heightDivisor) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context, heightDivisor);
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("相机打开失败");
            }
            camera.setPreviewDisplay(holder);
            if (!initialized) {
                initialized = true;
                configManager.initFromCameraParameters(camera);
            }
            configManager.setDesiredCameraParameters(camera);
        }
    }

    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            previewing = false;
            flashOn = false;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewHandler = null;
            autoFocusHandler = null;
            previewing = false;
        }
    }

    /**
     * The next preview frame goes to handler as message what, with the width in arg1, the height
     * in arg2 and the bytes in obj.
     */
    public void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            previewHandler = handler;
            previewMessage = what;
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    public void requestAutoFocus(Handler handler, int what) {
        if (camera != null && previewing) {
            autoFocusHandler = handler;
            autoFocusMessage = what;
            try {
                camera.autoFocus(autoFocusCallback);
            } catch (RuntimeException e) {
                // Cameras without auto focus refuse; scanning goes on without it.
                autoFocusHandler = null;
            }
        }
    }

    public void nextLevelZoom() {
        if (camera != null) {
            configManager.nextLevelZoom(camera);
        }
    }

    public void switchFlashLight() {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            flashOn = !flashOn;
            parameters.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        }
    }

    public void takePicture(Camera.PictureCallback callback) {
        if (camera != null && previewing) {
            camera.takePicture(null, null, callback);
            previewing = false;
        }
    }

    public Point getScreenResolution() {
        return configManager.getScreenResolution();
    }

    /**
     * The full screen width, from the top down by the screen height divided by heightDivisor.
     */
    public Rect getFramingRect() {
        Point screenResolution = configManager.getScreenResolution();
        if (framingRect == null && screenResolution != null) {
            framingRect = new Rect(0, 0, screenResolution.x, (int) (screenResolution.y / heightDivisor));
        }
        return framingRect;
    }
}
