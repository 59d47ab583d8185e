/*
 * Concrete data binding for an order row. Its root LinearLayout doubles as the base's rootLayout
 * field, and its order, time, status and money texts are found by id. With no includes or
 * variables, the dirty flag is the only state: the constructor invalidates and executeBindings
 * clears it.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class OrderItemBinding extends BaseOrderItemBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_INDEXES;

    static {
        INCLUDES = null;
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.tvOrder, 1);
        VIEW_INDEXES.put(R.id.tvTime, 2);
        VIEW_INDEXES.put(R.id.tvStatus, 3);
        VIEW_INDEXES.put(R.id.tvMoney, 4);
    }

    private long dirtyFlags = -1;
    
    public OrderItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four ids at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_INDEXES));
    }

    private OrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is both the root view and rootLayout, which is why its tag is cleared
        // through that field.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        rootLayout.setTag(null);
        setRootTag(root);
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
            // Any nonzero value means pending; 1 is the only bit, since there are no local fields.
            dirtyFlags = 1;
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
