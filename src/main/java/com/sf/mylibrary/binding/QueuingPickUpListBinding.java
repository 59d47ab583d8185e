/*
 * Holds three bindings of included layouts and a SearchInputView, and ties each included binding
 * to this one in the constructor so their rebinds run through this binding.
 */
package com.sf.mylibrary.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.SearchInputView;

/**
 * Public views of the activity_queuing_pick_up_list layout.
 */
public abstract class QueuingPickUpListBinding extends ViewDataBinding {

    public final BaseConfirmDialogBinding contentBinding;
    public final TitleBarBinding2 footerBinding;
    public final RefreshListBaseBinding listBinding;
    public final SearchInputView searchInputView;

    protected QueuingPickUpListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BaseConfirmDialogBinding contentBinding,
            TitleBarBinding2 footerBinding,
            RefreshListBaseBinding listBinding,
            SearchInputView searchInputView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentBinding = contentBinding;
        // Each included binding is registered right after its field is set; searchInputView is a
        // plain view and is only stored.
        setContainedBinding(this.contentBinding);
        this.footerBinding = footerBinding;
        setContainedBinding(this.footerBinding);
        this.listBinding = listBinding;
        setContainedBinding(this.listBinding);
        this.searchInputView = searchInputView;
    }
}
