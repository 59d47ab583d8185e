/*
 * Binds a small tag item layout, holding a tag text and a delete image, to BaseRelativeBinding.
 * mapBindings fills a three-slot array whose slot 0 is the root RelativeLayout. The private
 * constructor passes all three slots to the superclass and keeps no root field of its own. With no
 * binding expressions, the dirty flag only tracks whether a rebind is pending.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class TagItemBinding extends BaseRelativeBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvTag, 1);
        viewIdMap.put(R.id.ivDelete, 2);
    }

    private long dirtyFlags;

    public TagItemBinding(androidx.databinding.DataBindingComponent contentBinding, View rootView) {
        // Three slots: the root at 0, tvTag at 1 and ivDelete at 2.
        this(contentBinding, rootView, ViewDataBinding.mapBindings(contentBinding, rootView, 3, includedLayouts, viewIdMap));
    }

    private TagItemBinding(androidx.databinding.DataBindingComponent contentBinding,
                           View rootView, Object[] objects) {
        super(contentBinding, rootView, 0, (ImageView) objects[2], (RelativeLayout) objects[0], (TextView) objects[1]);
        this.dirtyFlags = -1;
        // rootLayout is inherited, and the superclass constructor has already run by this point,
        // so the field is set before its tag is cleared.
        this.rootLayout.setTag(null);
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
