/*
 * Abstract data binding base that exposes the RelativeLayout it is given as the public final field
 * rootLayout.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseRelativeBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;

    /**
     * The superclass call must come first; rootLayout is then fixed for the binding's whole life.
     */
    protected BaseRelativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView ivArrow, RelativeLayout rootLayout, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
