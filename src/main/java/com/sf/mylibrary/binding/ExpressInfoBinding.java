/*
 * Binds the express info layout, which holds one included bottom layout. The static tables give
 * mapBindings fourteen slots: 0 for the root, 1 for the include, and 2–13 for views by id. The
 * constructor casts each slot into ExpressInfoBaseBinding, then invalidateAll marks this binding
 * and the include dirty and requests a rebind. executeBindings clears the flag and runs the
 * include's pending bindings.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class ExpressInfoBinding extends ExpressInfoBaseBinding  {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // Sized to the fourteen slots. setIncludes states that the root (slot 0) directly contains
        // layout_bottom_two_3, whose binding goes into slot 1.
        includes = new IncludedLayouts(14);
        includes.setIncludes(0, new String[] {"layout_bottom_two_3"}, new int[] {1}, new int[] {R.layout.layout_bottom_two_3});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tabBarView, 2);
        viewsWithIds.put(R.id.ivExpressIcon, 3);
        viewsWithIds.put(R.id.tvExpressName, 4);
        viewsWithIds.put(R.id.tvWaybill, 5);
        viewsWithIds.put(R.id.tvAddress, 6);
        viewsWithIds.put(R.id.tvWantedCodeState, 7);
        viewsWithIds.put(R.id.tvStatus, 8);
        viewsWithIds.put(R.id.etPhone, 9);
        viewsWithIds.put(R.id.ivCall, 10);
        viewsWithIds.put(R.id.ctvName, 11);
        viewsWithIds.put(R.id.ctvTakeCode, 12);
        viewsWithIds.put(R.id.ctvCreateDate, 13);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ExpressInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }
    private ExpressInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of tracked local fields, one for the included binding. It decides
        // which dirty bit means that everything changed.
        super(bindingComponent, root, 1
            , (com.sf.mylibrary.binding.HeaderLayoutBinding) bindings[1]
            , (com.sf.business.utils.view.CustomItemView) bindings[13]
            , (com.sf.business.utils.view.CustomItemView) bindings[11]
            , (com.sf.business.utils.view.CustomItemView) bindings[12]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (com.sf.business.utils.view.TabBarView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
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
        // Runs after the flag is cleared, so the include is refreshed in the same pass as its
        // parent.
        ViewDataBinding.executeBindingsOn(bottomLayout);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this object's lock; the include guards its own state.
        if (bottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With one tracked field taking bit 0x1, the invalidate-all bit moves up to 0x2,
                // which is 1L shifted left by the field count of 1.
                mDirtyFlags = 0x2L;
        }
        bottomLayout.invalidateAll();
        requestRebind();
    }

}
