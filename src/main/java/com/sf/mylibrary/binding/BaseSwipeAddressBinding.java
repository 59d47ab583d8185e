/*
 * Holds public final references to a swipeable list row: the SwipeLayout itself, change and delete
 * buttons, two check images, two RelativeLayouts and four TextViews. SwipeAddressBinding maps an
 * 11-slot array and passes all eleven slots here, slot 0 being the root SwipeLayout, so no root
 * field lives in the subclass.
 */
package com.sf.mylibrary.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSwipeAddressBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnChange;
    @NonNull
    public final android.widget.Button btnDelete;
    @NonNull
    public final android.widget.ImageView ivCheck;
    @NonNull
    public final android.widget.ImageView ivCheckDefault;
    @NonNull
    public final android.widget.RelativeLayout rlCheckView;
    @NonNull
    public final android.widget.RelativeLayout rlRootView;
    /**
     * Holds the layout's root; SwipeAddressBinding clears this view's tag after super(...)
     * returns.
     */
    @NonNull
    public final com.daimajia.swipe.SwipeLayout swipeLayout;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvAuthStatus;
    @NonNull
    public final android.widget.TextView tvNameAndPhone;
    @NonNull
    public final android.widget.TextView tvPrompt;

    /**
     * Three TextView parameters sit in a row, and SwipeAddressBinding feeds them slots 7, 8 and 6;
     * the casts cannot catch a mix-up among views of the same type.
     */
    protected BaseSwipeAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
                                , android.widget.Button btnChange, android.widget.Button btnDelete, android.widget.ImageView ivCheck, android.widget.ImageView ivCheckDefault
                                , android.widget.RelativeLayout rlCheckView, android.widget.RelativeLayout rlRootView, com.daimajia.swipe.SwipeLayout swipeLayout, android.widget.TextView tvAddress
                                , android.widget.TextView tvAuthStatus, android.widget.TextView tvNameAndPhone, android.widget.TextView tvPrompt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChange = btnChange;
        this.btnDelete = btnDelete;
        this.ivCheck = ivCheck;
        this.ivCheckDefault = ivCheckDefault;
        this.rlCheckView = rlCheckView;
        this.rlRootView = rlRootView;
        this.swipeLayout = swipeLayout;
        this.tvAddress = tvAddress;
        this.tvAuthStatus = tvAuthStatus;
        this.tvNameAndPhone = tvNameAndPhone;
        this.tvPrompt = tvPrompt;
    }
}
