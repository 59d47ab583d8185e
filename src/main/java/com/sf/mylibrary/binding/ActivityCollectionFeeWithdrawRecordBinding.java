/*
 * Data binding for a layout that includes layout_refresh_list. The included binding, from slot 1,
 * is registered as contained, so invalidateAll, hasPendingBindings and executeBindings each pass
 * down to it after handling this binding's own dirtyFlags. The title bar and total text come from
 * slots 2 and 3.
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

/**
 * Binding for the activity_collection_fee_withdraw_record layout: slot 0 is the root, the included layouts come next, then the views by id.
 */
public class ActivityCollectionFeeWithdrawRecordBinding extends ViewDataBinding {

    public final RefreshListBaseBinding listLayout;
    public final TabBarView titleBar;
    public final TextView totalText;

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_INDEXES;

    static {
        // Sized for the 4 slots. The root, slot 0, includes layout_refresh_list into slot 1.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0, new String[] {"layout_refresh_list"}, new int[] {1},
                new int[] {R.layout.layout_refresh_list});
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.titleBar, 2);
        VIEW_INDEXES.put(R.id.totalText, 3);
    }

    private final LinearLayout rootView;

    private long dirtyFlags = -1;

    public ActivityCollectionFeeWithdrawRecordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_INDEXES));
    }

    private ActivityCollectionFeeWithdrawRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is the number of local field observers, here 1.
        super(bindingComponent, root, 1);
        this.listLayout = (RefreshListBaseBinding) bindings[1];
        setContainedBinding(this.listLayout);
        this.titleBar = (TabBarView) bindings[2];
        this.totalText = (TextView) bindings[3];
        rootView = (LinearLayout) bindings[0];
        rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The included layout's bindings run once this binding's flag is cleared.
        ViewDataBinding.executeBindingsOn(listLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only flag set here.
            dirtyFlags = 0x2;
        }
        // Invalidating the child too makes the next pass rebind both.
        listLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here.
        if (listLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
