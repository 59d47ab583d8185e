/*
 * Concrete data binding for an express list item built from several root views rather than one.
 * Its 26 slots come from two sources: indices 8 to 25 are found by view id, and the rest,
 * including the root at 0, are reached by mapBindings through the views' binding tags. The
 * constructor casts every slot into the base fields, clears the tags on the captured views, tags
 * all roots and invalidates. With no includes or variables, the dirty flag alone decides whether a
 * rebind is pending.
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
import androidx.recyclerview.widget.RecyclerView;

import com.sf.mylibrary.R;

public class ExpressItemBinding extends BaseExpressItemBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_INDEXES;

    static {
        // There are no included layouts, so null is passed as the includes argument to
        // mapBindings.
        INCLUDES = null;
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.rlSelectView, 8);
        VIEW_INDEXES.put(R.id.ivSelect, 9);
        VIEW_INDEXES.put(R.id.ivExpressIcon, 10);
        VIEW_INDEXES.put(R.id.llWaybillView, 11);
        VIEW_INDEXES.put(R.id.tvExpressNameAndWaybill, 12);
        VIEW_INDEXES.put(R.id.tvTime, 13);
        VIEW_INDEXES.put(R.id.tvSignTime, 14);
        VIEW_INDEXES.put(R.id.tvExpressMan, 15);
        VIEW_INDEXES.put(R.id.llStatusView, 16);
        VIEW_INDEXES.put(R.id.tvStatus, 17);
        VIEW_INDEXES.put(R.id.tvResidenceDay, 18);
        VIEW_INDEXES.put(R.id.tvTakeCode, 19);
        VIEW_INDEXES.put(R.id.tvNameAndPhone, 20);
        VIEW_INDEXES.put(R.id.tvAddress, 21);
        VIEW_INDEXES.put(R.id.tvWantedCodeState, 22);
        VIEW_INDEXES.put(R.id.ivSignImage, 23);
        VIEW_INDEXES.put(R.id.tvEnterWarehouseTime, 24);
        VIEW_INDEXES.put(R.id.tvOutWarehouseTime, 25);
    }

    private long dirtyFlags = -1;
    
    /**
     * Takes every root view of the item layout; mapping walks all of them into one 26-slot array.
     */
    public ExpressItemBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 26, INCLUDES, VIEW_INDEXES));
    }

    private final LinearLayout rootView;

    private ExpressItemBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only roots[0] becomes the binding's root view. The local field count is 0 because
        // nothing is observed.
        super(bindingComponent, roots[0], 0, (View) bindings[4], (ImageView) bindings[10], (ImageView) bindings[9], (ImageView) bindings[23], (RelativeLayout) bindings[6], (RelativeLayout) bindings[5], (LinearLayout) bindings[16], (LinearLayout) bindings[11], (RelativeLayout) bindings[8], (RecyclerView) bindings[7], (TextView) bindings[21], (TextView) bindings[3], (TextView) bindings[24], (TextView) bindings[15], (TextView) bindings[12], (TextView) bindings[20], (TextView) bindings[25], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[18], (TextView) bindings[14], (TextView) bindings[17], (TextView) bindings[19], (TextView) bindings[13], (TextView) bindings[22]);
        // Resets the tags these views carried once the fields hold them.
        dividerView.setTag(null);
        companyIcon.setTag(null);
        selectIcon.setTag(null);
        rootView = (LinearLayout) bindings[0];
        rootView.setTag(null);
        selectLayout.setTag(null);
        waybillLayout.setTag(null);
        statusText.setTag(null);
        timeText.setTag(null);
        // Tags each root in the array with this binding, so the binding can be found again from
        // any of them.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to push into the views, so clearing the flag is the whole
            // bind pass.
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag bit in use, since there are no local fields.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
