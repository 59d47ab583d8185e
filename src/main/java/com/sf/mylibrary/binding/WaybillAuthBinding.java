/*
 * Binds a waybill authentication layout with one included bottom layout to BaseExpressBinding.
 * mapBindings fills eleven slots: the root at 0, the included layout_bottom_one binding at 1, and
 * the id-mapped views at 2 to 10. Its executeBindings, hasPendingBindings and invalidateAll each
 * also act on the child binding bottomOneLayout. The parent therefore stays pending while the
 * child is, and a full invalidation reaches both.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.TabBarView;
import com.sf.business.utils.view.VerCodeInputView;
import com.sf.mylibrary.R;

public class WaybillAuthBinding extends BaseExpressBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        // Index 0 means the include sits directly under the root view; its binding is placed in
        // slot 1, which the constructor passes as LayoutTextBindingBase.
        includedLayouts.setIncludes(0, new String[]{"layout_bottom_one"}, new int[]{1}, new int[]{R.layout.layout_bottom_one});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tabBarView, 2);
        viewIdMap.put(R.id.ivCompanyIcon, 3);
        viewIdMap.put(R.id.tvWaybill, 4);
        viewIdMap.put(R.id.tvInputPrompt, 5);
        viewIdMap.put(R.id.verCodeInputView, 6);
        viewIdMap.put(R.id.tvSwitchAuthType, 7);
        viewIdMap.put(R.id.tvPrompt, 8);
        viewIdMap.put(R.id.llQrCodeView, 9);
        viewIdMap.put(R.id.ivQrCode, 10);
    }

    private long dirtyFlags;

    private final LinearLayout rootView;

    public WaybillAuthBinding(androidx.databinding.DataBindingComponent contentBinding, View rootView) {
        this(contentBinding, rootView, ViewDataBinding.mapBindings(contentBinding, rootView, 11, includedLayouts, viewIdMap));
    }

    private WaybillAuthBinding(androidx.databinding.DataBindingComponent contentBinding,
                               View rootView, Object[] objects) {
        super(contentBinding, rootView, 1, (LayoutTextBindingBase) objects[1], (ImageView) objects[3], (ImageView) objects[10], (LinearLayout) objects[9], (TabBarView) objects[2], (TextView) objects[5], (TextView) objects[8], (TextView) objects[7], (TextView) objects[4], (VerCodeInputView) objects[6]);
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
        // The child's pending bindings run right after this binding's own flag is cleared, so one
        // pass on the parent updates both.
        ViewDataBinding.executeBindingsOn(this.bottomOneLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            if (flags != 0) return true;
        }
        if (!this.bottomOneLayout.hasPendingBindings()) return false;
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // The child is invalidated before this binding requests a rebind. The value 2 differs from
        // the 1 used by bindings with no include, but hasPendingBindings only tests for nonzero.
        this.bottomOneLayout.invalidateAll();
        this.requestRebind();
    }
}
