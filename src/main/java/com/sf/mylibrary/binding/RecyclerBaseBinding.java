/*
 * Holds an image, a RecyclerView, a tab bar and three TextViews as public final fields for layouts
 * bound through a subclass. The constructor sets up the parent ViewDataBinding first, then copies
 * each parameter into the field of the same name. The parameter order differs from the field
 * declaration order, so a subclass must pass views by parameter position.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.business.utils.view.TabBarView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final TabBarView tabBar;

    @NonNull
    public final TextView textViewDate;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    protected RecyclerBaseBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        ImageView imageView,
        RecyclerView recyclerList,
        TabBarView tabBar,
        TextView titleText,
        TextView textViewDate,
        TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.recyclerList = recyclerList;
        this.tabBar = tabBar;
        this.textViewDate = textViewDate;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
