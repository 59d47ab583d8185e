/*
 * Holds the two text inputs and two buttons of the bank-card dialog as final public fields, set
 * once by a subclass through the protected constructor.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Public views of the dialog_add_bank_card layout.
 */
public abstract class AddBankCardBinding extends ViewDataBinding {

    public final EditText bankNameInput;
    public final EditText cardNumberInput;
    public final TextView cancelButton;
    public final TextView confirmButton;

    protected AddBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText bankNameInput,
            EditText cardNumberInput,
            TextView cancelButton,
            TextView confirmButton) {
        // The local field count goes straight to ViewDataBinding; the four views are then stored
        // exactly as given, a null argument included.
        super(_bindingComponent, _root, _localFieldCount);
        this.bankNameInput = bankNameInput;
        this.cardNumberInput = cardNumberInput;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }
}
