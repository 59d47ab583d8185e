/*
 * Binds an action layout rooted in a LinearLayout by mapping five TextViews with ids into an array
 * of six slots and passing them to ExpressActionsBinding. The dirty-flag handling is a
 * lock-guarded set, clear and test, with no expressions to apply.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class ExpressActionsBindingImpl extends ExpressActionsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tvTransfer, 1);
    sViewsWithIds.put(R.id.tvSelfRaising, 2);
    sViewsWithIds.put(R.id.tvBatchSign, 3);
    sViewsWithIds.put(R.id.tvSendSms, 4);
    sViewsWithIds.put(R.id.tvBindExpressMan, 5);
  }
  // views
  private final LinearLayout rootLayout;

  public ExpressActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ExpressActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots map to fields by position, not by id name. Slot 3 (tvBatchSign) becomes confirmButton,
    // slot 5 (tvBindExpressMan) courierButton, slot 2 (tvSelfRaising) deliveryModeButton, slot 4
    // (tvSendSms) smsButton, and slot 1 (tvTransfer) handOverButton.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag records this binding on the root.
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
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
