/*
 * Abstract holder for a list screen: an included title binding, one CustomItemView and a
 * RecyclerView. The constructor stores etQuantity as includeListTitle and registers it as a
 * contained binding, so its rebinds run under this binding. It stores civPrice as itemView.
 */
package com.sf.mylibrary.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.business.utils.view.CustomItemView;

public abstract class ListContentBinding extends ViewDataBinding {

    public final LayoutTextBindingBase includeListTitle;
    public final CustomItemView itemView;
    public final RecyclerView rlvList;

    protected ListContentBinding(Object bindingComponent, View root, int localFieldCount, LayoutTextBindingBase etQuantity, CustomItemView civPrice, RecyclerView rlvList) {
        super(bindingComponent, root, localFieldCount);
        this.includeListTitle = etQuantity;
        setContainedBinding(this.includeListTitle);
        this.itemView = civPrice;
        this.rlvList = rlvList;
    }
}
