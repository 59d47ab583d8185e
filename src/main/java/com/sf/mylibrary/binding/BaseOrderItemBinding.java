/*
 * Stores the five views of one row in a record list (amount, type, status and time texts inside a
 * root linear layout) for a concrete binding to supply.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Public views of the adapter_collection_fee_withdraw_record_item layout, as its binding passes them in.
 */
public abstract class BaseOrderItemBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final TextView amountText;
    public final TextView typeText;
    public final TextView statusText;
    public final TextView timeText;

    /**
     * Argument order decides which view lands in which field; four TextView parameters sit side by
     * side, so a swapped call would still compile.
     */
    protected BaseOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout,
            TextView amountText,
            TextView typeText,
            TextView statusText,
            TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.amountText = amountText;
        this.typeText = typeText;
        this.statusText = statusText;
        this.timeText = timeText;
    }
}
