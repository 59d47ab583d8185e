/*
 * Binds a camera layout that has no included layouts and no binding expressions. The constructor
 * maps the root's views into five slots, hands the surface view and three image views to
 * CameraBindingBase, and then marks itself dirty. invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear a dirty flag, so a rebind pass changes no view.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class CameraBinding extends CameraBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.surfaceView, 1);
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.ivFlashlight, 3);
    sViewsWithIds.put(R.id.ivTakePicture, 4);
  }
  private final RelativeLayout mboundView0;

  public CameraBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings returns five slots: slot 0 is the root, and slots 1 to 4 follow the id map
    // above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CameraBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (android.view.SurfaceView) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the binding tag that mapBindings used to locate the root, so the tag is free
    // afterwards.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * The -1 from the initializer lasts only until the constructor's invalidateAll call replaces it.
   */
  private long dirtyFlags = -1;
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 1 is 1 << 0. With zero local fields, the first bit means that everything is dirty.
        dirtyFlags = 1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
}
