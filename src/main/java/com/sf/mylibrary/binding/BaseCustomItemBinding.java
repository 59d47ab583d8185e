/*
 * Abstract binding base with no view fields; its constructor only forwards the component, root and
 * local field count to ViewDataBinding.
 */
package com.sf.mylibrary.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseCustomItemBinding extends ViewDataBinding {

    protected BaseCustomItemBinding(Object _bindingComponent, View _root, int _localFieldCount
                                , com.sf.business.utils.view.CustomItemView civMyTeam
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
