/*
 * Concrete binding for an operation item row built on FooterLayoutBinding. mapBindings fills an
 * eight-slot array with seven id-tagged views and the root RelativeLayout at slot 0, and the
 * private constructor passes them in the superclass's parameter order. There are no includes or
 * expressions, so the only state is mDirtyFlags: invalidateAll sets it to 0x1 and requests a
 * rebind, executeBindings clears it, and hasPendingBindings tests it.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class OperationItemBinding extends FooterLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.rlOperationView, 2);
        sViewsWithIds.put(R.id.line1, 3);
        sViewsWithIds.put(R.id.tvOperation, 4);
        sViewsWithIds.put(R.id.llAddressView, 5);
        sViewsWithIds.put(R.id.tvNameAndPhone, 6);
        sViewsWithIds.put(R.id.tvAddress, 7);
    }

    /**
     * Although declared after the static block, this field is set to -1 as soon as the super
     * constructor returns, before the rest of the constructor body runs. With all bits set, the
     * binding is pending from the start.
     */
    private long mDirtyFlags = -1L;

    public OperationItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private OperationItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.view.View) bindings[3]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
        );
        // Clears the tag on rlRootView, a field of the superclass, before setRootTag records this
        // binding on root.
        this.rlRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
