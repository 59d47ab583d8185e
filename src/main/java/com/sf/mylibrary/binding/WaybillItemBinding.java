/*
 * Binds a waybill list item layout, rooted at a RelativeLayout, to the twenty-seven views
 * LayoutDispatchTaskContentBinding takes. mapBindings fills a twenty-eight-slot array: slot 0 is
 * the root, and slots 1 to 27 are the ids in the table. The private constructor passes each slot
 * to the superclass in that class's parameter order, not in slot order. The layout has no binding
 * expressions, so the dirty flag only records whether a rebind is pending.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.mylibrary.R;

public class WaybillItemBinding extends LayoutDispatchTaskContentBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Each value is the slot index the matching view gets in the mapped array; the numbers
        // must stay unique and below the array size passed to mapBindings.
        viewIdMap.put(R.id.rlTakeCodeView, 1);
        viewIdMap.put(R.id.tvTakeCode, 2);
        viewIdMap.put(R.id.line1, 3);
        viewIdMap.put(R.id.tvDispatchType, 4);
        viewIdMap.put(R.id.tvEnterWarehouseTime, 5);
        viewIdMap.put(R.id.tvTransfer, 6);
        viewIdMap.put(R.id.tvSendSmsStatus, 7);
        viewIdMap.put(R.id.tvName, 8);
        viewIdMap.put(R.id.tvPhone, 9);
        viewIdMap.put(R.id.ivCompanyIcon, 10);
        viewIdMap.put(R.id.tvCompanyName, 11);
        viewIdMap.put(R.id.tvProductName, 12);
        viewIdMap.put(R.id.tvWaybill, 13);
        viewIdMap.put(R.id.tvAddress, 14);
        viewIdMap.put(R.id.tvAscription, 15);
        viewIdMap.put(R.id.tvDriverName, 16);
        viewIdMap.put(R.id.tvRemark, 17);
        viewIdMap.put(R.id.tvWantedCodeState, 18);
        viewIdMap.put(R.id.rlSpecialStatusList, 19);
        viewIdMap.put(R.id.llNoticeView, 20);
        viewIdMap.put(R.id.rlSendSmsView, 21);
        viewIdMap.put(R.id.ivSendSms, 22);
        viewIdMap.put(R.id.tvSendSms, 23);
        viewIdMap.put(R.id.line2, 24);
        viewIdMap.put(R.id.rlCallView, 25);
        viewIdMap.put(R.id.ivCall, 26);
        viewIdMap.put(R.id.tvCall, 27);
    }

    private long dirtyFlags;

    private final RelativeLayout rootView;

    public WaybillItemBinding(androidx.databinding.DataBindingComponent contentBinding, View rootView) {
        // 28 is the root slot plus the 27 ids above; adding an id means raising this count and
        // adding a cast in the constructor.
        this(contentBinding, rootView, ViewDataBinding.mapBindings(contentBinding, rootView, 28, includedLayouts, viewIdMap));
    }

    private WaybillItemBinding(androidx.databinding.DataBindingComponent contentBinding,
                               View rootView, Object[] objects) {
        // The argument order follows the superclass: ivCall at slot 26 goes first, ivCompanyIcon
        // at slot 10 second, and tvWaybill at slot 13 last.
        super(contentBinding, rootView, 0, (ImageView) objects[26], (ImageView) objects[10], (ImageView) objects[22], (View) objects[3], (View) objects[24], (LinearLayout) objects[20], (RelativeLayout) objects[25], (RelativeLayout) objects[21], (RecyclerView) objects[19], (RelativeLayout) objects[1], (TextView) objects[14], (TextView) objects[15], (TextView) objects[27], (TextView) objects[11], (TextView) objects[4], (TextView) objects[16], (TextView) objects[5], (TextView) objects[8], (TextView) objects[9], (TextView) objects[12], (TextView) objects[17], (TextView) objects[23], (TextView) objects[7], (TextView) objects[2], (TextView) objects[6], (TextView) objects[18], (TextView) objects[13]);
        this.dirtyFlags = -1;
        this.rootView = (RelativeLayout) objects[0];
        this.rootView.setTag(null);
        this.setRootTag(rootView);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all this pass does; no view properties are set.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) return false;
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }
}
