/*
 * Binds the scan-query-piece layout, which has no includes: thirteen views found by id are handed
 * to the superclass in slot order 1 to 13. With no contained bindings and no local fields, the
 * only state is the dirty flag. invalidateAll sets it to 0x1, and executeBindings clears it
 * without touching any view.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

/**
 * Binding for the activity_scan_query_piece layout: slot 0 is the root, the included layouts come next, then the views by id.
 */
public class ActivityScanQueryPieceBinding extends TabBarBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_INDEXES;

    static {
        // There are no includes, so mapBindings places only the root and the id-mapped views.
        INCLUDES = null;
        // The ids fill slots 1 through 13 in the same order as the superclass constructor
        // arguments, so a map entry and its argument must change together.
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.nameInput, 1);
        VIEW_INDEXES.put(R.id.phoneInput, 2);
        VIEW_INDEXES.put(R.id.leftIcon, 3);
        VIEW_INDEXES.put(R.id.ivPhoto, 4);
        VIEW_INDEXES.put(R.id.llPhotoView, 5);
        VIEW_INDEXES.put(R.id.contentLayout, 6);
        VIEW_INDEXES.put(R.id.titleText, 7);
        VIEW_INDEXES.put(R.id.tvReset, 8);
        VIEW_INDEXES.put(R.id.infoText, 9);
        VIEW_INDEXES.put(R.id.detailText, 10);
        VIEW_INDEXES.put(R.id.hintText, 11);
        VIEW_INDEXES.put(R.id.tvConfirm, 12);
        VIEW_INDEXES.put(R.id.actionText, 13);
    }

    private final LinearLayout rootView;

    private long dirtyFlags = -1;

    public ActivityScanQueryPieceBinding(DataBindingComponent bindingComponent, View root) {
        // 14 slots: the root plus 13 ids; with INCLUDES null the count must still cover the
        // highest index, 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_INDEXES));
    }

    private ActivityScanQueryPieceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed; the casts fix each slot's view type, so
        // for example slots 1 and 2 must be EditText views.
        super(bindingComponent, root, 0
                , (EditText) bindings[1]
                , (EditText) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]);
        rootView = (LinearLayout) bindings[0];
        rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so clearing the flag is all that makes hasPendingBindings
            // return false afterwards.
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no local fields the invalidate-all bit is 1 << 0, that is 0x1.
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
