/*
 * Holds public final references to a two-button layout's root LinearLayout and its cancel and
 * confirm TextViews; ConfirmDialogBinding2 fills them from mapped slots 0, 1 and 2.
 */
package com.sf.mylibrary.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseConfirmDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvConfirm;

    /**
     * There are no included bindings, so setContainedBinding is not called and
     * ConfirmDialogBinding2 passes 0 as _localFieldCount.
     */
    protected BaseConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
                                , android.widget.LinearLayout rootLayout, android.widget.TextView tvCancel, android.widget.TextView tvConfirm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }
}
