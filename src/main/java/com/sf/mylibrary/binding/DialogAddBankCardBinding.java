/*
 * Concrete binding for an add-bank-card dialog. It walks the inflated tree once, maps two input
 * fields and two action texts by id into slots, and passes them to its superclass. It binds no
 * variables, so its dirty flag only records whether a binding pass is still due: invalidateAll
 * sets the flag and schedules a rebind, and executeBindings clears it.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

/**
 * Binding for the dialog_add_bank_card layout: slot 0 is the root, the included layouts come next, then the views by id.
 */
public class DialogAddBankCardBinding extends AddBankCardBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_INDEXES;

    static {
        INCLUDES = null;
        VIEW_INDEXES = new SparseIntArray();
        // Slot numbers start at 1 because mapBindings puts the root view in slot 0.
        VIEW_INDEXES.put(R.id.bankNameInput, 1);
        VIEW_INDEXES.put(R.id.cardNumberInput, 2);
        VIEW_INDEXES.put(R.id.cancelButton, 3);
        VIEW_INDEXES.put(R.id.confirmButton, 4);
    }

    private final LinearLayout rootView;

    private long dirtyFlags = -1;

    public DialogAddBankCardBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 5 is the root plus the four ids listed above; a new id needs both a new index
        // and a larger size.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_INDEXES));
    }

    private DialogAddBankCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[1]
                , (EditText) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]);
        rootView = (LinearLayout) bindings[0];
        rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        // requestRebind runs outside the lock. It schedules executeBindings for a later frame
        // rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
