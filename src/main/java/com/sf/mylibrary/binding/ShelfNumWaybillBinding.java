/*
 * Binds a goods entry form on a LinearLayout root: shelf number, pickup number, company, waybill,
 * phone, name, address, express man, scan message and reset and confirm controls, with no bound
 * variables and no included layouts. The constructor maps 23 ids to slots 1 to 23 and passes each
 * view, cast to the type the superclass expects, in that superclass's parameter order. The root is
 * kept privately here. One dirty-flag word, handled under the instance lock, records whether a
 * binding pass is owed.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class ShelfNumWaybillBinding extends GoodsFormBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 23 in the listed order; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // civShelfNumOperation, etPhone and etWaybill are later cast to CustomItemView, so the
        // layout must use that type for those ids or the constructor throws ClassCastException.
        sViewsWithIds.put(R.id.civShelfNumOperation, 1);
        // etShelfNum and etName are cast to TextView, while etTakePieceNumber is cast to EditText.
        sViewsWithIds.put(R.id.etShelfNum, 2);
        sViewsWithIds.put(R.id.ivClearShelfNum, 3);
        sViewsWithIds.put(R.id.etTakePieceNumber, 4);
        sViewsWithIds.put(R.id.rlCompanyView, 5);
        sViewsWithIds.put(R.id.ivCompanyIcon, 6);
        sViewsWithIds.put(R.id.tvCompanyName, 7);
        sViewsWithIds.put(R.id.etWaybill, 8);
        sViewsWithIds.put(R.id.llPhone, 9);
        sViewsWithIds.put(R.id.ivPhoneIcon, 10);
        sViewsWithIds.put(R.id.etPhone, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.etName, 13);
        sViewsWithIds.put(R.id.llAddressView, 14);
        sViewsWithIds.put(R.id.tvAddress, 15);
        sViewsWithIds.put(R.id.llExpressManView, 16);
        sViewsWithIds.put(R.id.ivExpressManIcon, 17);
        sViewsWithIds.put(R.id.tvExpressMan, 18);
        sViewsWithIds.put(R.id.llScanMessageView, 19);
        sViewsWithIds.put(R.id.tvTime, 20);
        sViewsWithIds.put(R.id.ivScanImg, 21);
        sViewsWithIds.put(R.id.tvReset, 22);
        sViewsWithIds.put(R.id.tvConfirm, 23);
    }

    /**
     * The base class does not receive slot 0, so the root is held here.
     */
    private final LinearLayout rootLayout;

    /**
     * Every bit set, so the binding is pending from the start.
     */
    private long mDirtyFlags = -1L;

    public ShelfNumWaybillBinding(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        // 24 slots: the root plus the 23 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ShelfNumWaybillBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Argument order is not slot order. For example, the second argument is slot 13 (etName)
        // and the third is slot 11 (etPhone). When the superclass signature changes, each cast and
        // index here must be rechecked against sViewsWithIds.
        super(bindingComponent, root, 0
                , (com.sf.business.utils.view.CustomItemView) bindings[1]
                , (android.widget.TextView) bindings[13]
                , (com.sf.business.utils.view.CustomItemView) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (android.widget.EditText) bindings[4]
                , (com.sf.business.utils.view.CustomItemView) bindings[8]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[21]
                , (android.view.View) bindings[12]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[20]
        );
        // Read from slot 0 before the tag is cleared below.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag so setRootTag can attach this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit marks that a pass is owed.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll has run, or the binding is still fresh, since the last
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No variables to apply, so clearing the flag is the entire pass.
            mDirtyFlags = 0;
        }
    }
}
