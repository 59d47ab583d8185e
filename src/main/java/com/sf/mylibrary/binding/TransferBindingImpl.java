/*
 * Builds StatusBindingBase for a LinearLayout page that includes a title layout, a refresh list
 * and a transfer bottom operation layout, above a batch-select bar. The constructor maps ten
 * slots, passes the three included bindings and six views on, and then invalidates. From then on
 * executeBindings, hasPendingBindings and invalidateAll cover this binding plus titleLayout,
 * photoGrid and statusLayout, in that order.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class TransferBindingImpl extends StatusBindingBase {

    private static final ViewDataBinding.IncludedLayouts bindingList;
    private static final SparseIntArray viewIdMap;
    static {
        bindingList = new ViewDataBinding.IncludedLayouts(10);
        // All three includes hang off the root in slot 0 and take slots 1 to 3. The ids take slots
        // 4 to 9, so mapBindings gets 10.
        bindingList.setIncludes(0, new String[]{"layout_title", "layout_refresh_list", "layout_transfer_bottom_operation"},
                new int[]{1, 2, 3},
                new int[]{R.layout.layout_title, R.layout.layout_refresh_list, R.layout.layout_transfer_bottom_operation});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvScreenTab, 4);
        viewIdMap.put(R.id.tvBatchSelectTab, 5);
        viewIdMap.put(R.id.rlAllSelect, 6);
        viewIdMap.put(R.id.ivAllSelect, 7);
        viewIdMap.put(R.id.tvAllSelect, 8);
        viewIdMap.put(R.id.tvComplete, 9);
    }
    private final LinearLayout llRoot;

    /**
     * It starts at -1 with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces it with the single bit 0x8.
     */
    private long dirtyFlags = -1;
    public TransferBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, bindingList, viewIdMap));
    }
    private TransferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 gives one field per include. The bottom operation include
        // (slot 3) is passed before the refresh list (slot 2) to follow the superclass order.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[7]
                , (com.sf.mylibrary.binding.LayoutTransferBottomOperationBinding) bindings[3]
                , (com.sf.mylibrary.binding.RefreshListBaseBinding) bindings[2]
                , (android.widget.RelativeLayout) bindings[6]
                , (com.sf.mylibrary.binding.TitleBarBinding2) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[4]
        );
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
        // This binding's flag is reset first, then each include runs its own pass.
        ViewDataBinding.executeBindingsOn(titleLayout);
        ViewDataBinding.executeBindingsOn(photoGrid);
        ViewDataBinding.executeBindingsOn(statusLayout);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The first include that reports work ends the check; the order matches executeBindings.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (photoGrid.hasPendingBindings()) {
            return true;
        }
        if (statusLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is bit 3, one above the three local fields (1 << 3). The includes are
            // invalidated next, and requestRebind runs last.
            dirtyFlags = 0x8L;
        }
        titleLayout.invalidateAll();
        photoGrid.invalidateAll();
        statusLayout.invalidateAll();
        requestRebind();
    }

}
