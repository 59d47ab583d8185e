/*
 * Binds a small row layout of two text views with no includes and no expressions. The constructor
 * maps three slots, passes slots 2 and 1 to ScanStatusBindingBase, clears the root's tag and
 * invalidates. Its binding methods only maintain a one-bit dirty flag.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class ScanStatusBinding extends ScanStatusBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvWaybill, 1);
    sViewsWithIds.put(R.id.tvScanStatus, 2);
  }
  private final LinearLayout mboundView0;

  public ScanStatusBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: the root LinearLayout and the two ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ScanStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  private long dirtyFlags = -1;
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 1 is 1 << 0 because there are no local fields.
        dirtyFlags = 1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // A nonzero flag means a rebind pass has been requested but has not yet run.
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
