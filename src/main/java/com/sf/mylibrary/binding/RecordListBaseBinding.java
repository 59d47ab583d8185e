/*
 * Abstract holder for a record list screen: a time-selection CustomItemView, a RecyclerView and a
 * TabBarView, stored as passed after the component, root and field count go to ViewDataBinding.
 * Subclasses pass views positionally, so argument order matters.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.business.utils.view.CustomItemView;
import com.sf.business.utils.view.TabBarView;

public abstract class RecordListBaseBinding extends ViewDataBinding {

    public final CustomItemView civSelectTime;
    public final RecyclerView rlvList;
    public final TabBarView tabBarView;

    protected RecordListBaseBinding(Object bindingComponent, View root, int localFieldCount, CustomItemView civSelectTime, RecyclerView rlvList,
                                    TabBarView tabBarView, TextView tvEmptyData) {
        super(bindingComponent, root, localFieldCount);
        this.civSelectTime = civSelectTime;
        this.rlvList = rlvList;
        this.tabBarView = tabBarView;
    }
}
