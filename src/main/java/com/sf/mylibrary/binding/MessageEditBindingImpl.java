/*
 * Binds the message row layout, rooted in a LinearLayout, by mapping five views with ids into a
 * six-slot array and passing them to MessageEditBinding. No expressions are bound, so the dirty
 * flags only record whether invalidateAll has asked for a rebind since executeBindings last ran.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class MessageEditBindingImpl extends MessageEditBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvMessage, 1);
    sViewsWithIds.put(R.id.ivAutoSelected, 2);
    sViewsWithIds.put(R.id.llEditView, 3);
    sViewsWithIds.put(R.id.tvDelete, 4);
    sViewsWithIds.put(R.id.tvChange, 5);
  }
  // views
  private final LinearLayout rootLayout;

  public MessageEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private MessageEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the parent constructor: slot 2 (ivAutoSelected), slot 3 (llEditView),
    // slot 5 (tvChange), slot 4 (tvDelete), then slot 1 (tvMessage).
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting flags with a single bit and schedules a rebind.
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
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
