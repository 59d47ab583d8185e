/*
 * Builds AutographBindingBase for a LinearLayout page. The page has three mode TextViews and three
 * RelativeLayout panels: a drawing view with a clear action, a QR code image with a confirm
 * action, and a photo area with a count item. It also has included title and two-button bottom
 * layouts. The constructor maps 16 slots, hands the views on and invalidates. Binding passes,
 * pending checks and invalidations then reach this binding, titleLayout and signBottom, in that
 * order.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class SignModeBindingImpl extends AutographBindingBase {

    private static final ViewDataBinding.IncludedLayouts bindingList;
    private static final SparseIntArray viewIdMap;
    static {
        bindingList = new ViewDataBinding.IncludedLayouts(16);
        // The root (slot 0) includes layout_title at slot 1 and layout_bottom_two at slot 2. The
        // 13 ids fill slots 3 to 15, so mapBindings gets 16.
        bindingList.setIncludes(0, new String[]{"layout_title", "layout_bottom_two"},
                new int[]{1, 2},
                new int[]{R.layout.layout_title, R.layout.layout_bottom_two});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvModeAutograph, 3);
        viewIdMap.put(R.id.tvModeQrCode, 4);
        viewIdMap.put(R.id.tvModePhotograph, 5);
        viewIdMap.put(R.id.civPhotoNumber, 6);
        viewIdMap.put(R.id.rlAutographView, 7);
        viewIdMap.put(R.id.autographView, 8);
        viewIdMap.put(R.id.tvClearAutograph, 9);
        viewIdMap.put(R.id.rlScanQrCodeView, 10);
        viewIdMap.put(R.id.ivQrCode, 11);
        viewIdMap.put(R.id.tvScanQrCodeConfirm, 12);
        viewIdMap.put(R.id.rlPhotographView, 13);
        viewIdMap.put(R.id.ivPhotographIcon, 14);
        viewIdMap.put(R.id.ivPhoto, 15);
    }
    private final LinearLayout llRoot;

    private long dirtyFlags = -1;
    public SignModeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, bindingList, viewIdMap));
    }
    private SignModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2], the layout_bottom_two include, is cast to BaseConfirmDialogBinding, and
        // bindings[1] to TitleBarBinding2. The panel slots are passed as 7, 13, 10, following the
        // superclass order rather than id order.
        super(bindingComponent, root, 2
                , (com.sf.business.utils.view.AutographView) bindings[8]
                , (com.sf.mylibrary.binding.BaseConfirmDialogBinding) bindings[2]
                , (com.sf.business.utils.view.CustomItemView) bindings[6]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.RelativeLayout) bindings[10]
                , (com.sf.mylibrary.binding.TitleBarBinding2) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[12]
        );
        // llRoot is kept in this class; the other views live in the superclass.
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
        // executeBindingsOn runs each include's pass, and the child returns early when it has
        // nothing pending.
        ViewDataBinding.executeBindingsOn(titleLayout);
        ViewDataBinding.executeBindingsOn(signBottom);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        // This is reached only when neither this binding nor the title reports work.
        if (signBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is bit 2, above the two local fields. The children are invalidated before
            // requestRebind, so the scheduled pass finds them dirty.
            dirtyFlags = 0x4L;
        }
        titleLayout.invalidateAll();
        signBottom.invalidateAll();
        requestRebind();
    }

}
