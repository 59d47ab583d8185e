/*
 * Abstract base for a list-with-bottom-bar binding that exposes an included text-layout binding,
 * an item view and a RecyclerView as public final fields.
 */
package com.sf.mylibrary.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.business.utils.view.CustomItemView;

public abstract class ListBottomBaseBinding extends ViewDataBinding {
    public final LayoutTextBindingBase contentLayout;
    public final CustomItemView itemOne;
    public final RecyclerView rlvCharge;

    protected ListBottomBaseBinding(Object obj,
                                    View view,
                                    int i,
                                    LayoutTextBindingBase layoutTextBindingBase,
                                    CustomItemView customItemView,
                                    RecyclerView recyclerView) {
        super(obj, view, i);
        this.contentLayout = layoutTextBindingBase;
        // The included binding is marked as contained right after it is stored, so rebind requests
        // raised inside it are forwarded to this binding.
        setContainedBinding(layoutTextBindingBase);
        this.itemOne = customItemView;
        this.rlvCharge = recyclerView;
    }
}
