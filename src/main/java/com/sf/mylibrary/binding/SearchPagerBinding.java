/*
 * Abstract holder for a search pager screen: an included title bar binding, an empty-data TextView
 * and a ViewPager. The title bar binding is registered as a contained binding, so its rebinds go
 * through this one. The constructor parameters rlSearchView and tvPrompt2 are stored as
 * includeSearch and tvEmptyData.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class SearchPagerBinding extends ViewDataBinding {

    public final TitleBarBinding2 includeSearch;

    public final TextView tvEmptyData;
    public final ViewPager viewPager;

    protected SearchPagerBinding(Object bindingComponent, View root, int localFieldCount, TitleBarBinding2 rlSearchView, TextView tvPrompt2, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.includeSearch = rlSearchView;
        setContainedBinding(this.includeSearch);
        this.tvEmptyData = tvPrompt2;
        this.viewPager = viewPager;
    }
}
