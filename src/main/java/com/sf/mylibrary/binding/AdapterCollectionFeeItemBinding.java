/*
 * Binds one collection-fee list item layout: a RelativeLayout root with an icon, a content
 * container and three text views found by id. The five views go to the superclass in slot order.
 * With no includes or local fields, the class only tracks a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

/**
 * Binding for the adapter_collection_fee_item layout: slot 0 is the root, the included layouts come next, then the views by id.
 */
public class AdapterCollectionFeeItemBinding extends WithdrawRecordBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_INDEXES;

    static {
        INCLUDES = null;
        // The ids take slots 1 to 5, so mapBindings is asked for 6 slots, counting the root.
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.ivCompanyIcon, 1);
        VIEW_INDEXES.put(R.id.llContentView, 2);
        VIEW_INDEXES.put(R.id.tvName, 3);
        VIEW_INDEXES.put(R.id.tvTime, 4);
        VIEW_INDEXES.put(R.id.tvMoney, 5);
    }

    private final RelativeLayout rootView;

    private long dirtyFlags = -1;

    public AdapterCollectionFeeItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_INDEXES));
    }

    private AdapterCollectionFeeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast fixes the type expected in its slot, so slot 2 must be a LinearLayout and
        // slots 3 to 5 must be TextViews or construction throws.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]);
        // The root must be a RelativeLayout here, unlike the LinearLayout roots of the screen
        // bindings, or this cast throws.
        rootView = (RelativeLayout) bindings[0];
        rootView.setTag(null);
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
            // 0x1 is 1 << 0, as there are no local fields.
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
