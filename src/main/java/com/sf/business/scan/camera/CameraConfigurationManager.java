/*
 * Chooses the camera preview size, picture size, preview format, flash setting, display
 * orientation and zoom step for a scanning camera. initFromCameraParameters must run first. It
 * reads the screen size and the supported sizes once, then stores the chosen preview point, the
 * picture size and a widest-first list of alternative preview points in fields.
 * setDesiredCameraParameters applies those values, falls back through the alternatives when the
 * device rejects one, and records the preview size that was accepted. The getters expose the
 * stored values, and nextLevelZoom can step the zoom at any time.
 */
package com.sf.business.scan.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.sf.frame.execute.ExecuteException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A class which deals with reading, parsing, and setting the camera parameters
 * which are used to configure the camera hardware.
 */
public final class CameraConfigurationManager {

    private static final String TAG = CameraConfigurationManager.class
            .getSimpleName();

    private final Context context;
    private Point screenResolution;// 屏幕原始分辨率
    private Point cameraResolution;// 相机预览尺寸
    private Camera.Size pictureSize;
    /**
     * Preview sizes with both sides divisible by 10, widest first. The list is rebuilt on each
     * call to getCameraResolution, and setDesiredCameraParameters uses it for fallbacks.
     */
    private List<Point> cameraResolutionList = new ArrayList<Point>();
    /**
     * Read from the camera only so the getters can report it; setDesiredCameraParameters always
     * applies NV21 instead.
     */
    private int previewFormat;
    private String previewFormatString;

    public CameraConfigurationManager(Context context) {
        this.context = context;
    }

