/*
 * Abstract ViewDataBinding base that exposes two ImageView references, leftIcon and rightIcon, as
 * public final fields. The constructor sets them once, after passing the binding component, root
 * view and local-field count to ViewDataBinding.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class BottomTwoListBindingBase extends ViewDataBinding {

    public final ImageView leftIcon;
    public final ImageView rightIcon;

    protected BottomTwoListBindingBase(Object _bindingComponent,
                                       View _root,
                                       int _localFieldCount,
                                       ImageView leftIcon,
                                       ImageView rightIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }
}
