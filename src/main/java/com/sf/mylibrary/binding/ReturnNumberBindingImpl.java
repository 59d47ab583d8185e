/*
 * Binds a layout whose root LinearLayout holds two included layouts and two TextViews with ids.
 * mapBindings puts the includes' bindings in slots 1 and 2 and the TextViews in slots 3 and 4.
 * Each dirty-flag method also forwards to both included bindings, so invalidating, testing or
 * executing this binding reaches the children too.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class ReturnNumberBindingImpl extends ReturnNumberBinding {
  /**
   * Index 0 in setIncludes marks the root as the parent of both includes: layout_title fills slot
   * 1 and layout_refresh_list fills slot 2 of the five-slot array.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
  static {
    sIncludes.setIncludes(0
        , new String[] {"layout_title", "layout_refresh_list"}
        , new int[] {1, 2}
        , new int[] {R.layout.layout_title, R.layout.layout_refresh_list});
  }
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvReturnNumber, 3);
    sViewsWithIds.put(R.id.tvScreenTab, 4);
  }
  // views
  private final LinearLayout rootLayout;

  public ReturnNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ReturnNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 (layout_refresh_list) goes to the titleLayout parameter and slot 1 (layout_title) to
    // refreshListLayout, matching the declared binding types. The local field count is 2.
    super(bindingComponent, root, 2
        , (RefreshListBaseBinding) bindings[2]
        , (TitleBarBinding2) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The included bindings run after this binding's own flags are cleared, outside the lock.
    executeBindingsOn(refreshListLayout);
    executeBindingsOn(titleLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either include counts as pending for this binding, even when its own flags
    // are zero.
    if (refreshListLayout.hasPendingBindings()) {
      return true;
    }
    if (titleLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    // Children are invalidated before this binding requests its own rebind.
    refreshListLayout.invalidateAll();
    titleLayout.invalidateAll();
    requestRebind();
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
