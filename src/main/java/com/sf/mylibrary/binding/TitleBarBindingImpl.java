/*
 * Builds TitleBarBinding2 from a title layout whose root, slot 0, is the RelativeLayout, and whose
 * ids ivBack, tvTitle and tvRight take slots 1 to 3. There are no variables or includes, so the
 * dirty flag only records whether a pass is pending.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class TitleBarBindingImpl extends TitleBarBinding2 {

    private static final ViewDataBinding.IncludedLayouts bindingList;
    private static final SparseIntArray viewIdMap;
    static {
        bindingList = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivBack, 1);
        viewIdMap.put(R.id.tvTitle, 2);
        viewIdMap.put(R.id.tvRight, 3);
    }

    private long dirtyFlags = -1;
    public TitleBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, bindingList, viewIdMap));
    }
    private TitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] (tvRight) comes before bindings[2] (tvTitle) to match the superclass order,
        // which stores the fourth view argument as tvTitle.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // rlTitle is bindings[0], the root. Its mapping tag is cleared before setRootTag ties this
        // binding to the root view.
        this.rlTitle.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 alone, as the local field count is 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
