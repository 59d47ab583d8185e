/*
 * Holds public final references to one layout's seven views and its included refresh-list binding.
 * BatchSelectBinding extends it, casting slots from a 10-slot mapBindings array into the
 * constructor, which stores them and registers layoutRefreshList as a contained binding so the
 * subclass can forward binding and invalidation work to it.
 */
package com.sf.mylibrary.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBatchSelectBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout bottomView;
    @NonNull
    public final android.widget.ImageView ivAllSelect;
    /**
     * Typed as RefreshListBaseBinding, so the object in slot 2 of the mapped array must be a
     * binding of that type, or the subclass's cast throws ClassCastException.
     */
    @NonNull
    public final RefreshListBaseBinding layoutRefreshList;
    @NonNull
    public final android.widget.RelativeLayout rlAllSelect;
    @NonNull
    public final com.sf.business.utils.view.TabBarView tabBarView;
    @NonNull
    public final android.widget.TextView tvBatchSelectTab;
    @NonNull
    public final android.widget.TextView tvComplete;
    @NonNull
    public final android.widget.TextView tvDelete;

    /**
     * The 1 that BatchSelectBinding passes as _localFieldCount matches the single included binding
     * stored here.
     */
    protected BaseBatchSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
                                , android.widget.LinearLayout bottomView, android.widget.ImageView ivAllSelect
                                , RefreshListBaseBinding layoutRefreshList, android.widget.RelativeLayout rlAllSelect, com.sf.business.utils.view.TabBarView tabBarView, android.widget.TextView tvBatchSelectTab
                                , android.widget.TextView tvComplete, android.widget.TextView tvDelete
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomView = bottomView;
        this.ivAllSelect = ivAllSelect;
        this.layoutRefreshList = layoutRefreshList;
        // Only the included layout's binding is passed to setContainedBinding; plain views are not. Every base class
        // here keeps that pattern for included-layout fields.
        setContainedBinding(layoutRefreshList);
        this.rlAllSelect = rlAllSelect;
        this.tabBarView = tabBarView;
        this.tvBatchSelectTab = tvBatchSelectTab;
        this.tvComplete = tvComplete;
        this.tvDelete = tvDelete;
    }
}
