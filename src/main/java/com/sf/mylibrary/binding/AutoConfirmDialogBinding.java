/*
 * Binds an inflated confirm-dialog layout to the views BaseCheckBinding expects. mapBindings fills
 * a six-slot array from the id table, and the private constructor casts the slots to the
 * superclass parameters. The dirty-flag methods track only whether a rebind is pending, since the
 * layout has no binding expressions.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.CustomCheckView;
import com.sf.business.utils.view.TabBarView;
import com.sf.mylibrary.R;

public class AutoConfirmDialogBinding extends BaseCheckBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // The two button ids take slots 4 and 5, which the constructor passes first to the
        // superclass as TextViews, so those layout views must be TextViews or subclasses such as
        // Button, or the cast fails.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.titleView, 1);
        viewIdMap.put(R.id.tvMessage, 2);
        viewIdMap.put(R.id.ccvPrompt, 3);
        viewIdMap.put(R.id.btnAutoCancel, 4);
        viewIdMap.put(R.id.btnAutoConfirm, 5);
    }

    private long dirtyFlags;

    private final LinearLayout rootView;

    public AutoConfirmDialogBinding(androidx.databinding.DataBindingComponent contentBinding, View rootView) {
        this(contentBinding, rootView, ViewDataBinding.mapBindings(contentBinding, rootView, 6, includedLayouts, viewIdMap));
    }

    private AutoConfirmDialogBinding(androidx.databinding.DataBindingComponent contentBinding,
                                     View rootView, Object[] objects) {
        super(contentBinding, rootView, 0, (TextView) objects[4], (TextView) objects[5], (CustomCheckView) objects[3], (TabBarView) objects[1], (TextView) objects[2]);
        // This -1 is replaced by 1 when invalidateAll runs at the end of the constructor, so a new
        // binding reports pending bindings until executeBindings runs.
        this.dirtyFlags = -1;
        this.rootView = (LinearLayout) objects[0];
        this.rootView.setTag(null);
        this.setRootTag(rootView);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) return false;
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }
}
