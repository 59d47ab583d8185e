/*
 * Binds a waybill photo list item, rooted at a LinearLayout, to the eight views
 * TransferConnectionBinding takes. mapBindings fills a nine-slot array from the id table, with the
 * root at slot 0. The private constructor hands the slots to the superclass in its parameter
 * order. The dirty-flag methods only track whether a rebind was requested, since the layout has no
 * binding expressions.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class WaybillPhotoItemBinding extends TransferConnectionBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvIndex, 1);
        viewIdMap.put(R.id.ivCompanyIcon, 2);
        viewIdMap.put(R.id.tvWaybill, 3);
        viewIdMap.put(R.id.tvPhotoStatus, 4);
        viewIdMap.put(R.id.tvPhone, 5);
        viewIdMap.put(R.id.tvRemarks, 6);
        viewIdMap.put(R.id.ivDelete, 7);
        viewIdMap.put(R.id.ivChange, 8);
    }

    private long dirtyFlags;

    private final LinearLayout rootView;

    public WaybillPhotoItemBinding(androidx.databinding.DataBindingComponent contentBinding, View rootView) {
        this(contentBinding, rootView, ViewDataBinding.mapBindings(contentBinding, rootView, 9, includedLayouts, viewIdMap));
    }

    private WaybillPhotoItemBinding(androidx.databinding.DataBindingComponent contentBinding,
                                    View rootView, Object[] objects) {
        // The slots are reordered for the superclass: ivChange (slot 8) comes first, then
        // ivCompanyIcon (2) and ivDelete (7). The five TextViews follow, ending with tvWaybill at
        // slot 3.
        super(contentBinding, rootView, 0, (ImageView) objects[8], (ImageView) objects[2], (ImageView) objects[7], (TextView) objects[1], (TextView) objects[5], (TextView) objects[4], (TextView) objects[6], (TextView) objects[3]);
        this.dirtyFlags = -1;
        this.rootView = (LinearLayout) objects[0];
        this.rootView.setTag(null);
        this.setRootTag(rootView);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) return false;
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // requestRebind is called outside the synchronized block, after the flag is set, so the
        // pass it schedules finds the binding marked as pending.
        this.requestRebind();
    }
}
