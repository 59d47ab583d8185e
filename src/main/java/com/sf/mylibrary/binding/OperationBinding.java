/*
 * Binds an operation layout whose root holds one included layout plus a row of action views. The
 * constructor maps twelve slots, hands them to OperationBindingBase with one local field for the
 * included binding, and invalidates. The three binding methods keep a dirty flag and forward
 * invalidation, pending checks and execution to the single child binding held in content.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class OperationBinding extends OperationBindingBase {
  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Twelve matches the slot count given to mapBindings. Only slot 0, the root, has an include,
    // and that include fills slot 1.
    sIncludes = new IncludedLayouts(12);
    sIncludes.setIncludes(0
        , new String[] {"layout_dispatch_task"}
        , new int[] {1}
        , new int[] {R.layout.layout_dispatch_task});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llOperationView, 2);
    sViewsWithIds.put(R.id.operationDottedLineView, 3);
    sViewsWithIds.put(R.id.tvRemoveTag, 4);
    sViewsWithIds.put(R.id.tvAbnormalTag, 5);
    sViewsWithIds.put(R.id.tvTakePictureSign, 6);
    sViewsWithIds.put(R.id.tvCashPay, 7);
    sViewsWithIds.put(R.id.tvNonCashPay, 8);
    sViewsWithIds.put(R.id.tvCollect, 9);
    sViewsWithIds.put(R.id.tvSign, 10);
    sViewsWithIds.put(R.id.cbvSendSms, 11);
  }

  public OperationBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private OperationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is one local field for the included binding. The casts are matched to the base
    // constructor by position.
    super(bindingComponent, root, 1
        , (com.sf.business.utils.view.CustomButtonView) bindings[11]
        , (android.widget.RelativeLayout) bindings[2]
        , (com.sf.mylibrary.binding.BaseExpressItemBinding) bindings[1]
        , (android.view.View) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        );
    // detailLayout is slot 0. Its tag is cleared through the base field, so there is no separate
    // mboundView0.
    detailLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  private long dirtyFlags = -1;
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 2 is 1 << 1, the bit above the single local field.
        dirtyFlags = 2L;
    }
    // The child is invalidated too, so the later executeBindingsOn actually rebinds it rather than
    // finding nothing dirty.
    content.invalidateAll();
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (content.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
    // Runs the child's pending bindings inside this pass, after this binding's own flag has been
    // cleared.
    executeBindingsOn(content);
  }
}
