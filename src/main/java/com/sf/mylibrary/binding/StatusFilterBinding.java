/*
 * Binds a filter panel on a RelativeLayout root. It has five RecyclerViews for status, company,
 * belong and clerk lists, TextViews for status, delivery method, date range and notice options,
 * and a bottom bar with reset and confirm. There are no bound variables or included layouts. The
 * constructor maps 23 ids to slots 1 to 23 and passes them to the base class in its parameter
 * order, and the root is stored here. invalidateAll, hasPendingBindings and executeBindings share
 * one dirty-flag word, read and written under the instance lock.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class StatusFilterBinding extends BaseStatusFilterBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots follow the listed order from 1 to 23; 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llBottomView, 1);
        sViewsWithIds.put(R.id.tvReset, 2);
        sViewsWithIds.put(R.id.tvConfirm, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvAllStatus, 5);
        // rlvStatusList (slot 6), rlvStatusList1 (7), rlvCompanyList (18), rlvBelongList (22) and
        // rlvClerkList (23) are all cast to RecyclerView.
        sViewsWithIds.put(R.id.rlvStatusList, 6);
        sViewsWithIds.put(R.id.rlvStatusList1, 7);
        sViewsWithIds.put(R.id.tvDeliveryMethod, 8);
        // llBottomView (slot 1) and llDeliveryMethod (slot 9) are the two LinearLayouts passed to
        // the base.
        sViewsWithIds.put(R.id.llDeliveryMethod, 9);
        sViewsWithIds.put(R.id.tvToCome, 10);
        sViewsWithIds.put(R.id.tvToBeMentioned, 11);
        sViewsWithIds.put(R.id.tvToDay, 12);
        sViewsWithIds.put(R.id.tvTheWeek, 13);
        sViewsWithIds.put(R.id.tvTheMonth, 14);
        sViewsWithIds.put(R.id.tvLastMonth, 15);
        sViewsWithIds.put(R.id.tvStartDate, 16);
        sViewsWithIds.put(R.id.tvEndDate, 17);
        sViewsWithIds.put(R.id.rlvCompanyList, 18);
        sViewsWithIds.put(R.id.tvNoticeFail, 19);
        sViewsWithIds.put(R.id.tvNoticeSuccess, 20);
        sViewsWithIds.put(R.id.tvNoNotice, 21);
        sViewsWithIds.put(R.id.rlvBelongList, 22);
        sViewsWithIds.put(R.id.rlvClerkList, 23);
    }

    /**
     * Root kept here as a RelativeLayout, since the base class does not store slot 0.
     */
    private final RelativeLayout rootLayout;

    /**
     * Fully set, so the binding is pending from the start.
     */
    private long mDirtyFlags = -1L;

    public StatusFilterBinding(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        // 24 slots: the root plus 23 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private StatusFilterBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Argument order differs from slot order. The two LinearLayouts come first (slots 1 and
        // 9), then the RecyclerViews (22, 23, 18, 6, 7), then TextViews beginning with slot 5
        // (tvAllStatus) and slot 3 (tvConfirm). Each index must match the cast type declared in
        // the base constructor.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[22]
                , (androidx.recyclerview.widget.RecyclerView) bindings[23]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[12]
        );
        // Cast to RelativeLayout; a layout with a different root type would throw here.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout's root tag before setRootTag records this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit stands for the whole binding.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while invalidateAll has not yet been followed by a pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
}
