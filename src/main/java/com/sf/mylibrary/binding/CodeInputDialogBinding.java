/*
 * Binds a dialog layout that has no included layouts and no bound variables to its views. The
 * public constructor walks the inflated view tree once through mapBindings, and the private one
 * hands the views it found to the base class. After that, invalidateAll sets a single dirty bit
 * and executeBindings clears it.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.CustomInputView;
import com.sf.mylibrary.R;

//自动生成的类
public class CodeInputDialogBinding extends InputDialogBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Each id takes a fixed slot in the array that mapBindings returns. Slot 0 is the root, so
        // the walk asks for six slots to hold five ids.
        viewIdMap.put(R.id.tvTitle, 1);
        viewIdMap.put(R.id.civCode, 2);
        viewIdMap.put(R.id.divider, 3);
        viewIdMap.put(R.id.tvCancel, 4);
        viewIdMap.put(R.id.tvConfirm, 5);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1 with every bit set, so the binding reads as pending from the start;
     * invalidateAll later narrows it to 0x1.
     */
    private long dirtyFlags = -1L;

    public CodeInputDialogBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private CodeInputDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order, so the slots go
        // 2, 3, 4, 5, then 1.
        super(bindingComponent, root, 0
                , (CustomInputView) bindings[2]
                , (View) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // 做下数据绑定
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }

        requestRebind();
    }
}
