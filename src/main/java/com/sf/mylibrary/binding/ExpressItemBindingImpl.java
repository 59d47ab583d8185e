/*
 * Binds a RelativeLayout row with two ImageViews and four TextViews into ImageTextBindingBase. The
 * constructor fills seven slots, passes them on and invalidates. The three overrides then only
 * set, clear and test one dirty bit, since the row binds no variables.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class ExpressItemBindingImpl extends ImageTextBindingBase {

    private static final ViewDataBinding.IncludedLayouts bindingList;
    private static final SparseIntArray viewIdMap;
    static {
        bindingList = null;
        viewIdMap = new SparseIntArray();
        // Slots 1 to 6 follow the order of these puts. Slot 0 is the RelativeLayout root, which is
        // why mapBindings is given 7.
        viewIdMap.put(R.id.ivCheck, 1);
        viewIdMap.put(R.id.ivExpressIcon, 2);
        viewIdMap.put(R.id.tvExpressName, 3);
        viewIdMap.put(R.id.tvTel, 4);
        viewIdMap.put(R.id.tvHandover, 5);
        viewIdMap.put(R.id.tvRemark, 6);
    }

    private long dirtyFlags = -1;
    public ExpressItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, bindingList, viewIdMap));
    }
    private ExpressItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes tvHandover (slot 5) and tvRemark (slot 6) before tvTel (slot 4), so
        // the indices here are deliberately out of ascending order.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
        );
        // relativeLayout is the superclass field set from bindings[0]. After its lookup tag is
        // cleared, setRootTag records this binding on the root so it can be found from the view.
        this.relativeLayout.setTag(null);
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
            // Bit 0 alone, because the local field count passed to super is 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
