/*
 * Binds a LinearLayout root that holds an included bottom bar, a custom item and a RecyclerView.
 * The include is tracked as the single local field, and each of invalidateAll, hasPendingBindings
 * and executeBindings handles this binding's flag first and then forwards to the include.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.business.utils.view.CustomItemView;
import com.sf.mylibrary.R;

public class SealCarBarcodeBinding extends ListContentBinding  {

    private static final IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        includes = new IncludedLayouts(4);
        // The root (slot 0) contains layout_bottom_one, whose binding fills slot 1. Slots 2 and 3
        // come from the ids below, giving four slots in all.
        includes.setIncludes(0, new String[] {"layout_bottom_one"}, new int[] {1}, new int[] {R.layout.layout_bottom_one});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.civSealCarBarcode, 2);
        sViewsWithIds.put(R.id.rlvList, 3);
    }

    public SealCarBarcodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }
    private SealCarBarcodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included binding in slot 1 is passed as a LayoutTextBindingBase and is the one local
        // field.
        super(bindingComponent, root, 1
            , (LayoutTextBindingBase) bindings[1]
            , (CustomItemView) bindings[2]
            , (RecyclerView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 belongs to the include, so invalidate-all uses bit 1, which is 0x2.
                mDirtyFlags = 0x2L;
        }
        includeListTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports true if the include still has work, even after this binding's own flag is
        // cleared.
        if (includeListTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Brings the include up to date within the same pass.
        executeBindingsOn(includeListTitle);
    }
}
