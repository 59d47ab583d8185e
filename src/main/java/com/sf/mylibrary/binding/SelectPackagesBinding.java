/*
 * Binds a LinearLayout-rooted panel into a seven-slot array with no included layouts. The panel
 * holds tvTitle, tvAllPackages, rlvItemList and a bottom view with tvCancel and tvConfirm. The
 * private constructor casts the slots for RecyclerTextsBinding and keeps the root itself. With no
 * child bindings, the binding methods only manage the dirtyFlags word under the instance lock.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.mylibrary.R;

public class SelectPackagesBinding extends RecyclerTextsBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Ids map to slots 1 to 6. Slot 0 is the root, so mapBindings is sized 7.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvTitle, 1);
        viewIdMap.put(R.id.tvAllPackages, 2);
        viewIdMap.put(R.id.rlvItemList, 3);
        viewIdMap.put(R.id.llBottomView, 4);
        viewIdMap.put(R.id.tvCancel, 5);
        viewIdMap.put(R.id.tvConfirm, 6);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public SelectPackagesBinding(
            DataBindingComponent bindingComponent, View view) {
        this(
                bindingComponent,
                view,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        view,
                        7,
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
            // 1L is 1L << 0, since no local fields are declared; it keeps hasPendingBindings true
            // until executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private SelectPackagesBinding(DataBindingComponent bindingComponent,
                                  View view,
                                  Object[] bindings) {
        // Arguments are grouped by view type, so the slot order passed is 4, 3, 2, 5, 6, 1.
        super(bindingComponent,
                view,
                0,
                (LinearLayout) bindings[4],
                (RecyclerView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the mapping tag on the root, then setRootTag records this binding on the root
        // view.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
