/*
 * Abstract base for a searchable list binding that exposes two included bindings, the search view,
 * a TextView kept as tvEmptyPrompt and the content RecyclerView.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.business.utils.view.SearchInputView;

public abstract class SearchListBaseBinding extends ViewDataBinding {
    public final LayoutTextBindingBase contentLayout;
    public final TitleBarBinding2 footerLayout;
    public final SearchInputView searchInputView;
    public final TextView tvEmptyPrompt;
    public final RecyclerView vrlvContent;

    protected SearchListBaseBinding(Object obj, View view, int i,
                                    LayoutTextBindingBase layoutTextBindingBase,
                                    RecyclerView recyclerView,
                                    SearchInputView searchInputView, TitleBarBinding2 titleBarBinding2, TextView textView) {
        super(obj, view, i);
        this.contentLayout = layoutTextBindingBase;
        // Both included bindings, the text layout and the TitleBarBinding2 footer, are registered
        // as contained, so a rebind requested by either one is forwarded here rather than
        // scheduled on its own.
        setContainedBinding(layoutTextBindingBase);
        this.vrlvContent = recyclerView;
        this.searchInputView = searchInputView;
        this.footerLayout = titleBarBinding2;
        setContainedBinding(titleBarBinding2);
        this.tvEmptyPrompt = textView;
    }
}
