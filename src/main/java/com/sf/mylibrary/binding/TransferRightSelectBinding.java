/*
 * Holds the views of the dialog_transfer_right_select layout as final public fields: three
 * RecyclerViews, a SearchInputView, a bottom LinearLayout and eight TextViews. A subclass passes
 * them to the constructor, which stores each one unchanged. None of them is an included layout, so
 * setContainedBinding is never called here.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.business.utils.view.SearchInputView;

/**
 * Public views of the dialog_transfer_right_select layout, as its binding passes them in.
 */
public abstract class TransferRightSelectBinding extends ViewDataBinding {

    /**
     * These fields are public and final, so callers read the views straight off the binding. The
     * references never change once the constructor has run.
     */
    public final LinearLayout llBottomView;
    public final RecyclerView networkRecycler;
    public final RecyclerView clerkRecycler;
    public final RecyclerView companyRecycler;
    public final SearchInputView searchInputView;
    public final TextView confirmText;
    public final TextView endDateText;
    public final TextView customText;
    public final TextView resetText;
    public final TextView startDateText;
    public final TextView beforeYesterdayText;
    public final TextView yesterdayText;
    public final TextView todayText;

    protected TransferRightSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llBottomView,
            RecyclerView networkRecycler,
            RecyclerView clerkRecycler,
            RecyclerView companyRecycler,
            SearchInputView searchInputView,
            TextView confirmText,
            TextView endDateText,
            TextView customText,
            TextView resetText,
            TextView startDateText,
            TextView beforeYesterdayText,
            TextView yesterdayText,
            TextView todayText) {
        // The superclass is set up first, with the root view and _localFieldCount, and only then
        // are the thirteen fields assigned in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.llBottomView = llBottomView;
        this.networkRecycler = networkRecycler;
        this.clerkRecycler = clerkRecycler;
        this.companyRecycler = companyRecycler;
        this.searchInputView = searchInputView;
        this.confirmText = confirmText;
        this.endDateText = endDateText;
        this.customText = customText;
        this.resetText = resetText;
        this.startDateText = startDateText;
        this.beforeYesterdayText = beforeYesterdayText;
        this.yesterdayText = yesterdayText;
        this.todayText = todayText;
    }
}
