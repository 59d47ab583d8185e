/*
 * Binds a send/receive tab screen. Its LinearLayout root includes a title, a refresh list and a
 * bottom bar layout, and it holds a search input, a top bar container and two tab TextViews. The
 * three included bindings take slots 1 to 3, and every lifecycle call is forwarded to each of them
 * in the same order: title, refresh list, bottom bar. The binding counts as pending while its own
 * flag or any child's is set. Its own dirty-flag word is touched only under the instance lock.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class SendReceiveTabBinding extends BaseSendReceiveTabBinding  {

    /**
     * Eight slots: root 0, includes 1 to 3 and plain views 4 to 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The three include names, slot indexes and layout ids line up by position, so
        // "layout_refresh_list" goes to slot 2 with R.layout.layout_refresh_list.
        sIncludes.setIncludes(0, new String[]{"layout_title", "layout_refresh_list", "layout_bottom_two"}, new int[]{1, 2, 3},
                        new int[]{com.sf.mylibrary.R.layout.layout_title, 
                        com.sf.mylibrary.R.layout.layout_refresh_list,
                         com.sf.mylibrary.R.layout.layout_bottom_two});
        // Plain view ids start at slot 4, after the last include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchInputView, 4);
        sViewsWithIds.put(R.id.llTopBarView, 5);
        sViewsWithIds.put(R.id.tvSendTab, 6);
        sViewsWithIds.put(R.id.tvReceivedTab, 7);
    }

    private final LinearLayout rootLayout;

    /**
     * All bits set, so the binding is pending from construction.
     */
    private long mDirtyFlags = -1L;

    public SendReceiveTabBinding(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        // Eight slots, matching the IncludedLayouts size above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SendReceiveTabBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Local field count 3 matches the three included bindings. Arguments follow the base
        // parameter order, so slot 3 (bottom bar) comes first and slot 6 (tvSendTab) last.
        super(bindingComponent, root, 3
                , (com.sf.mylibrary.binding.BaseConfirmDialogBinding) bindings[3]
                , (android.widget.LinearLayout) bindings[5]
                , (com.sf.mylibrary.binding.RefreshListBaseBinding) bindings[2]
                , (com.sf.business.utils.view.SearchInputView) bindings[4]
                , (com.sf.mylibrary.binding.TitleBarBinding2) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
        );
        // The root is not stored by the base class, so it is kept here from slot 0.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The three local fields take bits 0 to 2, so the invalidate-all bit is bit 3, value
            // 8L.
            mDirtyFlags = 8L;
        }
        // Each child is invalidated before requestRebind, so the coming pass finds all three
        // dirty.
        layoutTitle.invalidateAll();
        layoutRefreshList.invalidateAll();
        layoutBottomTwo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked in order and the method stops at the first one that still has
        // work.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        if (layoutRefreshList.hasPendingBindings()) {
            return true;
        }
        if (layoutBottomTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears this binding's own flag before any child pass runs.
            mDirtyFlags = 0;
        }
        // Children run in slot order; each executeBindingsOn acts only on that child.
        executeBindingsOn(layoutTitle);
        executeBindingsOn(layoutRefreshList);
        executeBindingsOn(layoutBottomTwo);
    }
}
