/*
 * Binds a list screen made of a CustomItemView, a RecyclerView and a bottom layout included
 * directly in the root. mapBindings fills four slots: the root, the include's binding, the item
 * view and the list. The base class gets the last three, and every state change here is mirrored
 * onto the child binding.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.business.utils.view.CustomItemView;
import com.sf.mylibrary.R;

//自动生成的类
public class SealCarListBinding extends ListBottomBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // Index 0 is the root, so the bottom layout sits directly under it and its binding fills
        // slot 1.
        includedLayouts.setIncludes(0,
                new String[]{"layout_bottom_one"},
                new int[]{1},
                new int[]{R.layout.layout_bottom_one});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.civSealCarBarcode, 2);
        viewIdMap.put(R.id.rlvList, 3);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits are set at first, and any non-zero value counts as pending.
     */
    private long dirtyFlags = -1L;

    public SealCarListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private SealCarListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LayoutTextBindingBase) bindings[1]
                , (CustomItemView) bindings[2]
                , (RecyclerView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // 做下数据绑定
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // The parent is pending when either its own bit or the child binding is dirty.
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidating the child first lets the rebind that follows flush the child too.
        contentLayout.invalidateAll();

        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(contentLayout);
    }
}
