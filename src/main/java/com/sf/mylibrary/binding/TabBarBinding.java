/*
 * Binds a RelativeLayout-rooted layout holding one TabBarView into a two-slot array for
 * TabBarOnlyBinding. There are no includes or child bindings, so the binding methods only update
 * the dirtyFlags word under the instance lock. invalidateAll then asks for a rebind.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.TabBarView;
import com.sf.mylibrary.R;

public class TabBarBinding extends TabBarOnlyBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // The tab bar takes slot 1 after the root at slot 0, hence the size of 2 given to
        // mapBindings.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tabBarView, 1);
    }

    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public TabBarBinding(
            DataBindingComponent bindingComponent, View view) {
        this(
                bindingComponent,
                view,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        view,
                        2,
                        includedLayouts,
                        viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1L is 1L << 0, matching the zero local fields declared in the constructor.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private TabBarBinding(DataBindingComponent bindingComponent,
                          View view,
                          Object[] bindings) {
        super(bindingComponent,
                view,
                0,
                (TabBarView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the mapping tag on the root; setRootTag then records this binding on the root
        // view so it can be found from there.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
