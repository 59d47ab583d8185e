/*
 * Holds the views of a scan screen: the root RelativeLayout, a FrameLayout, a SurfaceView, a
 * ScanAreaView and a content LinearLayout. A subclass calls the protected constructor, which
 * assigns each argument to the public final field of the same name.
 */
package com.sf.mylibrary.binding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.ScanAreaView;

public abstract class ScanFragmentBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;

  public final RelativeLayout rootLayout;

  public final ScanAreaView scanAreaView;

  public final FrameLayout scanView;

  public final SurfaceView surfaceView;

  protected ScanFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, RelativeLayout rootLayout, ScanAreaView scanAreaView,
      FrameLayout scanView, SurfaceView surfaceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.scanAreaView = scanAreaView;
    this.scanView = scanView;
    this.surfaceView = surfaceView;
  }
}
