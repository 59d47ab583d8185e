/*
 * Concrete data binding for a password layout with a tab bar, password and confirm fields, a code
 * field, a get-code button and a plain view. Seven slots are mapped and passed to
 * BasePasswordBinding, then invalidateAll runs. With no includes or observed fields, the dirty
 * flag alone tracks pending work.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.TabBarView;
import com.sf.mylibrary.R;

public class PasswordBinding extends BasePasswordBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_INDEXES;

    static {
        INCLUDES = null;
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.tabBarView, 1);
        VIEW_INDEXES.put(R.id.etPassword, 2);
        VIEW_INDEXES.put(R.id.etConfirmPassword, 3);
        VIEW_INDEXES.put(R.id.view, 4);
        VIEW_INDEXES.put(R.id.etEnterCode, 5);
        VIEW_INDEXES.put(R.id.btnGetCode, 6);
    }

    private long dirtyFlags = -1;
    
    public PasswordBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 and six id-mapped views at 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_INDEXES));
    }

    private final LinearLayout rootView;

    private PasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 6 (btnGetCode) goes first and slot 1
        // (tabBarView) fifth. Each cast must match the view class in the layout.
        super(bindingComponent, root, 0, (Button) bindings[6], (EditText) bindings[3], (EditText) bindings[5], (EditText) bindings[2], (TabBarView) bindings[1], (View) bindings[4]);
        rootView = (LinearLayout) bindings[0];
        rootView.setTag(null);
        // Links this binding to the root so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a bind pass only resets the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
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
