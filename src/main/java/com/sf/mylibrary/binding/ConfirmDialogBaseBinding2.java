/*
 * Keeps the confirm dialog's root LinearLayout and its cancel and confirm TextViews as public
 * final fields. They are assigned once in the constructor, after the parent ViewDataBinding is set
 * up with the binding component, root and tracked field count.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ConfirmDialogBaseBinding2 extends ViewDataBinding {
    @NonNull
    public final LinearLayout llRootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    protected ConfirmDialogBaseBinding2(Object _bindingComponent, View _root,
        int _localFieldCount,
        LinearLayout llRootView,
        TextView tvCancel,
        TextView tvConfirm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llRootView = llRootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }
}
