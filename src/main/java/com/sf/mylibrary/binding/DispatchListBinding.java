/*
 * Binds a list screen built from four included layouts: a blue title, a dispatch tab, a refresh
 * list and a bottom operation bar. The constructor maps twelve slots, passes the child bindings
 * and the id-mapped views to DispatchListBindingBase, and then invalidates. No expression of its
 * own is bound, so invalidateAll, hasPendingBindings and executeBindings only keep its dirty flag
 * and forward the same call to each of the four child bindings. One rebind pass therefore
 * refreshes the whole tree.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class DispatchListBinding extends DispatchListBindingBase {
  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Twelve matches the slot count passed to mapBindings below.
    sIncludes = new IncludedLayouts(12);
    // Three layouts are included directly under slot 0, the root, and they land in slots 2, 3 and
    // 5.
    sIncludes.setIncludes(0
        , new String[] {"layout_title_blue", "layout_dispatch_tab", "layout_transfer_bottom_operation"}
        , new int[] {2, 3, 5}
        , new int[] {R.layout.layout_title_blue, R.layout.layout_dispatch_tab, R.layout.layout_transfer_bottom_operation});
    // layout_refresh_list is included inside slot 1, the inner LinearLayout, not the root, and it
    // lands in slot 4.
    sIncludes.setIncludes(1
        , new String[] {"layout_refresh_list"}
        , new int[] {4}
        , new int[] {R.layout.layout_refresh_list});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvScreenTab, 6);
    sViewsWithIds.put(R.id.tvBatchSelectTab, 7);
    sViewsWithIds.put(R.id.rlAllSelect, 8);
    sViewsWithIds.put(R.id.ivAllSelect, 9);
    sViewsWithIds.put(R.id.tvAllSelect, 10);
    sViewsWithIds.put(R.id.tvComplete, 11);
  }
  private final LinearLayout mboundView0;
  private final LinearLayout mboundView1;

  public DispatchListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private DispatchListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The position of each cast must match the base constructor's parameter order. The slot
    // numbers come from the include and id tables above. The 4 is the local-field count, one for
    // each included binding.
    super(bindingComponent, root, 4
        , (android.widget.ImageView) bindings[9]
        , (com.sf.mylibrary.binding.LayoutTransferBottomOperationBinding) bindings[5]
        , (com.sf.mylibrary.binding.RefreshListBaseBinding) bindings[4]
        , (android.widget.RelativeLayout) bindings[8]
        , (com.sf.mylibrary.binding.ContactInfoBinding) bindings[3]
        , (com.sf.mylibrary.binding.BaseBackTitleBarBinding) bindings[2]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Slot 1 is in neither table, so mapBindings finds it by its binding tag. Clearing the tag
    // afterwards frees it for other use.
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  private long dirtyFlags = -1;
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 16 is 1 << 4, the bit just above the four local fields.
        dirtyFlags = 16L;
    }
    transferBottomOperationBinding.invalidateAll();
    dispatchTabBinding.invalidateAll();
    refreshListBinding.invalidateAll();
    // All four children are invalidated before requestRebind, so the pass that follows finds each
    // of them dirty.
    titleBinding.invalidateAll();
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (transferBottomOperationBinding.hasPendingBindings()) {
        return true;
    }
    if (dispatchTabBinding.hasPendingBindings()) {
        return true;
    }
    if (refreshListBinding.hasPendingBindings()) {
        return true;
    }
    if (titleBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
    executeBindingsOn(transferBottomOperationBinding);
    executeBindingsOn(dispatchTabBinding);
    executeBindingsOn(refreshListBinding);
    executeBindingsOn(titleBinding);
  }
}
