/*
 * Binds a list item card: a selection icon, a take-code header, dispatch and time texts, contact
 * and company details, a status list, and a row of pickup, notice, SMS and call controls. One
 * included sign-operation layout is tracked as the single local field. mapBindings fills 35 slots,
 * and the private constructor passes 34 of them to CompanyDetailBinding in the superclass's
 * parameter order. After this binding's own flag is handled, invalidation, pending checks and
 * rebinding are forwarded to the include.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.mylibrary.R;

public class TakeCodeItemBinding extends CompanyDetailBinding  {

    private static final IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // The includes table is sized to the 35-slot bindings array.
        includes = new IncludedLayouts(35);
        // The include sits inside the view in slot 1, not the root, and its binding fills slot 2.
        includes.setIncludes(1, new String[] {"layout_sign_operation"}, new int[] {2}, new int[] {R.layout.layout_sign_operation});
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 3 because slots 0 to 2 hold the root, the include's container and the
        // include. The id named rootView here is slot 4, a separate view from the root in slot 0.
        sViewsWithIds.put(R.id.ivSelect, 3);
        sViewsWithIds.put(R.id.rootView, 4);
        sViewsWithIds.put(R.id.rlTakeCodeView, 5);
        sViewsWithIds.put(R.id.tvTakeCode, 6);
        sViewsWithIds.put(R.id.line1, 7);
        sViewsWithIds.put(R.id.tvDispatchType, 8);
        sViewsWithIds.put(R.id.tvEnterWarehouseTime, 9);
        sViewsWithIds.put(R.id.tvTransfer, 10);
        sViewsWithIds.put(R.id.tvSendSmsStatus, 11);
        sViewsWithIds.put(R.id.tvName, 12);
        sViewsWithIds.put(R.id.tvPhone, 13);
        sViewsWithIds.put(R.id.ivCompanyIcon, 14);
        sViewsWithIds.put(R.id.tvCompanyName, 15);
        sViewsWithIds.put(R.id.tvProductName, 16);
        sViewsWithIds.put(R.id.tvWaybill, 17);
        sViewsWithIds.put(R.id.tvAddress, 18);
        sViewsWithIds.put(R.id.tvAscription, 19);
        sViewsWithIds.put(R.id.tvExpressMan, 20);
        sViewsWithIds.put(R.id.tvWantedCodeState, 21);
        sViewsWithIds.put(R.id.rlSpecialStatusList, 22);
        sViewsWithIds.put(R.id.ivOperation, 23);
        sViewsWithIds.put(R.id.llPickUpOperationView, 24);
        sViewsWithIds.put(R.id.tvSignWarehouseOut, 25);
        sViewsWithIds.put(R.id.tvRemove, 26);
        sViewsWithIds.put(R.id.llNoticeView, 27);
        sViewsWithIds.put(R.id.rlSendSmsView, 28);
        sViewsWithIds.put(R.id.ivSendSms, 29);
        sViewsWithIds.put(R.id.tvSendSms, 30);
        sViewsWithIds.put(R.id.line2, 31);
        sViewsWithIds.put(R.id.rlCallView, 32);
        sViewsWithIds.put(R.id.ivCall, 33);
        sViewsWithIds.put(R.id.tvCall, 34);
    }

    public TakeCodeItemBinding(DataBindingComponent bindingComponent, View root) {
        // 35 slots: the root, slots 1 and 2, and the 32 ids above (3 to 34).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, includes, sViewsWithIds));
    }
    private TakeCodeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the included binding. Slot 2 is passed as an AddressActionBinding
        // and slot 1 as a LinearLayout, following the superclass's order rather than slot order.
        super(bindingComponent, root, 1
            , (ImageView) bindings[33]
            , (ImageView) bindings[14]
            , (ImageView) bindings[23]
            , (ImageView) bindings[3]
            , (ImageView) bindings[29]
            , (View) bindings[7]
            , (View) bindings[31]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[27]
            , (RelativeLayout) bindings[24]
            , (AddressActionBinding) bindings[2]
            , (RelativeLayout) bindings[32]
            , (RelativeLayout) bindings[28]
            , (RecyclerView) bindings[22]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[34]
            , (TextView) bindings[15]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[20]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[16]
            , (TextView) bindings[26]
            , (TextView) bindings[30]
            , (TextView) bindings[11]
            , (TextView) bindings[25]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[21]
            , (TextView) bindings[17]
            );
        // Clears llAddressView's tag in the same way as the root's.
        this.llAddressView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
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
        // Invalidating the include as well means its views are refreshed together with this
        // card's.
        includeOperation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Only checked when this binding's own flag is already zero.
        if (includeOperation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The include's pending pass runs inside this card's pass.
        executeBindingsOn(includeOperation);
    }
}