    /**
     * Reads, one time, values from the camera that are needed by the app.
     */
    void initFromCameraParameters(Camera camera) {
        // Everything is read from one Parameters snapshot. Both the preview and the picture
        // choices use the full screen size, so their aspect ratio follows the screen.
        Camera.Parameters parameters = camera.getParameters();
        previewFormat = parameters.getPreviewFormat();
        previewFormatString = parameters.get("preview-format");
        Log.d(TAG, "Default preview format: " + previewFormat + '/'
                + previewFormatString);
        // 拿到屏幕原始分辨率
        WindowManager manager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Point screenSize = new Point();
        // From API 17 the real size includes system bars such as the navigation bar; older
        // versions get the usable size, which excludes them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealSize(screenSize);
        } else {
            display.getSize(screenSize);
        }
        screenResolution = new Point(screenSize.x, screenSize.y);
        Log.d(TAG, "Screen resolution: " + screenResolution);
        // 可以预览的尺寸
        cameraResolution = getCameraResolution(
                parameters.getSupportedPreviewSizes(),
                screenResolution);
        Log.d(TAG, "Camera resolution: " + cameraResolution);
        // 照片尺寸
        pictureSize = getPictureSize(parameters.getSupportedPictureSizes(),
                screenResolution);
        // 记录分辨率，便于调试
        try {
            // The screen and camera resolutions are logged through the exception recorder for
            // diagnostics. The inner catch keeps any failure while building or recording the text
            // from aborting initialization.
            final String temp = "screen(" + screenSize.x + "，" + screenSize.y + ") -- " + "camera(" + cameraResolution.x + "，" + cameraResolution.y + ")";
            ExecuteException.recordException(new Exception(temp));
        } catch (Exception e) {
            ExecuteException.recordException(e);
        }


    }

    /**
     * Sets the camera up to take preview images which are used for both preview
     * and decoding. Falls back to the other supported preview sizes if the
     * preferred one is rejected.
     */
    void setDesiredCameraParameters(Camera camera) {
        // Needs initFromCameraParameters to have filled cameraResolution, pictureSize and
        // cameraResolutionList. setParameters can throw when the hardware rejects a size, which is
        // why each attempt is wrapped.
        Camera.Parameters parameters = camera.getParameters();

        boolean setFinish = false;
        try {
            parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
            parameters.setPreviewFormat(ImageFormat.NV21);
            setFlash(parameters);
            camera.setParameters(parameters);
            setFinish = true;
        } catch (Throwable throwable) {
            ExecuteException.recordException(throwable);
        }
        if (!setFinish) {
            // Tries the alternative preview sizes widest first, keeping the same picture size. The
            // first one the camera accepts replaces cameraResolution, so getCameraResolution
            // reports the size really in use.
            for (Point pt : cameraResolutionList) {
                try {
                    parameters.setPreviewSize(pt.x, pt.y);
                    parameters.setPictureSize(pictureSize.width, pictureSize.height);
                    parameters.setPreviewFormat(ImageFormat.NV21);
                    setFlash(parameters);
                    camera.setParameters(parameters);
                    cameraResolution = pt;
                    setFinish = true;
                    break;
                } catch (Throwable throwable) {
                    ExecuteException.recordException(throwable);
                }
            }

        }
        // As a last resort the flash and format are applied without a guard, so an exception here
        // propagates to the caller.
        if (!setFinish) {
            setFlash(parameters);
            parameters.setPreviewFormat(ImageFormat.NV21);
            camera.setParameters(parameters);
        }

        // Orientation is set last on every path that returns normally.
        setDisplayOrientation(camera);
    }


    /**
     * Rotates the preview upright by taking the sensor's mounting angle minus the current screen
     * rotation, adding 360 before the modulo to keep 0..359. Example: a sensor at 90 with
     * ROTATION_0 gives 90, and with ROTATION_270 gives (90 - 270 + 360) % 360 = 180. Always uses
     * camera id 0.
     */
    private void setDisplayOrientation(Camera camera) {
        Camera.CameraInfo info =
                new android.hardware.Camera.CameraInfo();
        int cameraId =0;
        android.hardware.Camera.getCameraInfo(cameraId, info);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int degrees = 0;
        switch (wm.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        int result = (info.orientation - degrees + 360) % 360;
        camera.setDisplayOrientation(result);
    }

    public Point getCameraResolution() {
        return cameraResolution;
    }

    public Camera.Size getPictureSize() {
        return pictureSize;
    }

    Point getScreenResolution() {
        return screenResolution;
    }

    int getPreviewFormat() {
        return previewFormat;
    }

    String getPreviewFormatString() {
        return previewFormatString;
    }

    /**
     * Returns the widest preview size whose height/width ratio is within 0.05 of the screen's x/y
     * ratio, or whose width equals the screen height (both are integers, so a difference below
     * 0.05 means equal). Example: a 1080x1920 portrait screen gives 0.5625, and a 1920x1080
     * preview gives 1080/1920 = 0.5625, which matches. Sizes with a side not divisible by 10 are
     * skipped. With no match the first kept size is returned, so at least one size must be kept.
     */
    private Point getCameraResolution(List<Camera.Size> previewSizeList, Point screenResolution) {

        float degree = screenResolution.x * 1.0f / screenResolution.y;
        Camera.Size temp = previewSizeList.get(0);
        Camera.Size temp2 = previewSizeList.get(previewSizeList.size() - 1);
        // Compares only the first and last widths. An ascending list is reversed in place, which
        // also reorders the caller's list.
        if (temp.width < temp2.width) {
            Collections.reverse(previewSizeList); // 降序排列
        }
        Log.w(TAG, previewSizeList.toString());
        // Cleared first so that running initialization again does not append duplicates.
        cameraResolutionList.clear();
        Point resolution = null;
        for (Camera.Size xx : previewSizeList) {
            Log.w(TAG, "Bad preview-size: x = " + xx.width + ", y = "
                    + xx.height);
            if (xx.width % 10 != 0 || xx.height % 10 != 0) {
                continue;
            }
            float ww = xx.height * 1.0f / xx.width;
            if (resolution == null) {
                if (Math.abs(degree - ww) < 0.05f ||
                        Math.abs(screenResolution.y - xx.width) < 0.05f) {
                    resolution = new Point(xx.width, xx.height);
                    Log.w(TAG, "最佳预览效果: x = " + resolution.x + ", y = " + resolution.y);
                }
            }
            if (ww > Double.MAX_VALUE) {
                continue;
            }
            cameraResolutionList.add(new Point(xx.width, xx.height));
        }
        if (resolution == null) {
            return cameraResolutionList.get(0);
        }
        return resolution;
    }

    /**
     * Applies the same selection rules as getCameraResolution to picture sizes. It returns the
     * Camera.Size itself and keeps the candidate list local instead of storing it.
     */
    private Camera.Size getPictureSize(List<Camera.Size> previewSizeList, Point screenResolution) {

        float degree = screenResolution.x * 1.0f / screenResolution.y;
        Camera.Size temp = previewSizeList.get(0);
        Camera.Size temp2 = previewSizeList.get(previewSizeList.size() - 1);
        if (temp.width < temp2.width) {
            Collections.reverse(previewSizeList); // 降序排列
        }
        Log.w(TAG, previewSizeList.toString());
        List<Camera.Size> resourceList = new ArrayList<>();
        Camera.Size resolution = null;
        for (Camera.Size xx : previewSizeList) {
            Log.w(TAG, "Bad preview-size: x = " + xx.width + ", y = "
                    + xx.height);
            if (xx.width % 10 != 0 || xx.height % 10 != 0) {
                continue;
            }
            float ww = xx.height * 1.0f / xx.width;
            if (resolution == null) {
                if (Math.abs(degree - ww) < 0.05f ||
                        Math.abs(screenResolution.y - xx.width) < 0.05f) {
                    resolution = xx;
                    Log.w(TAG, "最佳预览效果: x = " + cameraResolution.x + ", y = " + cameraResolution.y);
                }
            }
            if (ww > Double.MAX_VALUE) {
                continue;
            }
            resourceList.add(xx);
        }
        if (resolution == null) {
            return resourceList.get(0);
        }
        return resolution;
    }

    /**
     * Turns the flash off. flash-value is 1 on one device model at SDK level 3 and 2 everywhere
     * else.
     */
    private void setFlash(Camera.Parameters parameters) {
        if (Build.MODEL.contains("Behold II") &&
                CameraManager.SDK_INT == 3) {
            parameters.set("flash-value", 1);
        } else {
            parameters.set("flash-value", 2);
        }
        parameters.set("flash-mode", "off");
    }

    /** 切换下一级的缩放比例 */
    public void nextLevelZoom(Camera camera) {
        // Raises the zoom by two per call and wraps back to 1 once the value would exceed maxZoom
        // - 3. Example: with maxZoom 30, zoom 24 becomes 26, while zoom 26 would become 28 > 27
        // and so becomes 1. Returns early when zoom is unsupported.
        Camera.Parameters cameraParameters = camera.getParameters();
        if (!cameraParameters.isZoomSupported()) {
            return;
        }
        int maxZoom = cameraParameters.getMaxZoom();
        int current = cameraParameters.getZoom() + 2;
        if (current > maxZoom - 3) {
            current = 1;
        }
        Log.d(TAG, "Camera MaxZoom: " + maxZoom + ", zoom : " + current);
        cameraParameters.setZoom(current);
        camera.setParameters(cameraParameters);
    }

}
