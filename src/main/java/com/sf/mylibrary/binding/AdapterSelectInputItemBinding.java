/*
 * Binds the select-input item layout with no includes and no id-mapped views, leaving only the
 * root LinearLayout and a dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the adapter_select_input_item layout, which binds nothing but its root.
 */
public class AdapterSelectInputItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_INDEXES;

    static {
        // Null tables make mapBindings fill just one slot, the root.
        INCLUDES = null;
        VIEW_INDEXES = null;
    }

    private final LinearLayout rootView;

    private long dirtyFlags = -1;

    public AdapterSelectInputItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_INDEXES));
    }

    private AdapterSelectInputItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        rootView = (LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used; setRootTag then ties the root view back to
        // this binding.
        rootView.setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is 1 << 0, there being no local fields.
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
