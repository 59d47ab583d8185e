package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

/**
 * Binding for a layout made of a single ImageView. No ids are mapped, so sViewsWithIds is null.
 */
public class ImageBinding extends BaseImageBinding  {

    @Nullable
    private static final ViewDataBinding.d_2 sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public ImageBinding(@NonNull f_2 bindingComponent, @NonNull View root) {
        // 1 slot: only the root at 0.
        this(bindingComponent, root,s(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    // clears the dirty flags
    @Override
    protected void g() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // true while any dirty flag is set
    @Override
    public boolean o() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks everything dirty and requests a rebind
    @Override
    public void p() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        w();
    }

    private ImageBinding(@NonNull f_2 bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The root is cast to ImageView, so a layout with another root type throws
        // ClassCastException here.
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[0]
        );
        // imageView is also the root view, so its tag is the one set to null.
        this.imageView.setTag(null);
        y(root);
        p();
    }

}
