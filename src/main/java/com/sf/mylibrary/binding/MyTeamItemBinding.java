/*
 * Concrete binding for a layout whose root LinearLayout contains one CustomItemView. mapBindings
 * fills a 2-slot array, with the root in slot 0 and the item view in slot 1 by id; the private
 * constructor passes slot 1 to BaseCustomItemBinding, keeps the root, clears its tag and calls
 * invalidateAll().
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.sf.mylibrary.R;

public class MyTeamItemBinding extends BaseCustomItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.civMyTeam, 1);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings() stays true until executeBindings() runs once.
     */
    private long mDirtyFlags = -1L;

    public MyTeamItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 covers slot 0, the root, and slot 1, civMyTeam.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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
            // 1 replaces the initial -1; hasPendingBindings() only checks for nonzero, so either
            // value means pending.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private MyTeamItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.sf.business.utils.view.CustomItemView) bindings[1]
        );
        // The root from slot 0 is the only view this class keeps a field for.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
