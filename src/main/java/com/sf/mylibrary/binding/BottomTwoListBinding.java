/*
 * Binds a LinearLayout-rooted layout with one included layout_bottom_two_3, a TabBarView and a
 * RecyclerView into a four-slot array that the private constructor hands to TabRecyclerBinding. A
 * dirtyFlags word under the instance lock tracks pending work, and each binding method also
 * forwards to the inherited headerLayout child binding.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.business.utils.view.TabBarView;
import com.sf.mylibrary.R;

public class BottomTwoListBinding extends TabRecyclerBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // The include sits under root slot 0 and fills slot 1, which the constructor casts to
        // HeaderLayoutBinding. Slots 2 and 3 come from viewIdMap, giving an array size of 4.
        includedLayouts =
                new IncludedLayouts(4);
        includedLayouts.setIncludes(
                0,
                new String[]{"layout_bottom_two_3"},
                new int[]{1},
                new int[]{R.layout.layout_bottom_two_3});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tabBarView, 2);
        viewIdMap.put(R.id.rlvItemList, 3);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public BottomTwoListBinding(
            DataBindingComponent bindingComponent, View view) {
        this(
                bindingComponent,
                view,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        view,
                        4,
                        includedLayouts,
                        viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Only the child binding is executed; this class evaluates no expressions of its own.
        ViewDataBinding.executeBindingsOn(headerLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A dirty own word returns at once; otherwise the answer depends on the child, which
            // is queried outside the lock.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return headerLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L is 1L << 1, one bit above the single local field declared in the constructor.
            this.dirtyFlags = 2L;
        }
        headerLayout.invalidateAll();
        requestRebind();
    }

    private BottomTwoListBinding(DataBindingComponent bindingComponent,
                                 View view,
                                 Object[] bindings) {
        // Argument order differs from slot order: rlvItemList (slot 3) is passed before tabBarView
        // (slot 2).
        super(bindingComponent,
                view,
                1,
                (HeaderLayoutBinding) bindings[1],
                (RecyclerView) bindings[3],
                (TabBarView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        // Runs after super so that headerLayout is set before invalidateAll calls into it.
        invalidateAll();
    }
}
