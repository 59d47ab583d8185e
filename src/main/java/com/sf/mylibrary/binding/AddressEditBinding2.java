/*
 * Binds an inflated address-edit form layout to the view fields of SimpleFormBaseBinding. The
 * static id table tells ViewDataBinding.mapBindings which slot of its result array each view lands
 * in. The private constructor then casts those slots to the superclass's view parameters and tags
 * the root. The layout has no binding expressions, so the dirty-flag methods only record whether a
 * rebind was requested and clear that record when executeBindings runs.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.CustomItemView;
import com.sf.business.utils.view.TabBarView;
import com.sf.mylibrary.R;

public class AddressEditBinding2 extends SimpleFormBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Slot numbers start at 1 because mapBindings puts the root view in slot 0; for example
        // R.id.btnSave is slot 7, which becomes the Button handed first to the superclass.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tabBarView, 1);
        viewIdMap.put(R.id.civName, 2);
        viewIdMap.put(R.id.civPhone, 3);
        viewIdMap.put(R.id.tvRecognitionTag, 4);
        viewIdMap.put(R.id.etInputAddress, 5);
        viewIdMap.put(R.id.ctvRemark, 6);
        viewIdMap.put(R.id.btnSave, 7);
    }

    private long dirtyFlags;

    private final LinearLayout rootView;

    public AddressEditBinding2(androidx.databinding.DataBindingComponent contentBinding, View rootView) {
        // The array size 8 is the root slot plus the seven ids mapped above.
        this(contentBinding, rootView, ViewDataBinding.mapBindings(contentBinding, rootView, 8, includedLayouts, viewIdMap));
    }

    private AddressEditBinding2(androidx.databinding.DataBindingComponent contentBinding,
                                View rootView, Object[] objects) {
        super(contentBinding, rootView, 0, (Button) objects[7], (CustomItemView) objects[2], (CustomItemView) objects[3], (CustomItemView) objects[6], (EditText) objects[5], (TabBarView) objects[1], (TextView) objects[4]);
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
