/*
 * Holds public final references to an input dialog's EditText and its cancel and confirm
 * TextViews, filled by InputDialogBinding from mapped slots 2, 3 and 4.
 */
package com.sf.mylibrary.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseInputDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etInput;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvConfirm;

    /**
     * Argument order is etInput, tvCancel, tvConfirm, tvTitle, so InputDialogBinding passes slots
     * 2, 3, 4 and then 1.
     */
    protected BaseInputDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
                                , android.widget.EditText etInput, android.widget.TextView tvCancel, android.widget.TextView tvConfirm, android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etInput = etInput;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }
}
