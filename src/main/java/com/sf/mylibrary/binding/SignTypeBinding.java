/*
 * Binds a LinearLayout root with three RelativeLayout rows, each paired with a text: an abnormal
 * row, a photo sign row and a sign row. The views go to AddressActionBinding, and the binding
 * keeps the flag cycle used by the other include-free bindings.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.sf.mylibrary.R;

public class SignTypeBinding extends AddressActionBinding  {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each row and its text take adjacent slots: rows at 1, 3 and 5, texts at 2, 4 and 6.
        sViewsWithIds.put(R.id.rlAbnormalView, 1);
        sViewsWithIds.put(R.id.tvAbnormal, 2);
        sViewsWithIds.put(R.id.rlPhotoSing, 3);
        sViewsWithIds.put(R.id.tvPhotoSign, 4);
        sViewsWithIds.put(R.id.rlSignView, 5);
        sViewsWithIds.put(R.id.tvSign, 6);
    }

    public SignTypeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }
    private SignTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes all three rows first (slots 1, 3, 5), then the three texts (2, 4,
        // 6).
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag returns to bit 0 on each invalidation. executeBindings clears it to
                // zero, after which hasPendingBindings reports false.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
