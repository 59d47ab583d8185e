/*
 * Binds a take-code settings layout with one included layout to BaseSettingsBinding. mapBindings
 * fills nineteen slots: the root at 0, the LinearLayout the include sits in at 1, the included
 * layout_bottom_two_3 binding at 2, and the id-mapped views at 3 to 18. Unlike the flat bindings,
 * executeBindings, hasPendingBindings and invalidateAll each also act on the child binding
 * settingsLayout. A pending change in the child therefore keeps this parent pending, and a full
 * invalidation reaches both.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.CustomItemView;
import com.sf.mylibrary.R;

public class TakeCodeSelectBinding extends BaseSettingsBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // IncludedLayouts is sized to the nineteen slots; setIncludes(1, ...) says the view at
        // slot 1 holds an include of layout_bottom_two_3, whose binding goes to slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(19);
        includedLayouts.setIncludes(1, new String[]{"layout_bottom_two_3"}, new int[]{2}, new int[]{R.layout.layout_bottom_two_3});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.llOldTakeCodeSelect, 3);
        viewIdMap.put(R.id.ivOldSelect, 4);
        viewIdMap.put(R.id.tvOldSelect, 5);
        viewIdMap.put(R.id.llNewTakeCodeSelect, 6);
        viewIdMap.put(R.id.ivNewSelect, 7);
        viewIdMap.put(R.id.tvNewSelect, 8);
        viewIdMap.put(R.id.line, 9);
        viewIdMap.put(R.id.llNewTakeCode, 10);
        viewIdMap.put(R.id.rlShelfNum, 11);
        viewIdMap.put(R.id.tvShelfNum, 12);
        viewIdMap.put(R.id.tvTakeCode, 13);
        viewIdMap.put(R.id.civTakeCode, 14);
        viewIdMap.put(R.id.civWaybill, 15);
        viewIdMap.put(R.id.civPrintSetting, 16);
        viewIdMap.put(R.id.civNoticeTime, 17);
        viewIdMap.put(R.id.civNotice, 18);
    }

    private long dirtyFlags;

    private final LinearLayout rootView;

    public TakeCodeSelectBinding(androidx.databinding.DataBindingComponent contentBinding, View rootView) {
        this(contentBinding, rootView, ViewDataBinding.mapBindings(contentBinding, rootView, 19, includedLayouts, viewIdMap));
    }

    private TakeCodeSelectBinding(androidx.databinding.DataBindingComponent contentBinding,
                                  View rootView, Object[] objects) {
        // The binding at slot 2 is cast to HeaderLayoutBinding, so the layout_bottom_two_3 binding
        // must be of that type. The 1 before it is the local field count handed to
        // ViewDataBinding.
        super(contentBinding, rootView, 1, (HeaderLayoutBinding) objects[2], (CustomItemView) objects[18], (CustomItemView) objects[17], (CustomItemView) objects[16], (CustomItemView) objects[14], (CustomItemView) objects[15], (ImageView) objects[7], (ImageView) objects[4], (View) objects[9], (LinearLayout) objects[1], (LinearLayout) objects[10], (LinearLayout) objects[6], (LinearLayout) objects[3], (RelativeLayout) objects[11], (TextView) objects[8], (TextView) objects[5], (TextView) objects[12], (EditText) objects[13]);
        this.dirtyFlags = -1;
        this.contentLayout.setTag(null);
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
        ViewDataBinding.executeBindingsOn(this.settingsLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            if (flags != 0) return true;
        }
        // This binding's own flag is checked first under the lock; the child's state is read
        // outside it, and either one being pending makes the result true.
        if (!this.settingsLayout.hasPendingBindings()) return false;
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.settingsLayout.invalidateAll();
        this.requestRebind();
    }
}
