/*
 * Abstract ViewDataBinding base that holds two included child bindings, refreshListLayout and
 * bottomTwoLayout, as public final fields. The constructor stores each one and registers it with
 * setContainedBinding, which ties that child to this parent binding.
 */
package com.sf.mylibrary.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AddressEditBindingBase extends ViewDataBinding {

    public final RefreshListBaseBinding refreshListLayout;
    public final TitleBarBinding2 bottomTwoLayout;

    protected AddressEditBindingBase(Object _bindingComponent,
                                     View _root,
                                     int _localFieldCount,
                                     RefreshListBaseBinding refreshListLayout,
                                     TitleBarBinding2 bottomTwoLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshListLayout = refreshListLayout;
        // Registration takes the field just assigned, so it has to follow the assignment.
        setContainedBinding(this.refreshListLayout);
        this.bottomTwoLayout = bottomTwoLayout;
        setContainedBinding(this.bottomTwoLayout);
    }
}
