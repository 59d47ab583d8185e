/*
 * Binds the no-stock list layout: a root LinearLayout holding a title include and a refresh-list
 * include, with no views looked up by id. The superclass receives both include bindings in its own
 * parameter order. This class only tracks a dirty flag, and forwards executeBindings,
 * invalidateAll and hasPendingBindings to the inherited bottomTwoLayout and refreshListLayout
 * fields.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

/**
 * Binding for the activity_no_stock_list layout: slot 0 is the root, the included layouts come next, then the views by id.
 */
public class ActivityNoStockListBinding extends AddressEditBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_INDEXES;

    static {
        // Three slots: the root at 0, layout_title at 1 and layout_refresh_list at 2; the include
        // list is attached to the root, slot 0.
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0, new String[] {"layout_title", "layout_refresh_list"}, new int[] {1, 2},
                new int[] {R.layout.layout_title, R.layout.layout_refresh_list});
        // Null because the layout binds no view by id, so mapBindings fills only the root and
        // include slots.
        VIEW_INDEXES = null;
    }

    private final LinearLayout rootView;

    private long dirtyFlags = -1;

    public ActivityNoStockListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_INDEXES));
    }

    private ActivityNoStockListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1 because the arguments follow the superclass parameter
        // list, not slot order; the casts tie each slot to its type, so swapping the indices would
        // throw ClassCastException here.
        super(bindingComponent, root, 2
                , (RefreshListBaseBinding) bindings[2]
                , (TitleBarBinding2) bindings[1]);
        rootView = (LinearLayout) bindings[0];
        rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(bottomTwoLayout);
        ViewDataBinding.executeBindingsOn(refreshListLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is 1 << 2, one bit past the two local fields passed to the superclass.
            dirtyFlags = 0x4;
        }
        bottomTwoLayout.invalidateAll();
        refreshListLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (bottomTwoLayout.hasPendingBindings()) {
            return true;
        }
        if (refreshListLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
