/*
 * Maps the dispatch tab layout into 17 view slots and passes all of them, root included, to
 * DispatchTabNewBinding, so panelRoot is the root view itself. Unlike the other two concrete
 * bindings in this package shown here, it keeps no private rootView field. The binding holds no
 * variables; its one dirty flag is set by invalidateAll, which also requests a rebind, cleared by
 * executeBindings and read by hasPendingBindings, all under the instance lock.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

/**
 * Binding for the layout_dispatch_tab_new layout: slot 0 is the root, the included layouts come next, then the views by id.
 */
public class LayoutDispatchTabNewBinding extends DispatchTabNewBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_INDEXES;

    static {
        INCLUDES = null;
        VIEW_INDEXES = new SparseIntArray();
        // Ids take slots 1 to 16 in groups of four per entry: container, title, count, line. These
        // indexes must stay in step with the casts and argument order in the private constructor.
        VIEW_INDEXES.put(R.id.waitOutboundItem, 1);
        VIEW_INDEXES.put(R.id.waitOutboundTitle, 2);
        VIEW_INDEXES.put(R.id.waitOutboundCount, 3);
        VIEW_INDEXES.put(R.id.waitOutboundLine, 4);
        VIEW_INDEXES.put(R.id.outboundItem, 5);
        VIEW_INDEXES.put(R.id.outboundTitle, 6);
        VIEW_INDEXES.put(R.id.outboundCount, 7);
        VIEW_INDEXES.put(R.id.outboundLine, 8);
        VIEW_INDEXES.put(R.id.lockerItem, 9);
        VIEW_INDEXES.put(R.id.lockerTitle, 10);
        VIEW_INDEXES.put(R.id.lockerCount, 11);
        VIEW_INDEXES.put(R.id.lockerLine, 12);
        VIEW_INDEXES.put(R.id.handoverItem, 13);
        VIEW_INDEXES.put(R.id.handoverTitle, 14);
        VIEW_INDEXES.put(R.id.handoverCount, 15);
        VIEW_INDEXES.put(R.id.handoverLine, 16);
    }

    /**
     * Begins at -1, all bits set, so the binding counts as pending even before the constructor
     * calls invalidateAll.
     */
    private long dirtyFlags = -1;

    public LayoutDispatchTabNewBinding(DataBindingComponent bindingComponent, View root) {
        // 17 slots: the root at index 0 plus the 16 ids in VIEW_INDEXES.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, INCLUDES, VIEW_INDEXES));
    }

    private LayoutDispatchTabNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is cast to LinearLayout, so the layout's root must be a LinearLayout or
        // construction throws ClassCastException; the other casts impose the same rule on slots 1
        // to 16.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (View) bindings[4]
                , (RelativeLayout) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (View) bindings[8]
                , (RelativeLayout) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (View) bindings[12]
                , (RelativeLayout) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (View) bindings[16]);
        // panelRoot is the root here, so this clears the root's plain tag before setRootTag
        // records the binding on it.
        panelRoot.setTag(null);
        setRootTag(root);
        // Narrows the flag from -1 to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound into the views, so executing only marks the binding clean.
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, the initial -1 included, counts as a pending rebind.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
