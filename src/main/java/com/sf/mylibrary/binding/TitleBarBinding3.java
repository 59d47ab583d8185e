/*
 * Concrete data binding for a title bar with a title text, a close icon and a spacing line inside
 * a RelativeLayout root. Four slots are mapped by id and handed to BaseTitleBarBinding, and the
 * binding is invalidated at once. The dirty flag alone decides whether hasPendingBindings reports
 * work.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class TitleBarBinding3 extends BaseTitleBarBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_INDEXES;

    static {
        INCLUDES = null;
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.tvTitle, 1);
        VIEW_INDEXES.put(R.id.ivClose, 2);
        VIEW_INDEXES.put(R.id.spacingLineView, 3);
    }

    private long dirtyFlags = -1;
    
    public TitleBarBinding3(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, tvTitle at 1, ivClose at 2 and spacingLineView at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_INDEXES));
    }

    private final RelativeLayout rootView;

    private TitleBarBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base's order of close icon, spacing line, then title; the local
        // field count is 0.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (View) bindings[3], (TextView) bindings[1]);
        rootView = (RelativeLayout) bindings[0];
        rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only flag bit, then requestRebind schedules a bind pass.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
