/*
 * Connects a layout with a LinearLayout root and one id-mapped TextView to the
 * LayoutTextBindingBase fields. The constructor finds the views, hands them to the superclass and
 * marks the binding dirty. The layout binds no variables, so a binding pass only clears the dirty
 * flag.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class BottomOneBindingImpl extends LayoutTextBindingBase {

    private static final ViewDataBinding.IncludedLayouts bindingList;
    private static final SparseIntArray viewIdMap;
    static {
        bindingList = null;
        viewIdMap = new SparseIntArray();
        // tvConfirm takes slot 1 of the bindings array and slot 0 is the root, which is why
        // mapBindings is asked for 2 slots.
        viewIdMap.put(R.id.tvConfirm, 1);
    }

    private long dirtyFlags = -1;
    public BottomOneBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, bindingList, viewIdMap));
    }
    private BottomOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the tag that mapBindings used to find the root, now that its slot is filled.
        this.linearLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
