/*
 * Builds the ShelfInputBinding for a LinearLayout page that includes a title layout and a
 * one-button bottom layout. The constructor maps nine slots, passes them on in ShelfInputBinding's
 * parameter order and invalidates. Later binding passes, pending checks and invalidations are
 * forwarded from this binding to titleLayout and then to bottomOneLayout.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class ShelfInputBindingImpl extends ShelfInputBinding {

    private static final ViewDataBinding.IncludedLayouts bindingList;
    private static final SparseIntArray viewIdMap;
    static {
        bindingList = new ViewDataBinding.IncludedLayouts(9);
        // Both includes sit under slot 0, the root: layout_title in slot 1 and layout_bottom_one
        // in slot 2. The ids then fill slots 3 to 8, giving the 9 passed to mapBindings.
        bindingList.setIncludes(0, new String[]{"layout_title", "layout_bottom_one"},
                new int[]{1, 2},
                new int[]{R.layout.layout_title, R.layout.layout_bottom_one});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.etShelfNum, 3);
        viewIdMap.put(R.id.etShelfLayer, 4);
        viewIdMap.put(R.id.llShelfNumView, 5);
        viewIdMap.put(R.id.ivBarcode, 6);
        viewIdMap.put(R.id.tvBarcode, 7);
        viewIdMap.put(R.id.ivPrompt, 8);
    }
    private final LinearLayout llRoot;

    private long dirtyFlags = -1;
    public ShelfInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, bindingList, viewIdMap));
    }
    private ShelfInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two local fields match the two included bindings. etShelfLayer is slot 4 and
        // etShelfNum is slot 3; both are EditText, so swapping the indices would compile and
        // silently swap the fields.
        super(bindingComponent, root, 2
                , (com.sf.mylibrary.binding.LayoutTextBindingBase) bindings[2]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[5]
                , (com.sf.mylibrary.binding.TitleBarBinding2) bindings[1]
                , (android.widget.TextView) bindings[7]
        );
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        setRootTag(root);
        // Marks this binding and both includes dirty and schedules the first pass.
        this.invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
        // The included bindings run after this binding's own flag is reset, title before bottom.
        ViewDataBinding.executeBindingsOn(titleLayout);
        ViewDataBinding.executeBindingsOn(bottomOneLayout);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The result is true if either include still has work, even when this binding's flag is 0.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (bottomOneLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is bit 2, one above the two local fields (1 << 2).
            dirtyFlags = 0x4L;
        }
        titleLayout.invalidateAll();
        bottomOneLayout.invalidateAll();
        requestRebind();
    }

}
