package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.sf.mylibrary.R;

/**
 * Binding for the batch select screen, with one included layout whose binding sits at slot 2.
 */
public class BatchSelectBinding extends BaseBatchSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 10 here equals the slot count passed to mapBindings in the constructor, covering slots 0 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The 2 here matches the constructor's cast of slot 2 to RefreshListBaseBinding, so change
        // both together.
        sIncludes.setIncludes(
                1
                , new String[] {"layout_refresh_list"}
                , new int[] {2}
                , new int[] {R.layout.layout_refresh_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabBarView, 3);
        sViewsWithIds.put(R.id.tvBatchSelectTab, 4);
        sViewsWithIds.put(R.id.bottomView, 5);
        sViewsWithIds.put(R.id.rlAllSelect, 6);
        sViewsWithIds.put(R.id.ivAllSelect, 7);
        sViewsWithIds.put(R.id.tvDelete, 8);
        sViewsWithIds.put(R.id.tvComplete, 9);
    }
    @NonNull
    private final android.widget.LinearLayout llOuterLayout;
    @NonNull
    private final android.widget.LinearLayout llInnerLayout;
    /**
     * -1 keeps hasPendingBindings() true until the first executeBindings().
     */
    private long mDirtyFlags = -1L;

    public BatchSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    // clears the dirty flags, then runs the included layout's bindings
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutRefreshList);
    }

    // true while this binding or the included layout has pending work
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This check runs outside the lock, so this binding's monitor is not held while the
        // included binding is checked.
        if (layoutRefreshList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // marks everything dirty, including the included layout, and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is 1 << 1, the bit just above the single local field passed to super.
            mDirtyFlags = 2;
        }
        // layoutRefreshList must already be set, and the super constructor assigns it before the
        // constructor calls invalidateAll().
        layoutRefreshList.invalidateAll();
        requestRebind();
    }

    private BatchSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 local field matches the one included layout. The casts follow base parameter
        // order, so slot 5 comes first as bottomView.
        super(bindingComponent, root, 1,
                (android.widget.LinearLayout) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (RefreshListBaseBinding) bindings[2]
                    , (android.widget.RelativeLayout) bindings[6]
                    , (com.sf.business.utils.view.TabBarView) bindings[3]
                    , (android.widget.TextView) bindings[4]
                    , (android.widget.TextView) bindings[9]
                    , (android.widget.TextView) bindings[8]
        );
        this.llOuterLayout = (android.widget.LinearLayout) bindings[0];
        this.llOuterLayout.setTag(null);
        this.llInnerLayout = (android.widget.LinearLayout) bindings[1];
        this.llInnerLayout.setTag(null);
        setRootTag(root);
        // Must stay after super(...), because invalidateAll() dereferences layoutRefreshList.
        invalidateAll();
    }

}
