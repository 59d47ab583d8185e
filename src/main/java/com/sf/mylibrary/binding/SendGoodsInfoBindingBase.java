/*
 * Abstract ViewDataBinding base whose constructor passes the binding component, root view and
 * local-field count to ViewDataBinding. It declares no fields or other members of its own.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SendGoodsInfoBindingBase extends ViewDataBinding {

    protected SendGoodsInfoBindingBase(Object _bindingComponent,
                                       View _root,
                                       int _localFieldCount,
                                       EditText inputText,
                                       TextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
