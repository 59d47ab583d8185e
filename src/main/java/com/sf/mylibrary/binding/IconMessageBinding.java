/*
 * Binds a message row layout with a LinearLayout root, an icon, a message TextView and a second
 * ImageView, and no bound variables. The base class stores the three child views. This class keeps
 * the root in its own private field because the base has no root field. invalidateAll,
 * hasPendingBindings and executeBindings share one dirty-flag word, each touching it only under
 * the instance lock.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class IconMessageBinding extends BaseIconMessageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * ivIcon goes to slot 1, tvMessage to slot 2 and ivAutoSelected to slot 3; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.tvMessage, 2);
        sViewsWithIds.put(R.id.ivAutoSelected, 3);
    }

    /**
     * Private root reference; callers reach the root through the binding's own root view instead.
     */
    private final LinearLayout rootLayout;

    /**
     * Starts fully set, so the binding is pending from creation.
     */
    private long mDirtyFlags = -1L;

    public IconMessageBinding(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        // Four slots: the root plus three ids, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IconMessageBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Arguments follow the base parameter order: slot 3 (ivAutoSelected) first, then slot 1
        // and slot 2.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Must be assigned before the setTag call below, and the field is final, so this is its
        // only assignment.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then ties this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit marks a pending pass.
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
            // No variables exist, so clearing the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
}
