/*
 * Stores the close icon, divider view and title text of a dialog title bar, as a concrete binding
 * hands them in.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Public views of the dialog_title_close layout, as its binding passes them in.
 */
public abstract class BaseTitleBarBinding extends ViewDataBinding {

    public final ImageView ivClose;
    public final View spacingLineView;
    public final TextView tvTitle;

    /**
     * Argument order matches the field order, and each parameter has a different type, so swapping
     * two fails to compile.
     */
    protected BaseTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivClose,
            View spacingLineView,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.spacingLineView = spacingLineView;
        this.tvTitle = tvTitle;
    }
}
