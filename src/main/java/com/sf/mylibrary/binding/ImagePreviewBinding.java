/*
 * Binds an image preview screen: a title bar brought in by an include, a ViewPager and a text. The
 * include is a nested binding stored as a local field, so invalidateAll, hasPendingBindings and
 * executeBindings each forward to it after handling this binding's own flag.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.sf.mylibrary.R;

public class ImagePreviewBinding extends SearchPagerBinding  {

    private static final IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        includes = new IncludedLayouts(4);
        // The root (slot 0) holds one include of layout_title, whose binding lands in slot 1. That
        // is why slot 1 is later cast to a binding type rather than a View.
        includes.setIncludes(0, new String[] {"layout_title"}, new int[] {1}, new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vpImages, 2);
        sViewsWithIds.put(R.id.tvReadPosition, 3);
    }

    public ImagePreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }
    private ImagePreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is for the included title binding.
        super(bindingComponent, root, 1
            , (TitleBarBinding2) bindings[1]
            , (TextView) bindings[3]
            , (ViewPager) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With one local field on bit 0, the invalidate-all flag takes the next bit, 1,
                // giving 0x2.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include as well, so its views are redrawn together with this binding's.
        includeSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, because only this binding's own flag is guarded by it.
        if (includeSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs any pending pass on the include right away, within this binding's pass.
        executeBindingsOn(includeSearch);
    }
}
