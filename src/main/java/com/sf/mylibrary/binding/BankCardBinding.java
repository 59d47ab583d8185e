/*
 * Maps the bank card layout into a four-slot array through the static id table and passes the cast
 * views up to BankCardBaseBinding. It then tags the root with this binding and schedules a first
 * rebind. With no bound expressions, executeBindings only clears the dirty flags.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.sf.mylibrary.R;

public class BankCardBinding extends BankCardBaseBinding  {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ivBankIcon, 1);
        viewsWithIds.put(R.id.tvCardNum, 2);
        viewsWithIds.put(R.id.rlDelete, 3);
    }
    private long mDirtyFlags = -1L;

    public BankCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private BankCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the superclass parameter order; here rlDelete receives
        // slot 0, which is the root view found by mapBindings.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's tag once mapBindings has located the view, before setRootTag records
        // this binding on it.
        this.rlDelete.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }

    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
