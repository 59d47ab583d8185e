/*
 * Binds a screen with a title layout and a bottom layout, both included in the root, plus a
 * SearchInputView, a RecyclerView and an empty-data TextView. One mapBindings walk fills six
 * slots, and the base class receives two child bindings and three views. The state methods fan out
 * to both children, so a single parent pass refreshes them.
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
public class SearchListBinding extends SearchListBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        // Both includes hang off the root at index 0: layout_title goes in slot 1 and
        // layout_bottom_one in slot 2.
        includedLayouts.setIncludes(0,
                new String[]{"layout_title", "layout_bottom_one"},
                new int[]{1, 2},
                new int[]{R.layout.layout_title, R.layout.layout_bottom_one});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.searchInputView, 3);
        viewIdMap.put(R.id.rlvItemList, 4);
        viewIdMap.put(R.id.tvEmptyData, 5);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public SearchListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private SearchListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two includes. The casts go 2, 4, 3, 1, 5, so slot 2, the bottom
        // layout's binding, comes first.
        super(bindingComponent, root, 2
                , (LayoutTextBindingBase) bindings[2]
                , (RecyclerView) bindings[4]
                , (SearchInputView) bindings[3]
                , (TitleBarBinding2) bindings[1]
                ,(TextView) bindings[5]);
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

        // Checked after the lock is released; if either child has pending work, so does the whole
        // screen.
        if (footerLayout.hasPendingBindings()) {
            return true;
        }
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With two includes, the dirty bit is 0x4.
            dirtyFlags = 0x4L;
        }
        footerLayout.invalidateAll();
        contentLayout.invalidateAll();

        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Each child's pending bindings run within this pass, in this order.
        ViewDataBinding.executeBindingsOn(footerLayout);
        ViewDataBinding.executeBindingsOn(contentLayout);
    }
}
