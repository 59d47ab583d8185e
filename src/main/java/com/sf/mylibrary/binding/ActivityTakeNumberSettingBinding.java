/*
 * Binds the take-number settings layout: a root LinearLayout holding title and bottom-two
 * includes, plus two tabs, an item list and two text actions found by id. The eight mapped slots
 * go to the superclass in its own parameter order, not slot order. This class then keeps its dirty
 * flag in step with the inherited titleLayout and bottomTwoLayout bindings through invalidateAll,
 * executeBindings and hasPendingBindings.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.mylibrary.R;

/**
 * Binding for the activity_take_number_setting layout: slot 0 is the root, the included layouts come next, then the views by id.
 */
public class ActivityTakeNumberSettingBinding extends StockTakingItemsBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_INDEXES;

    static {
        // Eight slots: the root at 0, layout_title at 1 and layout_bottom_two at 2, then tabOne
        // through confirmText at 3 to 7.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(0, new String[] {"layout_title", "layout_bottom_two"}, new int[] {1, 2},
                new int[] {R.layout.layout_title, R.layout.layout_bottom_two});
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.tabOne, 3);
        VIEW_INDEXES.put(R.id.tabTwo, 4);
        VIEW_INDEXES.put(R.id.itemList, 5);
        VIEW_INDEXES.put(R.id.cancelText, 6);
        VIEW_INDEXES.put(R.id.confirmText, 7);
    }

    private final LinearLayout rootView;

    private long dirtyFlags = -1;

    public ActivityTakeNumberSettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_INDEXES));
    }

    private ActivityTakeNumberSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is the superclass's: slot 2 first, the views in slots 3 to 5, then
        // the title include from slot 1 and the last two views; each cast must match the view or
        // binding in that slot or it throws.
        super(bindingComponent, root, 2
                , (BaseConfirmDialogBinding) bindings[2]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[4]
                , (RecyclerView) bindings[5]
                , (TitleBarBinding2) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[7]);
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
        // The title include runs before the bottom bar, after the flag has been cleared so that a
        // fresh invalidation is not lost.
        ViewDataBinding.executeBindingsOn(titleLayout);
        ViewDataBinding.executeBindingsOn(bottomTwoLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is 1 << 2, one bit past the two local fields.
            dirtyFlags = 0x4;
        }
        titleLayout.invalidateAll();
        bottomTwoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Own flag, then the title include, then the bottom bar; the first dirty one ends the
        // check.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (bottomTwoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
