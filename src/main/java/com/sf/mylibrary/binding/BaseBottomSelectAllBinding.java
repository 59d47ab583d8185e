/*
 * Holds the no-stock list layout's select-all controls, bottom bar, tab bar and refresh-list
 * include as final public fields, set once by a subclass through the protected constructor.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.TabBarView;

/**
 * Public views of the activity_no_stock_list_new layout, as its binding passes them in.
 */
public abstract class BaseBottomSelectAllBinding extends ViewDataBinding {

    public final ImageView ivSelectAll;
    public final LinearLayout llSelectAll;
    public final RefreshListBaseBinding layoutList;
    public final RelativeLayout llBottom;
    public final TabBarView titleBar;
    public final TextView tvAbnormalDelivery;
    public final TextView tvOutOfStock;
    public final TextView tvSelectAll;

    protected BaseBottomSelectAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivSelectAll,
            LinearLayout llSelectAll,
            RefreshListBaseBinding layoutList,
            RelativeLayout llBottom,
            TabBarView titleBar,
            TextView tvAbnormalDelivery,
            TextView tvOutOfStock,
            TextView tvSelectAll) {
        // The arguments are stored as given; only layoutList is a binding, and the rest, titleBar
        // included, are plain views.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelectAll = ivSelectAll;
        this.llSelectAll = llSelectAll;
        this.layoutList = layoutList;
        // Registering the list include as contained routes its rebind requests through this
        // binding, so a change inside the list include schedules this binding's pass.
        setContainedBinding(this.layoutList);
        this.llBottom = llBottom;
        this.titleBar = titleBar;
        this.tvAbnormalDelivery = tvAbnormalDelivery;
        this.tvOutOfStock = tvOutOfStock;
        this.tvSelectAll = tvSelectAll;
    }
}
