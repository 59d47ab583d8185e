/*
 * Stores final references to a view with a left and a right side, each a RelativeLayout with an
 * icon and a text, plus a middle ImageView and an outer LinearLayout. A concrete binding supplies
 * the views once through the protected constructor.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Public views of the layout_transfer_operation_view layout, as its binding passes them in.
 */
public abstract class LayoutTransferOperationViewBinding extends ViewDataBinding {

    public final ImageView ivLeftIcon;
    public final ImageView ivOperation;
    public final ImageView ivRightIcon;
    public final RelativeLayout rlLeftView;
    public final RelativeLayout rlRightView;
    public final LinearLayout llView;
    public final TextView tvLeft;
    public final TextView tvRight;

    /**
     * The three ImageViews come first and the two TextViews last; because left and right share
     * types, swapping ivLeftIcon with ivRightIcon or tvLeft with tvRight compiles but mirrors the
     * two sides.
     */
    protected LayoutTransferOperationViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivLeftIcon,
            ImageView ivOperation,
            ImageView ivRightIcon,
            RelativeLayout rlLeftView,
            RelativeLayout rlRightView,
            LinearLayout llView,
            TextView tvLeft,
            TextView tvRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLeftIcon = ivLeftIcon;
        this.ivOperation = ivOperation;
        this.ivRightIcon = ivRightIcon;
        this.rlLeftView = rlLeftView;
        this.rlRightView = rlRightView;
        this.llView = llView;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
    }
}
