/*
 * Binds a form layout rooted in a LinearLayout that holds two included layouts, layout_title and
 * layout_bottom_two, plus fourteen id-tagged views. At construction, ViewDataBinding.mapBindings
 * walks the view tree into a 17-slot array built from the two static tables. The private
 * constructor casts each slot and hands it to FormBinding. One dirtyFlags word, guarded by the
 * instance monitor, records whether a rebind is pending. executeBindings, hasPendingBindings and
 * invalidateAll each handle that word first and then forward to the inherited titleLayout and
 * toolbarLayout child bindings.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.CustomCheckView;
import com.sf.business.utils.view.CustomItemView;
import com.sf.mylibrary.R;

public class AddressEditBinding extends FormBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // Slot 0, the root, is the parent of both includes. layout_title lands in slot 1 and
        // layout_bottom_two in slot 2, which match the casts to TitleBarBinding2 and
        // BaseConfirmDialogBinding in the private constructor.
        includedLayouts =
                new IncludedLayouts(17);
        includedLayouts.setIncludes(
                0,
                new String[]{"layout_title", "layout_bottom_two"},
                new int[]{1, 2},
                new int[]{R.layout.layout_title,
                        R.layout.layout_bottom_two});
        // Maps each view id to its slot in the bindings array. Slots 3 to 16 follow the includes,
        // so tvRecognition at 16 is the highest index and fits the 17 slots.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.civName, 3);
        viewIdMap.put(R.id.civPhone, 4);
        viewIdMap.put(R.id.civCity, 5);
        viewIdMap.put(R.id.civDetailAddress, 6);
        viewIdMap.put(R.id.spacingLineView, 7);
        viewIdMap.put(R.id.rlAddressTypeView, 8);
        viewIdMap.put(R.id.ckSendType, 9);
        viewIdMap.put(R.id.ckReceivedType, 10);
        viewIdMap.put(R.id.ckDefaultSendAddress, 11);
        viewIdMap.put(R.id.tvRecognitionTag, 12);
        viewIdMap.put(R.id.rlInputAddressView, 13);
        viewIdMap.put(R.id.etInputAddress, 14);
        viewIdMap.put(R.id.ivPhoto, 15);
        viewIdMap.put(R.id.tvRecognition, 16);
    }

    private final LinearLayout rootLayout;
    /**
     * Starts as -1L, with every bit set, so hasPendingBindings reports true even before
     * invalidateAll first runs.
     */
    private long dirtyFlags = -1L;

    public AddressEditBinding(
            DataBindingComponent bindingComponent, View view) {
        // The returned array is indexed by the slot numbers in includedLayouts and viewIdMap; a
        // size of 17 covers indices 0 to 16.
        this(
                bindingComponent,
                view,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        view,
                        17,
                        includedLayouts,
                        viewIdMap));
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared under the lock before the child bindings run. An invalidateAll that
        // arrives during that work sets the word again, so the change is not lost.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // No expressions of this class are evaluated; the pass only flushes the two contained
        // bindings.
        ViewDataBinding.executeBindingsOn(titleLayout);
        ViewDataBinding.executeBindingsOn(toolbarLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The binding's own flags are checked under the lock. The children are queried after
            // the lock is released, and any dirty child also counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4L equals 1L << 2, the bit just above the two local-field slots declared in the
            // private constructor. Any nonzero value keeps hasPendingBindings true until the next
            // pass.
            this.dirtyFlags = 4L;
        }
        // The children are marked dirty before requestRebind, so the next executeBindings pass
        // also finds work in them.
        titleLayout.invalidateAll();
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    private AddressEditBinding(DataBindingComponent bindingComponent,
                               View view,
                               Object[] bindings) {
        // Each slot is cast to the type of its view or include. For example, slot 3 (civName) and
        // slot 5 (civCity) are CustomItemView, while slot 7 (spacingLineView) is passed as a plain
        // View. The 2 is the local-field count.
        super(bindingComponent,
                view,
                2,
                (BaseConfirmDialogBinding) bindings[2],
                (CustomItemView) bindings[5],
                (CustomItemView) bindings[6],
                (CustomItemView) bindings[3],
                (CustomItemView) bindings[4],
                (CustomCheckView) bindings[11],
                (CustomCheckView) bindings[10],
                (CustomCheckView) bindings[9],
                (EditText) bindings[14],
                (ImageView) bindings[15],
                (RelativeLayout) bindings[8],
                (RelativeLayout) bindings[13],
                (View) bindings[7],
                (TitleBarBinding2) bindings[1],
                (TextView) bindings[16],
                (TextView) bindings[12]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the plain tag left on the root after mapping. setRootTag then records this
        // binding on the root view so it can be found from that view.
        rootLayout.setTag(null);
        setRootTag(view);
        // Runs after super has returned, because invalidateAll calls into titleLayout and
        // toolbarLayout.
        invalidateAll();
    }
}
