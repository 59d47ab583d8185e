/*
 * Builds the confirm dialog binding. mapBindings fills three slots (the root plus the two ids
 * listed below), the private constructor casts them into ConfirmDialogBaseBinding2, and
 * invalidateAll queues the first pass. Dirty state lives in one long guarded by this object's
 * monitor.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.sf.mylibrary.R;

public class ConfirmDialogBinding3 extends ConfirmDialogBaseBinding2  {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvCancel, 1);
        viewsWithIds.put(R.id.tvConfirm, 2);
    }
    private long mDirtyFlags = -1L;

    public ConfirmDialogBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private ConfirmDialogBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If a view in the layout has a different type from the cast here, ClassCastException is
        // thrown while the binding is being built.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.llRootView.setTag(null);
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
                // Bit 0x1 is the only flag used, since no observable fields are tracked (the count
                // passed above is 0).
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
