/*
 * Binds a layout rooted in a LinearLayout to RecyclerBaseBinding. mapBindings finds six views by
 * id: a TabBarView, three TextViews, an ImageView and a RecyclerView. The private constructor
 * passes them on. The layout binds no expressions, so the dirty flags only mark whether a rebind
 * is pending.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class WithdrawBindingImpl extends RecyclerBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tabBarView, 1);
    sViewsWithIds.put(R.id.tvCanWithdrawAmount, 2);
    sViewsWithIds.put(R.id.tvToWithdraw, 3);
    sViewsWithIds.put(R.id.ivIcon, 4);
    sViewsWithIds.put(R.id.tvTime, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
  }
  // views
  private final LinearLayout rootLayout;

  public WithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Size 7 is the six ids plus slot 0 for the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private WithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments go in the order slot 4, 6, 1, 2, 5, 3, that is ivIcon, recyclerView, tabBarView,
    // tvCanWithdrawAmount, tvTime, tvToWithdraw.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (com.sf.business.utils.view.TabBarView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // As the last constructor step, narrows the all-ones flags to one bit and schedules a rebind.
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
