/*
 * Holds a single public ImageView reference; ImageBinding passes its root view, slot 0, as that
 * ImageView, so the layout's root is the image itself.
 */
package com.sf.mylibrary.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseImageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView;

    protected BaseImageBinding(Object _bindingComponent, View _root, int _localFieldCount
                                , android.widget.ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
