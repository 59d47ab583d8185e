/*
 * Binds a date filter layout rooted in a RelativeLayout. mapBindings finds ten views by id, and
 * the private constructor passes them to DateFilterBinding in that constructor's parameter order.
 * The dirty flags start with every bit set. invalidateAll narrows them to one bit and schedules a
 * rebind, and executeBindings only resets them to zero because the layout binds no expressions.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class DateFilterBindingImpl extends DateFilterBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.llBottomView, 1);
    sViewsWithIds.put(R.id.tvReset, 2);
    sViewsWithIds.put(R.id.tvConfirm, 3);
    sViewsWithIds.put(R.id.tvToday, 4);
    sViewsWithIds.put(R.id.tvYesterday, 5);
    sViewsWithIds.put(R.id.tvBeforeYesterday, 6);
    sViewsWithIds.put(R.id.tvCustom, 7);
    sViewsWithIds.put(R.id.llTimeLayout, 8);
    sViewsWithIds.put(R.id.tvStartDate, 9);
    sViewsWithIds.put(R.id.tvEndDate, 10);
  }
  // views
  private final RelativeLayout rootLayout;

  public DateFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The size 11 covers the ten mapped ids plus slot 0 for the root view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private DateFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass parameter order, not the slot order. For example, slot 8
    // (llTimeLayout) is the second view argument, and slot 6 comes before slot 3.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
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
    // Reports pending work whenever any flag bit is set, reading under the same lock that
    // invalidateAll and executeBindings take.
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
