/*
 * Concrete data binding for an input dialog with a title text, an edit field and one included
 * two-button bottom bar. Mapping fills four slots, and the constructor passes them to the base and
 * invalidates. From then on, execute, invalidate and pending checks all forward to the included
 * baseBinding alongside this binding's own flag.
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

public class InputDialogBinding2 extends BaseInputDialogBinding2  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_INDEXES;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        // The layout_dialog_bottom_two include lives in the root (slot 0) and occupies slot 1; ids
        // fill slots 2 and 3.
        INCLUDES.setIncludes(0, new String[] {"layout_dialog_bottom_two"}, new int[] {1}, new int[] {R.layout.layout_dialog_bottom_two});
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.tvTitle, 2);
        VIEW_INDEXES.put(R.id.etInput, 3);
    }

    /**
     * -1 keeps the binding pending until the first execute clears it.
     */
    private long dirtyFlags = -1;
    
    public InputDialogBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_INDEXES));
    }

    private final LinearLayout rootView;

    private InputDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ConfirmDialogBaseBinding2) bindings[1], (EditText) bindings[3], (TextView) bindings[2]);
        rootView = (LinearLayout) bindings[0];
        rootView.setTag(null);
        setRootTag(root);
        // This runs after super has set baseBinding, which invalidateAll dereferences.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(baseBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is 1 << 1, the bit past the single local field passed to super.
            dirtyFlags = 2;
        }
        baseBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A child with unbound changes keeps this binding pending even after its own flag is 0.
        if (baseBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
