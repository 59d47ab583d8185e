package com.sf.business.scan.camera;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The camera behind ScanCamera: opened on a surface, it previews and delivers every preview frame
 * to the callback that startPreviewFrames gives. The custom camera page opens it with openCamera,
 * which also starts the preview.
 */
public class CameraDriver {

    private Camera camera;
    private CameraConfigurationManager configManager;
    private boolean previewing;

    public void openDriver(SurfaceHolder holder, Activity activity) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("相机打开失败");
            }
            camera.setPreviewDisplay(holder);
            if (configManager == null) {
                configManager = new CameraConfigurationManager(activity);
                configManager.initFromCameraParameters(camera);
            }
            configManager.setDesiredCameraParameters(camera);
        }
    }

    public void openCamera(SurfaceHolder holder, Activity activity) throws IOException {
        openDriver(holder, activity);
        startPreview();
    }

    public boolean isPreviewing() {
        return previewing;
    }

    public Camera.Size getPictureSize() {
        return configManager.getPictureSize();
    }

    public void toggleFlashlight() {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            boolean on = Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode());
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
        }
    }

    public CameraConfigurationManager getConfigManager() {
        return configManager;
    }

    /**
     * The framing rect, given on the portrait screen, scaled to the size of a preview frame as the
     * screen shows it: the frame's height across, its width down. A null rect means the whole
     * screen.
     */
    public Rect getPreviewRect(Rect framingRect) {
        Point cameraResolution = configManager.getCameraResolution();
        Point screenResolution = configManager.getScreenResolution();
        Rect rect = framingRect != null ? new Rect(framingRect) : new Rect(0, 0, screenResolution.x, screenResolution.y);
        rect.left = rect.left * cameraResolution.y / screenResolution.x;
        rect.right = rect.right * cameraResolution.y / screenResolution.x;
        rect.top = rect.top * cameraResolution.x / screenResolution.y;
        rect.bottom = rect.bottom * cameraResolution.x / screenResolution.y;
        return rect;
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void startPreviewFrames(Camera.PreviewCallback callback) {
        if (camera != null) {
            camera.setPreviewCallback(callback);
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    public void autoFocus() {
        if (camera != null && previewing) {
            try {
                camera.autoFocus(null);
            } catch (RuntimeException e) {
                // Cameras without auto focus refuse; scanning goes on without it.
            }
        }
    }

    /**
     * Refused (false) unless the preview runs.
     */
    public boolean takePicture(Camera.PictureCallback callback) {
        if (camera == null || !previewing) {
            return false;
        }
        camera.setPreviewCallback(null);
        camera.takePicture(null, null, callback);
        previewing = false;
        return true;
    }

    public void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Closes the camera. The sizes it was configured with stay readable, for a picture taken just
     * before.
     */
    public void release() {
        closeDriver();
    }
}
