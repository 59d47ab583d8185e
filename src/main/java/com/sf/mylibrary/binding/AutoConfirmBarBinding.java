/*
 * Binds a layout whose LinearLayout root holds a cancel button, a bottom line and a confirm
 * button, and which has no bound variables. The public constructor gathers the views into a slot
 * array with mapBindings and passes them to the base class. invalidateAll, hasPendingBindings and
 * executeBindings share one dirty-flag word, which only records whether a binding pass is owed;
 * each method reads or writes it under the instance lock.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class AutoConfirmBarBinding extends BaseAutoConfirmBarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the array mapBindings returns; index 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnAutoCancel, 1);
        sViewsWithIds.put(R.id.autoBottomLine, 2);
        sViewsWithIds.put(R.id.btnAutoConfirm, 3);
    }

    /**
     * Starts with every bit set, so the binding counts as pending from the moment it exists.
     */
    private long mDirtyFlags = -1L;

    public AutoConfirmBarBinding(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        // Four slots: the root plus the three ids above; sIncludes is null because no layouts are
        // included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AutoConfirmBarBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 2 comes
        // first and the root (slot 0) comes last.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[0]
        );
        // Clears the root's plain tag left from the layout before setRootTag stores this binding
        // on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no variables to apply, so a pass only clears the flag, and
            // hasPendingBindings is false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
