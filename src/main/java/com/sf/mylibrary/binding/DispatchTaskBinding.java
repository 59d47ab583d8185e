/*
 * Binds a card layout whose container view holds two included child layouts, plus an ImageView
 * found by id. mapBindings fills five slots with the root, the container, both child bindings and
 * the icon, and the base class receives all but the root. Each state call here is passed on to
 * both children, so one scheduled rebind of this binding refreshes the whole card.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

//自动生成的类
public class DispatchTaskBinding extends WaybillCardBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        // Index 1 is the container's slot; its included layouts land in slots 2 and 3 as child
        // binding objects, not views.
        includedLayouts.setIncludes(1,
                new String[]{"layout_dispatch_task_content","layout_transfer_operation_view"},
                new int[]{2,3},
                new int[]{R.layout.layout_dispatch_task_content,R.layout.layout_transfer_operation_view});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivSelect, 4);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public DispatchTaskBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private DispatchTaskBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two included bindings. Casts follow the base class parameter order, so
        // the slots go 4, 2, 3, 1.
        super(bindingComponent, root, 2
                , (ImageView) bindings[4]
                , (LayoutDispatchTaskContentBinding) bindings[2]
                , (LayoutTransferOperationViewBinding) bindings[3]
                , (LinearLayout) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // llCardView has no entry in viewIdMap, so the walk found it by its tag; clearing that tag
        // frees it, as is done for the root.
        this.llCardView.setTag(null);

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

        // The children are asked only after this binding's lock is released, so two binding locks
        // are never held at once.
        if (headLayout.hasPendingBindings()) {
            return true;
        }
        if (listInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single dirty bit follows the pattern 1 shifted left by the number of includes:
            // two includes give 0x4.
            dirtyFlags = 0x4L;
        }
        // The children are invalidated before requestRebind, so the scheduled pass finds them
        // dirty too.
        headLayout.invalidateAll();
        listInfo.invalidateAll();

        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // executeBindingsOn runs each child's pending bindings inside this pass, so the children
        // refresh together with the parent.
        ViewDataBinding.executeBindingsOn(headLayout);
        ViewDataBinding.executeBindingsOn(listInfo);
    }
}
