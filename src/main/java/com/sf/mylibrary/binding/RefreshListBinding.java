/*
 * Binds a layout whose root is a SmartRefreshLayout, passing it to the base class along with a
 * RecyclerView and an empty-data TextView. With no includes or variables, the tree is walked once.
 * After that the binding only toggles one dirty bit: invalidateAll sets it and requests a rebind,
 * and executeBindings clears it.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sf.mylibrary.R;

//自动生成的类
public class RefreshListBinding extends RefreshListBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Three slots: the root at 0, rvList at 1 and tvEmptyData at 2.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rvList, 1);
        viewIdMap.put(R.id.tvEmptyData, 2);
    }

    /**
     * All bits start set, so hasPendingBindings is true from construction on.
     */
    private long dirtyFlags = -1L;

    public RefreshListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private RefreshListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base parameter order, slots 1, 0, 2, so the root view itself
        // becomes a base-class field.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (SmartRefreshLayout) bindings[0]
                , (TextView) bindings[2]
        );
        // Cleared on the root, which is refreshLayout.
        root.setTag(null);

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
