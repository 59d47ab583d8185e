/*
 * Stores the tab bar and ListView of a list screen, as a concrete binding hands them in.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.TabBarView;

/**
 * Public views of the activity_bank_card layout, as its binding passes them in.
 */
public abstract class BaseTabBarListBinding extends ViewDataBinding {

    /**
     * Named recyclerList but typed ListView, so it takes a ListAdapter, not a RecyclerView
     * adapter.
     */
    public final ListView recyclerList;
    public final TabBarView tabBar;

    protected BaseTabBarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ListView recyclerList,
            TabBarView tabBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerList = recyclerList;
        this.tabBar = tabBar;
    }
}
