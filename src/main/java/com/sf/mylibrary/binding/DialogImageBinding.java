/*
 * Concrete binding for an image dialog with left and right icons inside a relative-layout root.
 * The constructor maps the tree into three slots and hands the icons to its superclass. With no
 * bound variables, its dirty flag only records whether a binding pass is still due.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

/**
 * Binding for the dialog_image layout: slot 0 is the root, the included layouts come next, then the views by id.
 */
public class DialogImageBinding extends BottomTwoListBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_INDEXES;

    static {
        INCLUDES = null;
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.leftIcon, 1);
        VIEW_INDEXES.put(R.id.rightIcon, 2);
    }

    private final RelativeLayout rootView;

    /**
     * Starts at -1 (all bits set), so hasPendingBindings reports true even before the constructor
     * calls invalidateAll.
     */
    private long dirtyFlags = -1;

    public DialogImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_INDEXES));
    }

    private DialogImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]);
        rootView = (RelativeLayout) bindings[0];
        // Clears the plain tag left on the root by inflation. setRootTag then stores this binding
        // on the root under data binding's own key, where DataBindingUtil.getBinding looks it up.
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
            dirtyFlags = 0x1;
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
