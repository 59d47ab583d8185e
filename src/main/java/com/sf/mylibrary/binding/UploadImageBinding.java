package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Public views of the adapter_image_add layout.
 */
public abstract class UploadImageBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final ImageView addButton;
    public final ImageView deleteButton;

    protected UploadImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView,
            ImageView addButton,
            ImageView deleteButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.addButton = addButton;
        this.deleteButton = deleteButton;
    }
}
