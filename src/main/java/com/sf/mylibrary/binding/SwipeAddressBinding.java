/*
 * Concrete binding for a swipeable row whose root is a SwipeLayout. The public constructor maps an
 * 11-slot array, with the root in slot 0 and ten views found by id in slots 1 to 10; the private
 * constructor hands all eleven to BaseSwipeAddressBinding, so no view field lives here, then
 * clears the root's tag, stores this binding on root and calls invalidateAll().
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.sf.mylibrary.R;

public class SwipeAddressBinding extends BaseSwipeAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The buttons take slots 1 and 2 and the remaining views 3 to 10; the numbers only have to
        // match the indexes read in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnChange, 1);
        sViewsWithIds.put(R.id.btnDelete, 2);
        sViewsWithIds.put(R.id.rlRootView, 3);
        sViewsWithIds.put(R.id.rlCheckView, 4);
        sViewsWithIds.put(R.id.ivCheck, 5);
        sViewsWithIds.put(R.id.tvNameAndPhone, 6);
        sViewsWithIds.put(R.id.tvAddress, 7);
        sViewsWithIds.put(R.id.tvAuthStatus, 8);
        sViewsWithIds.put(R.id.ivCheckDefault, 9);
        sViewsWithIds.put(R.id.tvPrompt, 10);
    }
    /**
     * All bits are set, so hasPendingBindings() stays true until executeBindings() first runs.
     */
    private long mDirtyFlags = -1L;

    public SwipeAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the highest id slot, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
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

    private SwipeAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // bindings[0] is the root, passed seventh as swipeLayout because the base lists its
        // parameters alphabetically by field name rather than by slot.
        super(bindingComponent, root, 0,
                (android.widget.Button) bindings[1]
                , (android.widget.Button) bindings[2]
                    , (android.widget.ImageView) bindings[5]
                    , (android.widget.ImageView) bindings[9]
                    , (android.widget.RelativeLayout) bindings[4]
                    , (android.widget.RelativeLayout) bindings[3]
                        , (com.daimajia.swipe.SwipeLayout) bindings[0]
                        , (android.widget.TextView) bindings[7]
                        , (android.widget.TextView) bindings[8]
                    , (android.widget.TextView) bindings[6]
                    , (android.widget.TextView) bindings[10]
        );
        // The root reaches this class only through the base's swipeLayout field, so its tag is
        // cleared through that field.
        this.swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
