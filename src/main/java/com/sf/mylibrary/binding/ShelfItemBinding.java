/*
 * Concrete data binding for a shelf row: a name text, an uncounted-quantity text and a check icon
 * inside a root LinearLayout that the base keeps as checkLayout. The constructor maps four slots,
 * clears the root tag and invalidates. With no includes or observed fields, the dirty flag is the
 * sole record of pending work.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class ShelfItemBinding extends BaseShelfItemBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_INDEXES;

    static {
        INCLUDES = null;
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.tvShelfName, 1);
        VIEW_INDEXES.put(R.id.tvUncountedQuantity, 2);
        VIEW_INDEXES.put(R.id.ivCheck, 3);
    }

    private long dirtyFlags = -1;
    
    public ShelfItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, then the three ids at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_INDEXES));
    }

    private ShelfItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed as checkLayout, so its tag is cleared through that field.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (LinearLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
        checkLayout.setTag(null);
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
            // Nonzero marks a pending rebind; executeBindings resets it to 0.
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
