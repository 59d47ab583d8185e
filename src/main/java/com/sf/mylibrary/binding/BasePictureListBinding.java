/*
 * Gives a photo list screen typed access to its title bar, item list, count text and an included
 * bottom bar binding, which is attached as a child of this binding.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.business.utils.view.TabBarView;

/**
 * Public views of the activity_take_picture_sign layout, as its binding passes them in.
 */
public abstract class BasePictureListBinding extends ViewDataBinding {

    public final LayoutTextBindingBase bottomLayout;
    public final RecyclerView recyclerView;
    public final TabBarView titleView;
    public final TextView countText;

    protected BasePictureListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LayoutTextBindingBase bottomLayout,
            RecyclerView recyclerView,
            TabBarView titleView,
            TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        // Makes this binding the container of the included bottom bar, so that binding's rebind
        // requests go through this one; it runs after the field is set because the call reads it.
        setContainedBinding(this.bottomLayout);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.countText = countText;
    }
}
