/*
 * Binds a long form screen: a title include, two contact input includes, a row of custom items,
 * image and contact lists, and an order footer with agreement and freight texts. mapBindings fills
 * 28 slots, and the private constructor passes 27 of them to WaybillFormBinding in the
 * superclass's parameter order. The three includes are local fields. Invalidation, pending checks
 * and rebinding forward to all three in a fixed order after this binding's own flag. Nothing is
 * bound by expression, so a pass only clears flags and runs the includes.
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

import com.sf.business.utils.view.CustomCheckItemView;
import com.sf.business.utils.view.CustomItemView;
import com.sf.mylibrary.R;

public class SendGoodsBinding extends WaybillFormBinding  {

    private static final IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // The includes table is sized to match the 28-slot bindings array.
        includes = new IncludedLayouts(28);
        // The root (slot 0) contains the title include, stored in slot 2.
        includes.setIncludes(0, new String[] {"layout_title"}, new int[] {2}, new int[] {R.layout.layout_title});
        // The view in slot 1 contains the same layout included twice, at slots 3 and 4. Slot 1 has
        // no id entry below, so mapBindings locates it by tag rather than by id.
        includes.setIncludes(1, new String[] {"layout_send_input_contacts", "layout_send_input_contacts"}, new int[] {3, 4}, new int[] {R.layout.layout_send_input_contacts, R.layout.layout_send_input_contacts});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTransformation, 5);
        sViewsWithIds.put(R.id.rlvReceivedContactsList, 6);
        sViewsWithIds.put(R.id.rlAddMultipleContacts, 7);
        sViewsWithIds.put(R.id.tvSendInputType, 8);
        sViewsWithIds.put(R.id.civPointName, 9);
        sViewsWithIds.put(R.id.civCompany, 10);
        sViewsWithIds.put(R.id.civProductType, 11);
        sViewsWithIds.put(R.id.civGoodsInfo, 12);
        sViewsWithIds.put(R.id.civPaymentMode, 13);
        sViewsWithIds.put(R.id.civPackingFreight, 14);
        sViewsWithIds.put(R.id.cikFreshKeepingService, 15);
        sViewsWithIds.put(R.id.civStateValue, 16);
        sViewsWithIds.put(R.id.viewLine1, 17);
        sViewsWithIds.put(R.id.tvImageCount, 18);
        sViewsWithIds.put(R.id.rlImages, 19);
        sViewsWithIds.put(R.id.civRemarks, 20);
        sViewsWithIds.put(R.id.tvCheck, 21);
        sViewsWithIds.put(R.id.tvAgreementPrompt, 22);
        sViewsWithIds.put(R.id.tvAgreement, 23);
        sViewsWithIds.put(R.id.tvFreightTag, 24);
        sViewsWithIds.put(R.id.tvFreight, 25);
        sViewsWithIds.put(R.id.tvFreightPrompt, 26);
        sViewsWithIds.put(R.id.tvPlaceAnOrder, 27);
    }

    public SendGoodsBinding(DataBindingComponent bindingComponent, View root) {
        // 28 covers the root, the container in slot 1, three include slots and the 23 ids above
        // (slots 5 to 27).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, includes, sViewsWithIds));
    }
    private SendGoodsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 is one for each included binding. Arguments follow the superclass's
        // parameter order, not slot order: for example, slot 15 comes first and slot 17 comes
        // last.
        super(bindingComponent, root, 3
            , (CustomCheckItemView) bindings[15]
            , (CustomItemView) bindings[10]
            , (CustomItemView) bindings[12]
            , (CustomItemView) bindings[14]
            , (CustomItemView) bindings[13]
            , (CustomItemView) bindings[9]
            , (CustomItemView) bindings[11]
            , (CustomItemView) bindings[20]
            , (CustomItemView) bindings[16]
            , (ImageView) bindings[5]
            , (FooterLayoutBinding) bindings[4]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[19]
            , (RecyclerView) bindings[6]
            , (FooterLayoutBinding) bindings[3]
            , (TitleBarBinding2) bindings[2]
            , (TextView) bindings[23]
            , (TextView) bindings[22]
            , (ImageView) bindings[21]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[24]
            , (TextView) bindings[18]
            , (TextView) bindings[27]
            , (TextView) bindings[8]
            , (View) bindings[17]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears llAddressView's tag, the same step taken for the root view.
        this.llAddressView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The three local fields use bits 0, 1 and 2 (0x1, 0x2, 0x4), so invalidate-all
                // takes bit 3, which is 0x8.
                mDirtyFlags = 0x8L;
        }
        // Each include is invalidated too, so a full refresh reaches every nested layout.
        includeTitle.invalidateAll();
        includeSecond.invalidateAll();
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
        // Stops at the first include with pending work, so later includes are not checked once one
        // returns true.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        if (includeSecond.hasPendingBindings()) {
            return true;
        }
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
        // Includes are brought up to date in the same order in which they are invalidated.
        executeBindingsOn(includeTitle);
        executeBindingsOn(includeSecond);
        executeBindingsOn(includeOperation);
    }
}
