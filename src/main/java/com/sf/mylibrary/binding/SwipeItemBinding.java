/*
 * Binds a list item whose root RelativeLayout is also a base-class view, alongside a SwipeLayout,
 * a second RelativeLayout and a CustomItemView found by id. With no includes or variables, the
 * tree is walked once. After that the binding keeps only one dirty bit, which invalidateAll sets
 * and executeBindings clears.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.sf.business.utils.view.CustomItemView;
import com.sf.mylibrary.R;

//自动生成的类
public class SwipeItemBinding extends SwipeItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // The ids fill slots 1 to 3 behind the root at slot 0, so four slots are requested.
        viewIdMap.put(R.id.swipeLayout, 1);
        viewIdMap.put(R.id.rlDelete, 2);
        viewIdMap.put(R.id.civTime, 3);
    }

    /**
     * -1 makes the item pending from construction; invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1L;

    public SwipeItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    /**
     * The casts follow the base constructor's parameters: slots 3, 2, 0, 1.
     */
    private SwipeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root itself, goes to the base class as rlRight, so there is no
        // separate root field.
        super(bindingComponent, root, 0
                , (CustomItemView) bindings[3]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[0]
                , (SwipeLayout) bindings[1]);
        // Cleared on rlRight because it is the root.
        this.rlRight.setTag(null);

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
            // Any non-zero flag means a binding pass is still owed.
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
