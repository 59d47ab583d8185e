/*
 * Binds a two-button bar layout, with a LinearLayout root and cancel and confirm TextViews, that
 * has no bound variables. The constructor maps the views into slots and passes them to the base
 * class in its parameter order. The other three methods keep one dirty-flag word under the
 * instance lock: it is set on invalidateAll, reported by hasPendingBindings and cleared by
 * executeBindings.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class ConfirmCancelBarBinding extends BaseConfirmCancelBarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tvCancel takes slot 1 and tvConfirm slot 2; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCancel, 1);
        sViewsWithIds.put(R.id.tvConfirm, 2);
    }

    /**
     * Every bit set, so a fresh binding reports pending bindings.
     */
    private long mDirtyFlags = -1L;

    public ConfirmCancelBarBinding(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        // Three slots: the root and the two ids above, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ConfirmCancelBarBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Here slot order and argument order match: the root first, then cancel, then confirm.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the plain tag on the root before setRootTag records this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag, since there are no variables or children.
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
            // Nothing is bound, so the pass just clears the flag.
            mDirtyFlags = 0;
        }
    }
}
