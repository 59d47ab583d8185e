/*
 * Concrete binding for a select-item dialog whose root holds a title include, a bottom include, a
 * list and a search input. Unlike the single-layout bindings, it passes each step on to the two
 * included bindings. invalidateAll marks them too, executeBindings runs their pending work right
 * after clearing its own flag, and hasPendingBindings reports true if either child is still dirty.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.business.utils.view.SearchInputView;
import com.sf.mylibrary.R;

/**
 * Binding for the dialog_select_item layout: slot 0 is the root, the included layouts come next, then the views by id.
 */
public class DialogSelectItemBinding extends SelectItemDialogBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_INDEXES;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        // Index 0 means both includes sit under the root in slot 0. They take slots 1 and 2, so
        // the id-mapped views start at slot 3 and the array size is 5.
        INCLUDES.setIncludes(0, new String[] {"layout_title", "layout_bottom_two"}, new int[] {1, 2},
                new int[] {R.layout.layout_title, R.layout.layout_bottom_two});
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.recyclerView, 3);
        VIEW_INDEXES.put(R.id.searchView, 4);
    }

    private final LinearLayout rootView;

    private long dirtyFlags = -1;

    public DialogSelectItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_INDEXES));
    }

    private DialogSelectItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1, so the superclass parameter order, not the slot order,
        // decides which include each field gets.
        super(bindingComponent, root, 2
                , (BaseConfirmDialogBinding) bindings[2]
                , (TitleBarBinding2) bindings[1]
                , (RecyclerView) bindings[3]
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
        ViewDataBinding.executeBindingsOn(headerLayout);
        ViewDataBinding.executeBindingsOn(footerLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The constructor declares two local fields, which take bits 0x1 and 0x2, so the
            // whole-binding flag is the next bit, 0x4.
            dirtyFlags = 0x4;
        }
        headerLayout.invalidateAll();
        footerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (footerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
