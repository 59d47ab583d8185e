/*
 * Holds the views of one selectable shelf row: a check mark and its layout, the shelf name text
 * and a count text, for a concrete binding to fill in.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Public views of the adapter_stock_taking_select_item layout, as its binding passes them in.
 */
public abstract class BaseShelfItemBinding extends ViewDataBinding {

    public final ImageView checkMark;
    public final LinearLayout checkLayout;
    public final TextView shelfNameText;
    public final TextView unCheckNumText;

    /**
     * The two TextView parameters are adjacent, so passing them swapped would put the name view in
     * the count field without a compile error.
     */
    protected BaseShelfItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView checkMark,
            LinearLayout checkLayout,
            TextView shelfNameText,
            TextView unCheckNumText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkMark = checkMark;
        this.checkLayout = checkLayout;
        this.shelfNameText = shelfNameText;
        this.unCheckNumText = unCheckNumText;
    }
}
