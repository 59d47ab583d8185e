/*
 * Binds a LinearLayout holding two TextViews, found by the btnCancel and btnConfirm ids, into
 * TwoTextBindingBase. No variables are bound, so the dirty flag only tracks whether a pass has run
 * since the last invalidateAll.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class DialogButtonsBindingImpl extends TwoTextBindingBase {

    private static final ViewDataBinding.IncludedLayouts bindingList;
    private static final SparseIntArray viewIdMap;
    static {
        bindingList = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.btnCancel, 1);
        viewIdMap.put(R.id.btnConfirm, 2);
    }
    private final LinearLayout llRoot;

    private long dirtyFlags = -1;
    public DialogButtonsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are 3 slots: the root at 0, then btnCancel at 1 and btnConfirm at 2, per
        // viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, bindingList, viewIdMap));
    }
    private DialogButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] (btnCancel) is passed before bindings[2] (btnConfirm). Both are TextView, so
        // swapping them would still compile but would swap the superclass's two fields.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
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
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is bit 0, the only flag because no local fields were declared. requestRebind
            // schedules executeBindings, which clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
