/*
 * Binds the queuing pick-up list layout: a root LinearLayout that holds title, refresh-list and
 * bottom-two includes plus one search input view. Construction maps five slots in one tree walk
 * and hands the includes and the view to the superclass. Afterwards the dirty flag and the three
 * inherited include bindings are kept in step: invalidateAll dirties all four, executeBindings
 * runs all three includes, and hasPendingBindings stays true until none is dirty.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.SearchInputView;
import com.sf.mylibrary.R;

/**
 * Binding for the activity_queuing_pick_up_list layout: slot 0 is the root, the included layouts come next, then the views by id.
 */
public class ActivityQueuingPickUpListBinding extends QueuingPickUpListBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_INDEXES;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        // Slots 1 to 3 hold the includes in the order listed; the searchInputView id then takes
        // slot 4, which gives the count of 5.
        INCLUDES.setIncludes(0, new String[] {"layout_title", "layout_refresh_list", "layout_bottom_two"}, new int[] {1, 2, 3},
                new int[] {R.layout.layout_title, R.layout.layout_refresh_list, R.layout.layout_bottom_two});
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.searchInputView, 4);
    }

    private final LinearLayout rootView;

    private long dirtyFlags = -1;

    public ActivityQueuingPickUpListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_INDEXES));
    }

    private ActivityQueuingPickUpListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three local fields, one per include; the bottom-two include in slot 3 is
        // passed first and typed as BaseConfirmDialogBinding, so that layout's binding must be of
        // that type or the cast throws.
        super(bindingComponent, root, 3
                , (BaseConfirmDialogBinding) bindings[3]
                , (TitleBarBinding2) bindings[1]
                , (RefreshListBaseBinding) bindings[2]
                , (SearchInputView) bindings[4]);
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
        ViewDataBinding.executeBindingsOn(footerBinding);
        ViewDataBinding.executeBindingsOn(listBinding);
        ViewDataBinding.executeBindingsOn(contentBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is 1 << 3, one bit past the three local fields.
            dirtyFlags = 0x8;
        }
        footerBinding.invalidateAll();
        listBinding.invalidateAll();
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The checks short-circuit: the first dirty include found ends them.
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (listBinding.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
