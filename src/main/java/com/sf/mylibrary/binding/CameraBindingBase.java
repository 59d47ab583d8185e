/*
 * Holds the camera layout's surface view and its back, flashlight and take-picture image views as
 * public final fields. They are set once from the slots the subclass passes in and are never
 * reassigned.
 */
package com.sf.mylibrary.binding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class CameraBindingBase extends ViewDataBinding {

  public final ImageView backImage;
  public final ImageView flashlightImage;
  public final ImageView takePictureImage;
  public final SurfaceView surfaceView;

  protected CameraBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ImageView flashlightImage, ImageView takePictureImage,
      SurfaceView surfaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.flashlightImage = flashlightImage;
    this.takePictureImage = takePictureImage;
    this.surfaceView = surfaceView;
  }
}
