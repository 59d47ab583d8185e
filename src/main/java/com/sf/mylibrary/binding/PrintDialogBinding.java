/*
 * Concrete binding for a print dialog built on CheckItemBindingBase. mapBindings collects a
 * five-element array: the root LinearLayout at slot 0, the included auto_dialog_layout_bottom_3
 * binding at slot 1 and three id-tagged item views at slots 2–4. Its dirty flag is coupled to the
 * included binding held in titleBinding. invalidateAll marks both and schedules a rebind,
 * hasPendingBindings reports true if either has work, and executeBindings clears its own flag and
 * then flushes the child.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class PrintDialogBinding extends CheckItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // Sized 5 to match the array length. Only slot 0 declares an include, and that places the
        // bottom-bar binding at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"auto_dialog_layout_bottom_3"},
                new int[]{1}, new int[]{R.layout.auto_dialog_layout_bottom_3});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.printMode, 2);
        sViewsWithIds.put(R.id.printTemplate, 3);
        sViewsWithIds.put(R.id.selectPrint, 4);
    }

    public PrintDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private PrintDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1
                , (com.sf.mylibrary.binding.BaseAutoConfirmBarBinding) bindings[1]
                , (com.sf.business.utils.view.CustomCheckItemView) bindings[2]
                , (com.sf.business.utils.view.CustomItemView) bindings[3]
                , (com.sf.business.utils.view.CustomItemView) bindings[4]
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
        // Runs the included binding's pending work synchronously after this flag is reset, so the
        // child is not left waiting for its own frame callback.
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
