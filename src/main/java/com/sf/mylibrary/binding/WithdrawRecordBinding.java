/*
 * Binds a RelativeLayout-rooted record row into a nine-slot array for WithdrawRecordLayout. The
 * row holds an icon, a content LinearLayout and six TextViews. The root itself is passed to the
 * superclass, and the tag cleared afterwards is on the inherited rootLayout field. There are no
 * includes, so the binding state is just the dirtyFlags word guarded by the instance monitor.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class WithdrawRecordBinding extends WithdrawRecordLayout {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Slots 1 to 8 follow the root at 0, matching the size of 9 given to mapBindings.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.llContentView, 1);
        viewIdMap.put(R.id.ivCompanyIcon, 2);
        viewIdMap.put(R.id.tvName, 3);
        viewIdMap.put(R.id.tvTime, 4);
        viewIdMap.put(R.id.tvMoney, 5);
        viewIdMap.put(R.id.tvFeeStatus, 6);
        viewIdMap.put(R.id.tvWithdrawTime, 7);
        viewIdMap.put(R.id.tvFailMsg, 8);
    }

    private long dirtyFlags = -1L;

    public WithdrawRecordBinding(
            DataBindingComponent bindingComponent, View view) {
        this(
                bindingComponent,
                view,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        view,
                        9,
                        includedLayouts,
                        viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1L is 1L << 0, since the constructor declares zero local fields.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private WithdrawRecordBinding(DataBindingComponent bindingComponent,
                                  View view,
                                  Object[] bindings) {
        // Arguments are grouped by type. The ImageView comes from slot 2, the LinearLayout from
        // slot 1 and the root from slot 0. The text views follow from slots 8, 6, 5, 3, 4 and 7:
        // tvFailMsg, tvFeeStatus, tvMoney, tvName, tvTime, tvWithdrawTime.
        super(bindingComponent,
                view,
                0,
                (ImageView) bindings[2],
                (LinearLayout) bindings[1],
                (RelativeLayout) bindings[0],
                (TextView) bindings[8],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[7]);
        // Clears the mapping tag on the inherited rootLayout; setRootTag then records this binding
        // on the root view.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
