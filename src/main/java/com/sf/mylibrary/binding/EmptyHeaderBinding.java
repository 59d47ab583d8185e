/*
 * Abstract binding base for a header layout; its constructor only forwards the component, root and
 * field count to ViewDataBinding.
 */
package com.sf.mylibrary.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyHeaderBinding extends ViewDataBinding {

    protected EmptyHeaderBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView ivIcon, android.widget.TextView tvPrompt) {
        super(bindingComponent, root, localFieldCount);
    }
}
