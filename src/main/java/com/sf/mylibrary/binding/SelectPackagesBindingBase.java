/*
 * Abstract ViewDataBinding base that exposes a RecyclerView and two TextViews (rlvItemList,
 * tvAllPackages and tvTitle) as public final fields. The constructor forwards the binding
 * component, root view and local-field count to ViewDataBinding, then assigns each field once. It
 * registers no child bindings.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SelectPackagesBindingBase extends ViewDataBinding {

    public final RecyclerView rlvItemList;
    public final TextView tvAllPackages;
    public final TextView tvTitle;

    protected SelectPackagesBindingBase(Object _bindingComponent,
                                        View _root,
                                        int _localFieldCount,
                                        RecyclerView rlvItemList,
                                        TextView tvAllPackages,
                                        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlvItemList = rlvItemList;
        this.tvAllPackages = tvAllPackages;
        this.tvTitle = tvTitle;
    }
}
