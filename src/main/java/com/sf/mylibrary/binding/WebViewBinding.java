/*
 * Binds a web page screen whose LinearLayout root includes a title layout and a bottom bar layout
 * around a WebView. The two included bindings take slots 1 and 2 and the WebView takes slot 3.
 * Every lifecycle call also reaches both children, title first, then bottom bar. The binding is
 * pending while its own flag or either child's is set, and its own flag word is touched only under
 * the instance lock.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class WebViewBinding extends BaseWebViewBinding  {

    /**
     * Four slots: root 0, includes 1 and 2, WebView 3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Names, slot indexes and layout ids match by position, so "layout_bottom_one" fills slot
        // 2 from R.layout.layout_bottom_one.
        sIncludes.setIncludes(0, new String[]{"layout_title", "layout_bottom_one"}, new int[]{1, 2}, new int[]{
                        com.sf.mylibrary.R.layout.layout_title, com.sf.mylibrary.R.layout.layout_bottom_one});
        sViewsWithIds = new SparseIntArray();
        // The WebView takes the first slot after the two includes.
        sViewsWithIds.put(R.id.webView, 3);
    }

    /**
     * Root kept here, since the base class stores only the children and the WebView.
     */
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public WebViewBinding(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        // Four slots, matching the IncludedLayouts size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WebViewBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Local field count 2 matches the two included bindings; slot 2 (bottom bar) is the first
        // argument and slot 1 (title) the second.
        super(bindingComponent, root, 2
                , (com.sf.mylibrary.binding.LayoutTextBindingBase) bindings[2]
                , (com.sf.mylibrary.binding.TitleBarBinding2) bindings[1]
                , (android.webkit.WebView) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Local fields occupy bits 0 and 1, so the invalidate-all bit is bit 2, value 4L.
            mDirtyFlags = 4L;
        }
        // Both children are marked dirty before requestRebind, so one pass covers all three
        // bindings.
        layoutTitle.invalidateAll();
        layoutBottomOne.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title is checked before the bottom bar, and the method returns on the first child
        // still pending.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        if (layoutBottomOne.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears this binding's flag first; the child passes follow.
            mDirtyFlags = 0;
        }
        // Each included binding runs its own pass in slot order: title, then bottom bar.
        executeBindingsOn(layoutTitle);
        executeBindingsOn(layoutBottomOne);
    }
}
