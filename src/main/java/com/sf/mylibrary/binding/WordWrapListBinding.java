/*
 * Binds a layout whose root directly includes layout_title and layout_bottom_two_2, plus two
 * WordWrapViews found by id. mapBindings fills five slots: the root at 0, the includes at 1 and 2,
 * and the wrap views at 3 and 4. Every entry point cascades to both includes: executeBindings runs
 * theirs, hasPendingBindings asks them, and invalidateAll invalidates them.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class WordWrapListBinding extends WordWrapListBaseBinding  {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new IncludedLayouts(5);
        // The parallel arrays are matched by position: the first name goes with the first slot and
        // the first layout id. All three must stay the same length and order.
        includes.setIncludes(0, new String[] {"layout_title", "layout_bottom_two_2"}, new int[] {1, 2}, new int[] {R.layout.layout_title, R.layout.layout_bottom_two_2});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.wwvNameList, 3);
        viewsWithIds.put(R.id.wwvAddressList, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public WordWrapListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private WordWrapListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two tracked fields, one per include, occupy bits 0x1 and 0x2.
        super(bindingComponent, root, 2
            , (com.sf.mylibrary.binding.BaseConfirmCancelBarBinding) bindings[2]
            , (com.sf.mylibrary.binding.TitleBarBinding2) bindings[1]
            , (com.sf.business.utils.view.WordWrapView) bindings[4]
            , (com.sf.business.utils.view.WordWrapView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(bottomInclude);
        ViewDataBinding.executeBindingsOn(titleInclude);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomInclude.hasPendingBindings()) {
            return true;
        }
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With bits 0x1 and 0x2 taken by the two includes, the invalidate-all bit is the
                // next one, 0x4, which is 1L shifted left by 2.
                mDirtyFlags = 0x4L;
        }
        bottomInclude.invalidateAll();
        titleInclude.invalidateAll();
        requestRebind();
    }

}
