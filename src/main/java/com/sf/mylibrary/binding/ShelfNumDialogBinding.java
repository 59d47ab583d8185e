/*
 * Binds a dialog with three TextViews, a SearchInputView and a RecyclerView, plus a bottom layout
 * included in the root. A single mapBindings walk fills seven slots, and the base class takes the
 * child binding and five views. Invalidation, pending checks and execution first handle this
 * binding's own dirty bit, then pass through to that child.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.business.utils.view.SearchInputView;
import com.sf.mylibrary.R;

//自动生成的类
public class ShelfNumDialogBinding extends SearchFilterBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        // The root at index 0 hosts the include, whose binding is placed in slot 1.
        includedLayouts.setIncludes(0,
                new String[]{"auto_dialog_layout_bottom_2"},
                new int[]{1},
                new int[]{R.layout.auto_dialog_layout_bottom_2});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvScanShelfNum, 2);
        viewIdMap.put(R.id.tvTitle, 3);
        viewIdMap.put(R.id.tvEditShelfNum, 4);
        viewIdMap.put(R.id.searchInputView, 5);
        viewIdMap.put(R.id.rlvList, 6);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public ShelfNumDialogBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the include and five ids at slots 2 through 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private ShelfNumDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The include comes first, then slots 6, 5, 4, 2, 3, matching the base constructor's
        // parameters.
        super(bindingComponent, root, 1
                , (TwoTextBindingBase) bindings[1]
                , (RecyclerView) bindings[6]
                , (SearchInputView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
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

        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With one include, the single dirty bit is 0x2.
            dirtyFlags = 0x2L;
        }
        contentLayout.invalidateAll();

        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the child runs, so an invalidateAll made during the
            // child's pass leaves this binding dirty again rather than being overwritten.
            dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(contentLayout);
    }
}
