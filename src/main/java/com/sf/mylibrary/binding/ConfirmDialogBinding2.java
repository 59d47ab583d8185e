package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import com.sf.mylibrary.R;

/**
 * Binding for a confirm dialog whose root LinearLayout is exposed as the base class's public
 * rootLayout.
 */
public class ConfirmDialogBinding2 extends BaseConfirmDialogBinding  {

    @Nullable
    private static final ViewDataBinding.d_2 sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCancel, 1);
        sViewsWithIds.put(R.id.tvConfirm, 2);
    }
    /**
     * All bits are set, so o() stays true until g() first runs.
     */
    private long mDirtyFlags = -1L;

    public ConfirmDialogBinding2(@NonNull f_2 bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0, tvCancel at 1 and tvConfirm at 2.
        this(bindingComponent, root,s(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    // clears the dirty flags
    @Override
    protected void g() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // true while any dirty flag is set
    @Override
    public boolean o() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks everything dirty and requests a rebind
    @Override
    public void p() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        w();
    }

    private ConfirmDialogBinding2(@NonNull f_2 bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slot 0 is the root and is cast to LinearLayout, so the layout's root must be one.
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) bindings[0]
                    , (android.widget.TextView) bindings[1]
                    , (android.widget.TextView) bindings[2]
        );
        // The super constructor assigns rootLayout, so it is already set here.
        this.rootLayout.setTag(null);
        y(root);
        p();
    }

}
