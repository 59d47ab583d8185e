/*
 * Concrete binding for an input dialog: mapBindings fills a 5-slot array, with slot 0 as the root
 * LinearLayout and slots 1 to 4 as the title, input and two buttons found by id. The private
 * constructor casts those into the base fields, keeps the root, and calls invalidateAll();
 * executeBindings() only clears the flag, as no variables are bound.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.sf.mylibrary.R;

public class InputDialogBinding extends BaseInputDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.etInput, 2);
        sViewsWithIds.put(R.id.tvCancel, 3);
        sViewsWithIds.put(R.id.tvConfirm, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * All bits are set, so hasPendingBindings() stays true until executeBindings() first runs.
     */
    private long mDirtyFlags = -1L;

    public InputDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the highest slot index in sViewsWithIds, 4, plus one for slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    // clears the dirty flags
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // true while any dirty flag is set
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks everything dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private InputDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The title TextView from slot 1 goes last because the base parameter list ends with it.
        super(bindingComponent, root, 0,
                (android.widget.EditText) bindings[2]
                , (android.widget.TextView) bindings[3]
                    , (android.widget.TextView) bindings[4]
                    , (android.widget.TextView) bindings[1]
        );
        // Slot 0 is the root LinearLayout, held here rather than in the base; its tag is cleared
        // before setRootTag stores this binding on root.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
