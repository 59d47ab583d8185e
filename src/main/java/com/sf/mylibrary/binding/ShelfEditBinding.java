/*
 * Binds the shelf edit layout, whose root directly includes auto_dialog_layout_bottom_2.
 * mapBindings fills five slots: the root at 0, the include's binding at 1, and three views by id
 * at 2–4. Invalidation and rebinding are forwarded to the include after this binding updates its
 * own flag.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class ShelfEditBinding extends ShelfEditBaseBinding  {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new IncludedLayouts(5);
        // The include is declared on slot 0, so its binding lands in slot 1, which the constructor
        // casts to TwoTextBindingBase.
        includes.setIncludes(0, new String[] {"auto_dialog_layout_bottom_2"}, new int[] {1}, new int[] {R.layout.auto_dialog_layout_bottom_2});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.etShelfNum, 2);
        viewsWithIds.put(R.id.etShelfLayer, 3);
        viewsWithIds.put(R.id.rlvList, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ShelfEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private ShelfEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count of 1 covers the include, which is why invalidateAll uses 0x2 rather than
        // 0x1.
        super(bindingComponent, root, 1
            , (com.sf.mylibrary.binding.TwoTextBindingBase) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(bottomInclude);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include alone is enough for this binding to report pending work too.
        if (bottomInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated before requestRebind, so the scheduled pass finds both
        // bindings dirty.
        bottomInclude.invalidateAll();
        requestRebind();
    }

}
