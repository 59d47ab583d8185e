/*
 * Exposes a title text, a right-side image and two text buttons as final fields;
 * LayoutBottomTwo3Binding fills them from its view slots 1 to 4.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Public views of the layout_bottom_two_3 layout.
 */
public abstract class HeaderLayoutBinding extends ViewDataBinding {

    public final TextView tvTitle;
    public final ImageView ivRight;
    public final TextView editButton;
    public final TextView submitButton;

    /**
     * LayoutBottomTwo3Binding passes these in slot order, tvTitle from slot 1 through submitButton
     * from slot 4.
     */
    protected HeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvTitle,
            ImageView ivRight,
            TextView editButton,
            TextView submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.ivRight = ivRight;
        this.editButton = editButton;
        this.submitButton = submitButton;
    }
}
