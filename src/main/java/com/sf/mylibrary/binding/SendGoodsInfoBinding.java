/*
 * Binds a LinearLayout-rooted form into an eight-slot array for CheckItemsBinding. The form
 * includes layout_send_input_contacts and six id-tagged views: item views, a check item view and a
 * LinearLayout. The inherited footerLayout child binding takes part in this binding's pending
 * check, its invalidation and its binding pass. The dirtyFlags word is read and written only under
 * the instance monitor.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.CustomCheckItemView;
import com.sf.business.utils.view.CustomItemView;
import com.sf.mylibrary.R;

public class SendGoodsInfoBinding extends CheckItemsBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // The include hangs under root slot 0 and occupies slot 1, which the constructor casts to
        // FooterLayoutBinding. viewIdMap fills slots 2 to 7, for 8 slots in total.
        includedLayouts =
                new IncludedLayouts(8);
        includedLayouts.setIncludes(
                0,
                new String[]{"layout_send_input_contacts"},
                new int[]{1},
                new int[]{R.layout.layout_send_input_contacts});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.civGoodsInfo, 2);
        viewIdMap.put(R.id.civFreight, 3);
        viewIdMap.put(R.id.llAddedValueView, 4);
        viewIdMap.put(R.id.civPackingFreight, 5);
        viewIdMap.put(R.id.cikFreshKeepingService, 6);
        viewIdMap.put(R.id.civStateValue, 7);
    }

    /**
     * Holds slot 0, the root LinearLayout, which the constructor uses to clear the mapping tag.
     */
    private final LinearLayout rootLayout3;
    private long dirtyFlags = -1L;

    public SendGoodsInfoBinding(
            DataBindingComponent bindingComponent, View view) {
        this(
                bindingComponent,
                view,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        view,
                        8,
                        includedLayouts,
                        viewIdMap));
    }

    @Override
    protected void executeBindings() {
        // The word is cleared before the child runs, so invalidations raised during the child pass
        // leave it dirty again.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(footerLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return footerLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L is 1L << 1, one bit above the single local field declared in the constructor.
            this.dirtyFlags = 2L;
        }
        footerLayout.invalidateAll();
        requestRebind();
    }

    private SendGoodsInfoBinding(DataBindingComponent bindingComponent,
                                 View view,
                                 Object[] bindings) {
        // Arguments are grouped by type. The check item view comes from slot 6, the item views
        // from slots 3, 2, 5 and 7, the LinearLayout from slot 4, and the include's binding from
        // slot 1.
        super(bindingComponent,
                view,
                1,
                (CustomCheckItemView) bindings[6],
                (CustomItemView) bindings[3],
                (CustomItemView) bindings[2],
                (CustomItemView) bindings[5],
                (CustomItemView) bindings[7],
                (LinearLayout) bindings[4],
                (FooterLayoutBinding) bindings[1]);
        this.rootLayout3 = (LinearLayout) bindings[0];
        rootLayout3.setTag(null);
        setRootTag(view);
        // Runs after super, so footerLayout is available when invalidateAll calls into it.
        invalidateAll();
    }
}
