/*
 * Concrete binding for a waybill entry dialog built on SignInfoBindingBase. mapBindings fills an
 * eleven-element array: the root LinearLayout at slot 0, the included layout_dialog_bottom_two
 * binding at slot 1 and nine id-tagged views at slots 2–10. The private constructor casts these
 * into the superclass's order. Flag handling is tied to the included binding in titleBinding:
 * invalidateAll marks both, hasPendingBindings checks both, and executeBindings clears this flag
 * and then flushes the child.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class WaybillDialogBinding extends SignInfoBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    /**
     * -1 keeps the binding pending from construction. The constructor's invalidateAll narrows it
     * to 0x2 until executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        // Eleven entries to match the slot count. Only the root (index 0) includes a layout, which
        // places its binding at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"layout_dialog_bottom_two"},
                new int[]{1}, new int[]{R.layout.layout_dialog_bottom_two});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.rlCompanyView, 3);
        sViewsWithIds.put(R.id.ivCompanyIcon, 4);
        sViewsWithIds.put(R.id.tvCompanyName, 5);
        sViewsWithIds.put(R.id.etWaybill, 6);
        sViewsWithIds.put(R.id.ivPhoneIcon, 7);
        sViewsWithIds.put(R.id.etPhone, 8);
        sViewsWithIds.put(R.id.ivRemarkIcon, 9);
        sViewsWithIds.put(R.id.etRemark, 10);
    }

    public WaybillDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private WaybillDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed out of id order (for example slot 8, then 10, then 6), so each cast
        // must line up with the superclass parameter at that position.
        super(bindingComponent, view, 1
                , (com.sf.mylibrary.binding.ConfirmDialogBaseBinding2) bindings[1]
                , (android.widget.EditText) bindings[8]
                , (android.widget.EditText) bindings[10]
                , (android.widget.EditText) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(titleBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }
}
