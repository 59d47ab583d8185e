/*
 * Binds a date and list filter layout, rooted at a RelativeLayout, to the thirteen views
 * TransferRightSelectBinding takes. mapBindings walks the inflated tree and fills a fourteen-slot
 * array: slot 0 is the root, and slots 1 to 13 are the ids in the table. The private constructor
 * reorders those slots into the superclass's parameter order. With no binding expressions, the
 * dirty flag just records whether a rebind was requested.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.business.utils.view.SearchInputView;
import com.sf.mylibrary.R;

public class DateFilterBinding2 extends TransferRightSelectBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Slot numbers decide where each view lands in the mapped array, not the order of the
        // super arguments: rlvBelongList is slot 13 yet is the second view passed to super.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.llBottomView, 1);
        viewIdMap.put(R.id.tvReset, 2);
        viewIdMap.put(R.id.tvConfirm, 3);
        viewIdMap.put(R.id.tvToDay, 4);
        viewIdMap.put(R.id.tvTheWeek, 5);
        viewIdMap.put(R.id.tvTheMonth, 6);
        viewIdMap.put(R.id.tvLastMonth, 7);
        viewIdMap.put(R.id.tvStartDate, 8);
        viewIdMap.put(R.id.tvEndDate, 9);
        viewIdMap.put(R.id.rlvCompanyList, 10);
        viewIdMap.put(R.id.rlvClerkList, 11);
        viewIdMap.put(R.id.searchInputView, 12);
        viewIdMap.put(R.id.rlvBelongList, 13);
    }

    private long dirtyFlags;

    private final RelativeLayout rootView;

    public DateFilterBinding2(androidx.databinding.DataBindingComponent contentBinding, View rootView) {
        this(contentBinding, rootView, ViewDataBinding.mapBindings(contentBinding, rootView, 14, includedLayouts, viewIdMap));
    }

    private DateFilterBinding2(androidx.databinding.DataBindingComponent contentBinding,
                               View rootView, Object[] objects) {
        // If an id is missing from the inflated layout, its slot stays null and so does that
        // superclass field; a view of the wrong class throws ClassCastException here.
        super(contentBinding, rootView, 0, (LinearLayout) objects[1], (RecyclerView) objects[13], (RecyclerView) objects[11], (RecyclerView) objects[10], (SearchInputView) objects[12], (TextView) objects[3], (TextView) objects[9], (TextView) objects[7], (TextView) objects[2], (TextView) objects[8], (TextView) objects[6], (TextView) objects[5], (TextView) objects[4]);
        this.dirtyFlags = -1;
        this.rootView = (RelativeLayout) objects[0];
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
        this.requestRebind();
    }
}
