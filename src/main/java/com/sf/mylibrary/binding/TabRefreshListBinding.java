/*
 * Binds a LinearLayout-rooted layout that includes layout_refresh_list and holds a TabBarView and
 * tvSelect, mapping them into a four-slot array for TitleTabBarBinding. The include's slot is cast
 * to RefreshListBaseBinding. The inherited titleLayout child binding takes part in every pending
 * check, invalidation and binding pass, alongside the dirtyFlags word.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.TabBarView;
import com.sf.mylibrary.R;

public class TabRefreshListBinding extends TitleTabBarBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // The include sits under root slot 0 at slot 1; tabBarView and tvSelect take slots 2 and
        // 3.
        includedLayouts =
                new IncludedLayouts(4);
        includedLayouts.setIncludes(
                0,
                new String[]{"layout_refresh_list"},
                new int[]{1},
                new int[]{R.layout.layout_refresh_list});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tabBarView, 2);
        viewIdMap.put(R.id.tvSelect, 3);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public TabRefreshListBinding(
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
        // The child runs after the flags are cleared and outside the lock, so a change raised
        // during its pass marks this binding dirty again.
        ViewDataBinding.executeBindingsOn(titleLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return titleLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L is 1L << 1, one bit above the single local field declared in the constructor.
            this.dirtyFlags = 2L;
        }
        // The child is marked before requestRebind, so the scheduled pass also rebinds it.
        titleLayout.invalidateAll();
        requestRebind();
    }

    private TabRefreshListBinding(DataBindingComponent bindingComponent,
                                  View view,
                                  Object[] bindings) {
        super(bindingComponent,
                view,
                1,
                (RefreshListBaseBinding) bindings[1],
                (TabBarView) bindings[2],
                (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        // Runs after super, so titleLayout is set before invalidateAll calls into it.
        invalidateAll();
    }
}
