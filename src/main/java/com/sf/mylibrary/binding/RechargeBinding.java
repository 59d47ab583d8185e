/*
 * Binds the recharge layout. mapBindings walks the root using the static table and fills eight
 * slots, with the LinearLayout root in slot 0. The private constructor casts slots 1–7 into
 * RechargeBaseBinding before keeping the root itself. invalidateAll sets bit 0x1 and requests a
 * rebind; executeBindings resets the flag to 0, which is all a pass does here since no expressions
 * are bound.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.sf.mylibrary.R;

public class RechargeBinding extends RechargeBaseBinding  {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tabBarView, 1);
        viewsWithIds.put(R.id.tvSmsAmount, 2);
        viewsWithIds.put(R.id.tvHint, 3);
        viewsWithIds.put(R.id.rlvRechargeMoneyList, 4);
        viewsWithIds.put(R.id.llBottomView, 5);
        viewsWithIds.put(R.id.tvPayMoney, 6);
        viewsWithIds.put(R.id.btnConfirm, 7);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public RechargeBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is one more than the highest slot in viewsWithIds (7), since slot 0 belongs to the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private RechargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.sf.business.utils.view.TabBarView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping. setRootTag then stores this binding on the root
        // view so it can be retrieved from that view.
        this.rootLayout.setTag(null);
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
