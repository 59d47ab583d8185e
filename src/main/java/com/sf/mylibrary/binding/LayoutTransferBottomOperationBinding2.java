/*
 * Turns the bottom operation layout into 19 view slots and hands slots 1 to 18 to
 * LayoutTransferBottomOperationBinding, keeping slot 0, the root LinearLayout, in a private field.
 * The layout binds no variables, so the binding's state is one dirty flag shared by invalidateAll,
 * executeBindings and hasPendingBindings under the instance lock. Construction ends with
 * invalidateAll, which sets the flag to 1 and requests a rebind; the rebind clears it.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

/**
 * Binding for the layout_transfer_bottom_operation layout: slot 0 is the root, the included layouts come next, then the views by id.
 */
public class LayoutTransferBottomOperationBinding2 extends LayoutTransferBottomOperationBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_INDEXES;

    static {
        // Null because this layout includes no other layouts.
        INCLUDES = null;
        VIEW_INDEXES = new SparseIntArray();
        // Each id's index here must equal the bindings index cast in the private constructor;
        // index 0 is left for the root.
        VIEW_INDEXES.put(R.id.operationLayout, 1);
        VIEW_INDEXES.put(R.id.batchHintText, 2);
        VIEW_INDEXES.put(R.id.handoverButton, 3);
        VIEW_INDEXES.put(R.id.loadTransferButton, 4);
        VIEW_INDEXES.put(R.id.preStoreButton, 5);
        VIEW_INDEXES.put(R.id.returnCourierButton, 6);
        VIEW_INDEXES.put(R.id.returnWarehouseButton, 7);
        VIEW_INDEXES.put(R.id.batchLayout, 8);
        VIEW_INDEXES.put(R.id.selectedCountText, 9);
        VIEW_INDEXES.put(R.id.batchHandoverButton, 10);
        VIEW_INDEXES.put(R.id.batchReturnButton, 11);
        VIEW_INDEXES.put(R.id.extraView, 12);
        VIEW_INDEXES.put(R.id.extraButton, 13);
        VIEW_INDEXES.put(R.id.operatePanel, 14);
        VIEW_INDEXES.put(R.id.actionButton1, 15);
        VIEW_INDEXES.put(R.id.actionButton1Text, 16);
        VIEW_INDEXES.put(R.id.actionButton2, 17);
        VIEW_INDEXES.put(R.id.actionButton2Text, 18);
    }

    /**
     * Only this class holds the root; the superclass fields start at slot 1.
     */
    private final LinearLayout rootView;

    /**
     * Starts at -1, all bits set, so the binding is pending from the moment it exists.
     */
    private long dirtyFlags = -1;

    public LayoutTransferBottomOperationBinding2(DataBindingComponent bindingComponent, View root) {
        // 19 slots: the root at index 0 and 18 ids; raising the highest index in VIEW_INDEXES
        // requires raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, INCLUDES, VIEW_INDEXES));
    }

    private LayoutTransferBottomOperationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast fixes the view type the layout must use for that id; a mismatch throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (View) bindings[12]
                , (TextView) bindings[13]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[15]
                , (TextView) bindings[16]
                , (LinearLayout) bindings[17]
                , (TextView) bindings[18]);
        rootView = (LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping so setRootTag can record this binding on the
        // root view.
        rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound into views, so a rebind only marks the binding clean.
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 marks the single, whole-layout rebind; requestRebind then schedules
            // executeBindings.
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the starting -1, means a rebind is still due.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
