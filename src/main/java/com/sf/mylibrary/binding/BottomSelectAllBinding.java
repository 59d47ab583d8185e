/*
 * Concrete data binding for a layout with a tab bar, a select-all row, two action texts and one
 * included refresh-list layout. The public constructor maps the root's views into a nine-slot
 * array. The private one casts those slots into the base fields, clears the root tag and starts a
 * full invalidation. A dirty flag plus the included binding's own state decide whether a rebind is
 * pending, and executeBindings only clears the flag and forwards to the included binding.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.TabBarView;
import com.sf.mylibrary.R;

public class BottomSelectAllBinding extends BaseBottomSelectAllBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_INDEXES;

    static {
        // Nine slots: index 0 is the root, 1 is the included layout_refresh_list, and 2 to 8 are
        // the views found by id below.
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(0, new String[] {"layout_refresh_list"}, new int[] {1}, new int[] {R.layout.layout_refresh_list});
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.tabBarView, 2);
        VIEW_INDEXES.put(R.id.rlBottomView, 3);
        VIEW_INDEXES.put(R.id.llSelectAll, 4);
        VIEW_INDEXES.put(R.id.ivSelectAll, 5);
        VIEW_INDEXES.put(R.id.tvSelectAll, 6);
        VIEW_INDEXES.put(R.id.tvAbnormalDelivery, 7);
        VIEW_INDEXES.put(R.id.tvOutOfStock, 8);
    }

    /**
     * Starts at -1 so the binding reports pending work even before invalidateAll runs; any nonzero
     * value means pending.
     */
    private long dirtyFlags = -1;
    
    public BottomSelectAllBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_INDEXES));
    }

    private final LinearLayout rootView;

    private BottomSelectAllBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count. Each slot index must match VIEW_INDEXES or the
        // include index, otherwise the casts fail at construction.
        super(bindingComponent, root, 1, (ImageView) bindings[5], (LinearLayout) bindings[4], (RefreshListBaseBinding) bindings[1], (RelativeLayout) bindings[3], (TabBarView) bindings[2], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[6]);
        rootView = (LinearLayout) bindings[0];
        rootView.setTag(null);
        setRootTag(root);
        // This runs after super has assigned layoutList, which invalidateAll dereferences.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(layoutList);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero marks pending work; 2 equals 1 << 1, one bit past the single local field
            // given to super.
            dirtyFlags = 2;
        }
        // Also invalidates the included list binding, so its next pass rebinds even though this
        // class sets no values itself.
        layoutList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since executeBindings is
        // what drives it.
        if (layoutList.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
