/*
 * Holds a dialog's included header and footer bindings, a RecyclerView and a SearchInputView, and
 * links both included bindings to this one when constructed.
 */
package com.sf.mylibrary.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.business.utils.view.SearchInputView;

/**
 * Public views of the dialog_select_item layout.
 */
public abstract class SelectItemDialogBinding extends ViewDataBinding {

    public final BaseConfirmDialogBinding footerLayout;
    public final TitleBarBinding2 headerLayout;
    public final RecyclerView recyclerView;
    public final SearchInputView searchView;

    protected SelectItemDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BaseConfirmDialogBinding footerLayout,
            TitleBarBinding2 headerLayout,
            RecyclerView recyclerView,
            SearchInputView searchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerLayout = footerLayout;
        // Each included binding is registered right after it is stored, so rebinds it requests go
        // through this binding; the RecyclerView and search view are plain views and are only
        // stored.
        setContainedBinding(this.footerLayout);
        this.headerLayout = headerLayout;
        setContainedBinding(this.headerLayout);
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }
}
