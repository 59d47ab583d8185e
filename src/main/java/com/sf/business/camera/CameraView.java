/*
 * View contract the camera presenter drives: shutter state, returning the saved path and supplying
 * the preview surface.
 */
package com.sf.business.camera;

import android.view.SurfaceHolder;

import com.sf.frame.base.BaseView;

public interface CameraView extends BaseView {
    void setCapturing(boolean flag);

    void finishWithResult(String path);

    SurfaceHolder getSurfaceHolder();
}
