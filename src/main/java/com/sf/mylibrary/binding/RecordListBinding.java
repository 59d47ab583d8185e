/*
 * Concrete binding for the record list layout. mapBindings gathers the root LinearLayout at slot 0
 * and four id-tagged views at slots 1–4. The private constructor reorders them into
 * RecordListBaseBinding's parameters as slot 2, 3, 1, then 4. With no includes or expressions,
 * mDirtyFlags alone tracks pending work: invalidateAll sets it to 0x1 and executeBindings clears
 * it.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class RecordListBinding extends RecordListBaseBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public RecordListBinding(androidx.databinding.DataBindingComponent component, View root) {
        // Five slots: the root plus the four ids registered in the static block, whose indices
        // must stay below this count.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabBarView, 1);
        sViewsWithIds.put(R.id.civSelectTime, 2);
        sViewsWithIds.put(R.id.rlvList, 3);
        sViewsWithIds.put(R.id.tvEmptyData, 4);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private RecordListBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (com.sf.business.utils.view.CustomItemView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.sf.business.utils.view.TabBarView) bindings[1]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag once it is held leaves setRootTag to record this binding on the
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
