/*
 * Binds a list page whose LinearLayout root holds an included title layout, a ListView, a
 * select-all row and cancel and confirm TextViews. The included title has its own binding. It
 * receives the same control calls as this binding: invalidation, pending checks and execution each
 * go to it after this binding's own dirty flag is handled. The flag word is read and written only
 * under the instance lock.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class SelectAllListBinding extends ListPageBinding  {

    /**
     * Eight slots in all; the include sits under the root (index 0), and its binding fills slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // One include, "layout_title", placed in slot 1 and built from R.layout.layout_title.
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{1}, new int[]{com.sf.mylibrary.R.layout.layout_title});
        // Plain views take slots 2 to 7 in the order listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lvList, 2);
        sViewsWithIds.put(R.id.llSelectAll, 3);
        sViewsWithIds.put(R.id.ivSelectAll, 4);
        sViewsWithIds.put(R.id.tvSelectAll, 5);
        sViewsWithIds.put(R.id.tvCancel, 6);
        sViewsWithIds.put(R.id.tvConfirm, 7);
    }

    /**
     * Root held privately, read from slot 0.
     */
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public SelectAllListBinding(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        // Eight slots: the root, one included binding and six views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SelectAllListBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Local field count 1 matches the one included binding. Slot 1 arrives already bound as a
        // TitleBarBinding2.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.ListView) bindings[2]
                , (com.sf.mylibrary.binding.TitleBarBinding2) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With one local field, the invalidate-all bit sits above it: bit 1, so the value is
            // 2L rather than 1L.
            mDirtyFlags = 2L;
        }
        // Invalidates the included title too, so the next pass rebinds both.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The page still counts as pending if only the title has work left, even when this
        // binding's own flag is 0.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the title's pass after this binding clears its flag; there is nothing of its own to
        // bind.
        executeBindingsOn(titleLayout);
    }
}
