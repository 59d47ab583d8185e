/*
 * Binds the operation item layout to LayoutTransferOperationViewBinding. The static table assigns
 * seven view ids to slots 1–7, mapBindings fills an eight-slot array with the root in slot 0, and
 * the private constructor casts each slot into the superclass parameter order. No expressions are
 * bound, so the dirty flag only records whether invalidateAll has run since the last pass.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.sf.mylibrary.R;

public class OperationItemBinding2 extends LayoutTransferOperationViewBinding  {

    /**
     * Null because this layout has no included layouts to expand.
     */
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ivOperation, 1);
        viewsWithIds.put(R.id.rlLeftView, 2);
        viewsWithIds.put(R.id.ivLeftIcon, 3);
        viewsWithIds.put(R.id.tvLeft, 4);
        viewsWithIds.put(R.id.rlRightView, 5);
        viewsWithIds.put(R.id.ivRightIcon, 6);
        viewsWithIds.put(R.id.tvRight, 7);
    }
    private long mDirtyFlags = -1L;

    public OperationItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private OperationItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must follow the superclass constructor. If a slot in the table
        // changes without updating these casts, the wrong view is handed to a field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.llView.setTag(null);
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

}
