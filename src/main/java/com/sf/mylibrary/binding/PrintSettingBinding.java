/*
 * Binds a print settings layout that has no included layouts and no expressions. The constructor
 * maps sixteen slots, with slot 0 as the root ConstraintLayout and slots 1 to 15 as the ids listed
 * below, and casts them by position into PrintSettingBindingBase. It then clears the root's
 * binding tag and invalidates. The binding methods only set, test and clear a one-bit dirty flag,
 * so a rebind pass leaves the views unchanged.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class PrintSettingBinding extends PrintSettingBindingBase {
  /**
   * Null because the layout includes no other layouts, so mapBindings uses only the id map.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tabBarView, 1);
    sViewsWithIds.put(R.id.linearLayout2, 2);
    sViewsWithIds.put(R.id.tvSetting, 3);
    sViewsWithIds.put(R.id.tvName, 4);
    sViewsWithIds.put(R.id.tvPrompt, 5);
    sViewsWithIds.put(R.id.ivCheck, 6);
    sViewsWithIds.put(R.id.cusPrintSize, 7);
    sViewsWithIds.put(R.id.cusSelectPrint, 8);
    sViewsWithIds.put(R.id.etTabel, 9);
    sViewsWithIds.put(R.id.etInitialValue, 10);
    sViewsWithIds.put(R.id.etPrintNumber, 11);
    sViewsWithIds.put(R.id.printTemplate, 12);
    sViewsWithIds.put(R.id.selectPrint, 13);
    sViewsWithIds.put(R.id.btnConfirm, 14);
    sViewsWithIds.put(R.id.guideline33, 15);
  }
  private final ConstraintLayout mboundView0;

  public PrintSettingBinding(DataBindingComponent bindingComponent, View root) {
    // 16 slots: the root plus the fifteen ids mapped above. A new id needs both a map entry and a
    // larger count.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private PrintSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: no included binding or observable is tracked.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[14]
        , (com.sf.business.utils.view.CustomItemView) bindings[7]
        , (com.sf.business.utils.view.CustomItemView) bindings[8]
        , (android.widget.EditText) bindings[10]
        , (android.widget.EditText) bindings[11]
        , (android.widget.EditText) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[15]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[2]
        , (com.sf.business.utils.view.CustomItemView) bindings[12]
        , (com.sf.business.utils.view.CustomItemView) bindings[13]
        , (com.sf.business.utils.view.TabBarView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the binding tag that mapBindings used to locate the root, so the tag is free
    // afterwards.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  private long dirtyFlags = -1;
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 1 is 1 << 0, the first bit above zero local fields.
        dirtyFlags = 1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
