/*
 * Concrete data binding for a picture list screen with a tab bar, a picture count text, an image
 * RecyclerView and one included bottom bar. The constructor maps five slots, hands them to the
 * base and invalidates. Every later invalidate, execute and pending check is forwarded to the
 * included bottomLayout as well as using this binding's own flag.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.business.utils.view.TabBarView;
import com.sf.mylibrary.R;

public class PictureListBinding extends BasePictureListBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_INDEXES;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        // layout_bottom_one is included inside the root (slot 0) and takes slot 1; ids fill slots
        // 2 to 4.
        INCLUDES.setIncludes(0, new String[] {"layout_bottom_one"}, new int[] {1}, new int[] {R.layout.layout_bottom_one});
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.tabBarView, 2);
        VIEW_INDEXES.put(R.id.tvPictureCount, 3);
        VIEW_INDEXES.put(R.id.rlvImageList, 4);
    }

    private long dirtyFlags = -1;
    
    public PictureListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_INDEXES));
    }

    private final LinearLayout rootView;

    private PictureListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, matching the single included binding in slot 1.
        super(bindingComponent, root, 1, (LayoutTextBindingBase) bindings[1], (RecyclerView) bindings[4], (TabBarView) bindings[2], (TextView) bindings[3]);
        rootView = (LinearLayout) bindings[0];
        rootView.setTag(null);
        setRootTag(root);
        // This runs after super has set bottomLayout, which invalidateAll dereferences.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs the child's pending bindings immediately as part of this pass.
        ViewDataBinding.executeBindingsOn(bottomLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is 1 << 1, one bit past the single local field.
            dirtyFlags = 2;
        }
        bottomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the bottom bar counts as pending for the whole screen.
        if (bottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
