/*
 * Binds an order detail screen of 39 slots with three included layouts: a title under the root,
 * and a bottom option bar and a sign operation bar under the LinearLayout in slot 1. The
 * constructor casts the slots by position into OrderDetailBindingBase with three local fields,
 * clears the binding tags of the two LinearLayouts it maps by tag, and invalidates. No expression
 * is bound here. The binding methods keep a dirty flag and forward invalidation, pending checks
 * and execution to the three child bindings.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class OrderDetailBinding extends OrderDetailBindingBase {
  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // 39 matches the slot count given to mapBindings. Slots 5 to 38 come from the id map, slots 0
    // and 1 from tags, and slots 2 to 4 from includes.
    sIncludes = new IncludedLayouts(39);
    sIncludes.setIncludes(0
        , new String[] {"layout_title"}
        , new int[] {2}
        , new int[] {R.layout.layout_title});
    // These two layouts are included under slot 1, the LinearLayout that is later cleared through
    // bottomOptionLayout, and they fill slots 3 and 4.
    sIncludes.setIncludes(1
        , new String[] {"layout_dispatch_bottom_option", "layout_sign_operation"}
        , new int[] {3, 4}
        , new int[] {R.layout.layout_dispatch_bottom_option, R.layout.layout_sign_operation});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlTakeCodeView, 5);
    sViewsWithIds.put(R.id.tvTakeCodeTag, 6);
    sViewsWithIds.put(R.id.etTakeCode, 7);
    sViewsWithIds.put(R.id.viewLine1, 8);
    sViewsWithIds.put(R.id.smsFail, 9);
    sViewsWithIds.put(R.id.viewLine4, 10);
    sViewsWithIds.put(R.id.ivCompanyIcon, 11);
    sViewsWithIds.put(R.id.tvWaybill, 12);
    sViewsWithIds.put(R.id.tvProductName, 13);
    sViewsWithIds.put(R.id.tvTime, 14);
    sViewsWithIds.put(R.id.tvExceptionMessage, 15);
    sViewsWithIds.put(R.id.llPhoto, 16);
    sViewsWithIds.put(R.id.ivIcon, 17);
    sViewsWithIds.put(R.id.tvSendType, 18);
    sViewsWithIds.put(R.id.viewLine2, 19);
    sViewsWithIds.put(R.id.rlDetailView, 20);
    sViewsWithIds.put(R.id.tvAddress, 21);
    sViewsWithIds.put(R.id.tvName, 22);
    sViewsWithIds.put(R.id.etPhoneNumber, 23);
    sViewsWithIds.put(R.id.tvExpressManName, 24);
    sViewsWithIds.put(R.id.tvCall, 25);
    sViewsWithIds.put(R.id.tvAscription, 26);
    sViewsWithIds.put(R.id.tvWantedCodeState, 27);
    sViewsWithIds.put(R.id.rlSpecialStatusList, 28);
    sViewsWithIds.put(R.id.viewLine3, 29);
    sViewsWithIds.put(R.id.rlSignDetailView, 30);
    sViewsWithIds.put(R.id.tvSignAccount, 31);
    sViewsWithIds.put(R.id.tvSignName, 32);
    sViewsWithIds.put(R.id.rlvImageList, 33);
    sViewsWithIds.put(R.id.llAbnormalOperationView, 34);
    sViewsWithIds.put(R.id.tvAbnormalSign, 35);
    sViewsWithIds.put(R.id.tvAbnormalReturn, 36);
    sViewsWithIds.put(R.id.tvAbnormalDispatchType, 37);
    sViewsWithIds.put(R.id.tvAbnormalReDispatch, 38);
  }
  private final LinearLayout mboundView0;

  public OrderDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
  }
  private OrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is one local field for each included binding. Arguments reach the base constructor by
    // position only, so reordering the many TextView and View parameters compiles but moves views
    // between fields. Check each slot number against the id map when editing.
    super(bindingComponent, root, 3
        , (com.sf.mylibrary.binding.ExpressActionsBinding) bindings[3]
        , (com.sf.business.utils.view.ModifyEditText) bindings[23]
        , (com.sf.business.utils.view.ModifyEditText) bindings[7]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.LinearLayout) bindings[34]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[16]
        , (com.sf.mylibrary.binding.AddressActionBinding) bindings[4]
        , (android.widget.RelativeLayout) bindings[20]
        , (android.widget.RelativeLayout) bindings[30]
        , (androidx.recyclerview.widget.RecyclerView) bindings[28]
        , (android.widget.RelativeLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[33]
        , (android.widget.TextView) bindings[9]
        , (com.sf.mylibrary.binding.TitleBarBinding2) bindings[2]
        , (android.widget.TextView) bindings[37]
        , (android.widget.TextView) bindings[38]
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[12]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[19]
        , (android.view.View) bindings[29]
        , (android.view.View) bindings[10]
        );
    // bottomOptionLayout is slot 1. Like slot 0 it is found by tag, and its tag is cleared here
    // through the base field.
    bottomOptionLayout.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag stores this binding on the root view, so a later lookup of the binding from that
    // root returns this object.
    setRootTag(root);
    // Replaces the -1 set by the field initializer with the single invalidate-all bit.
    invalidateAll();
  }
  private long dirtyFlags = -1;
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 8 is 1 << 3, the bit just above the three local fields.
        dirtyFlags = 8L;
    }
    dispatchBottomOptionBinding.invalidateAll();
    titleBinding.invalidateAll();
    signBinding.invalidateAll();
    // Schedules one rebind pass after all three children are marked dirty, so that pass sees the
    // whole tree as pending.
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    // The own flag is checked first. The child checks then stop at the first child that has
    // pending work.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (dispatchBottomOptionBinding.hasPendingBindings()) {
        return true;
    }
    if (titleBinding.hasPendingBindings()) {
        return true;
    }
    if (signBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The flag is cleared before the children run, so an invalidateAll that arrives during the
        // pass sets it again and is not lost.
        dirtyFlags = 0;
    }
    executeBindingsOn(dispatchBottomOptionBinding);
    executeBindingsOn(titleBinding);
    executeBindingsOn(signBinding);
  }
}
