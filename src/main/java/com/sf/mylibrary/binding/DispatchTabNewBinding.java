package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Public views of the layout_dispatch_tab_new layout.
 */
public abstract class DispatchTabNewBinding extends ViewDataBinding {

    public final TextView tvTabOne;
    public final TextView tvTabTwo;

    protected DispatchTabNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvTabOne,
            TextView tvTabTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTabOne = tvTabOne;
        this.tvTabTwo = tvTabTwo;
    }
}
