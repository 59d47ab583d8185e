/*
 * Abstract base for a search-and-filter layout binding. It stores an included two-text binding, a
 * RecyclerView, a SearchInputView and two TextViews as public fields.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.business.utils.view.SearchInputView;

public abstract class SearchFilterBaseBinding extends ViewDataBinding {
    public final TwoTextBindingBase contentLayout;
    public final TextView labelTextView;
    public final RecyclerView recyclerView;
    public final SearchInputView searchInputView;
    public final TextView textView;

    protected SearchFilterBaseBinding(Object component,
                                      View view,
                                      int i,
                                      TwoTextBindingBase twoTextBindingBase,
                                      RecyclerView recyclerView,
                                      SearchInputView searchInputView,
                                      TextView textView,
                                      TextView textView2,
                                      TextView textView3) {
        super(component, view, i);
        this.contentLayout = twoTextBindingBase;
        // Marking the two-text binding as contained makes its rebind requests go through this
        // binding.
        setContainedBinding(twoTextBindingBase);
        this.recyclerView = recyclerView;
        this.searchInputView = searchInputView;
        // The first TextView argument becomes textView and the second becomes labelTextView;
        // subclasses must pass them in that order, since both have the same type and a swap would
        // still compile.
        this.textView = textView;
        this.labelTextView = textView2;
    }
}
