/*
 * Binds a layout whose root is a LinearLayout holding two CustomItemView widgets. The public
 * constructor maps the view tree into an array, the private one casts the array slots into the
 * parent's fields, and one long of dirty flags tracks whether a rebind is pending. No expressions
 * are bound, so executeBindings only clears the flags.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class CustomItemsBindingImpl extends CustomItemsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.civAlreadyStockNumber, 1);
    sViewsWithIds.put(R.id.civNoStockNumber, 2);
  }
  // views
  private final LinearLayout rootLayout;

  public CustomItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Slot 0 of the mapped array is the root, and slots 1 and 2 come from the ids in
    // sViewsWithIds, so the size is 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CustomItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.sf.business.utils.view.CustomItemView) bindings[1]
        , (com.sf.business.utils.view.CustomItemView) bindings[2]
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
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the all-ones starting value with bit 0, so hasPendingBindings stays true until
      // executeBindings runs.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
