/*
 * Binds a LinearLayout-rooted layout of four CustomItemView views, ctvWaybill and three civ rows,
 * into a five-slot array handed to FourItemsBinding. With no includes, the only state is a
 * dirtyFlags word under the instance monitor. Construction sets it, invalidateAll marks it and
 * schedules a rebind, and executeBindings clears it.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.CustomItemView;
import com.sf.mylibrary.R;

public class StockTakingItemsBinding extends FourItemsBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Slots 1 to 4 follow the root at 0, matching the size of 5 passed to mapBindings.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ctvWaybill, 1);
        viewIdMap.put(R.id.civStockTakingRange, 2);
        viewIdMap.put(R.id.civAlreadyStockNumber, 3);
        viewIdMap.put(R.id.civNoStockNumber, 4);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public StockTakingItemsBinding(
            DataBindingComponent bindingComponent, View view) {
        this(
                bindingComponent,
                view,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        view,
                        5,
                        includedLayouts,
                        viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1L is 1L << 0, since no local fields are declared.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private StockTakingItemsBinding(DataBindingComponent bindingComponent,
                                    View view,
                                    Object[] bindings) {
        // Passed in slot order 3, 4, 2, 1: civAlreadyStockNumber, civNoStockNumber,
        // civStockTakingRange, then ctvWaybill.
        super(bindingComponent,
                view,
                0,
                (CustomItemView) bindings[3],
                (CustomItemView) bindings[4],
                (CustomItemView) bindings[2],
                (CustomItemView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the mapping tag on the root; setRootTag then records this binding on the root
        // view.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
