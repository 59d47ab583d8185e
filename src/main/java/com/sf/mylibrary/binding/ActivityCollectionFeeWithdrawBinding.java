/*
 * Data binding for a layout with no variables and no included layouts. The public constructor maps
 * the inflated tree into 14 slots, and the private one hands slots 1 to 13 to
 * TabRefreshListBindingBase in a fixed order. dirtyFlags marks a pending rebind: invalidateAll
 * sets it and schedules one. executeBindings only clears it, as there is nothing to bind.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.TabBarView;
import com.sf.mylibrary.R;

/**
 * Binding for the activity_collection_fee_withdraw layout: slot 0 is the root, the included layouts come next, then the views by id.
 */
public class ActivityCollectionFeeWithdrawBinding extends TabRefreshListBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_INDEXES;

    static {
        INCLUDES = null;
        VIEW_INDEXES = new SparseIntArray();
        // Slot numbers must agree with the indexes cast in the private constructor, or views land
        // in the wrong fields.
        VIEW_INDEXES.put(R.id.inputField, 1);
        VIEW_INDEXES.put(R.id.iconView, 2);
        VIEW_INDEXES.put(R.id.secondImageView, 3);
        VIEW_INDEXES.put(R.id.thirdImageView, 4);
        VIEW_INDEXES.put(R.id.contentLayout, 5);
        VIEW_INDEXES.put(R.id.tabBarView, 6);
        VIEW_INDEXES.put(R.id.titleText, 7);
        VIEW_INDEXES.put(R.id.subtitleText, 8);
        VIEW_INDEXES.put(R.id.valueText, 9);
        VIEW_INDEXES.put(R.id.hintText, 10);
        VIEW_INDEXES.put(R.id.actionText, 11);
        VIEW_INDEXES.put(R.id.sixthTextView, 12);
        VIEW_INDEXES.put(R.id.seventhTextView, 13);
    }

    private final LinearLayout rootView;

    /**
     * -1, with all bits set, counts as dirty until the first executeBindings.
     */
    private long dirtyFlags = -1;

    public ActivityCollectionFeeWithdrawBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_INDEXES));
    }

    private ActivityCollectionFeeWithdrawBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[5]
                , (TabBarView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]);
        // The root's tag is cleared and setRootTag records this binding on the root view, before
        // invalidateAll schedules the first pass.
        rootView = (LinearLayout) bindings[0];
        rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Every read and write of dirtyFlags holds this lock, as in invalidateAll and
        // hasPendingBindings.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses.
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
