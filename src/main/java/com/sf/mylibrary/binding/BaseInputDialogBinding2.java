/*
 * Exposes the input dialog's edit field and title text plus the binding of a nested confirm
 * section, and links that nested binding to this one.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Public views of the dialog_input layout, as its binding passes them in.
 */
public abstract class BaseInputDialogBinding2 extends ViewDataBinding {

    public final ConfirmDialogBaseBinding2 baseBinding;
    public final EditText inputEdit;
    public final TextView titleText;

    protected BaseInputDialogBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ConfirmDialogBaseBinding2 baseBinding,
            EditText inputEdit,
            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseBinding = baseBinding;
        // Makes this binding the container of the included binding, so that the included binding's
        // rebind requests go through this one; it must follow the assignment because it reads the
        // field.
        setContainedBinding(this.baseBinding);
        this.inputEdit = inputEdit;
        this.titleText = titleText;
    }
}
