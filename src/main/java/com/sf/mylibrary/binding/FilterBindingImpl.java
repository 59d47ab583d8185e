/*
 * Binds a RelativeLayout filter panel into RecyclerBindingBase. The panel has a bottom bar with
 * reset and confirm, status and date-range TextViews, start and end date fields, and three
 * RecyclerViews. Sixteen views are found by id and passed on with the root. No variables or
 * includes are bound, so executeBindings, hasPendingBindings and invalidateAll only clear, test
 * and set one dirty bit.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class FilterBindingImpl extends RecyclerBindingBase {

    private static final ViewDataBinding.IncludedLayouts bindingList;
    private static final SparseIntArray viewIdMap;
    static {
        // null because nothing is included; every view comes from viewIdMap.
        bindingList = null;
        viewIdMap = new SparseIntArray();
        // The ids take slots 1 to 16 in the order they are put here. Slot 0 stays for the root, so
        // mapBindings needs 17.
        viewIdMap.put(R.id.llBottomView, 1);
        viewIdMap.put(R.id.tvReset, 2);
        viewIdMap.put(R.id.tvConfirm, 3);
        viewIdMap.put(R.id.tvAllStatus, 4);
        viewIdMap.put(R.id.tvToDay, 5);
        viewIdMap.put(R.id.tvTheWeek, 6);
        viewIdMap.put(R.id.tvTheMonth, 7);
        viewIdMap.put(R.id.tvLastMonth, 8);
        viewIdMap.put(R.id.tvStartDate, 9);
        viewIdMap.put(R.id.tvEndDate, 10);
        viewIdMap.put(R.id.rlvCompanyList, 11);
        viewIdMap.put(R.id.tvNoticeFail, 12);
        viewIdMap.put(R.id.tvNoticeSuccess, 13);
        viewIdMap.put(R.id.tvNoNotice, 14);
        viewIdMap.put(R.id.rlvBelongList, 15);
        viewIdMap.put(R.id.rlvClerkList, 16);
    }
    private final RelativeLayout rlRoot;

    private long dirtyFlags = -1;
    public FilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, bindingList, viewIdMap));
    }
    private FilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the superclass parameter order: the LinearLayout bar, then the three
        // RecyclerViews (slots 15, 16, 11), then the TextViews with slot indices out of sequence.
        // Most of these share the TextView type, so a wrong index compiles but binds the wrong
        // view to a field.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
        );
        // The root is kept in this class rather than in the superclass. Its tag is cleared once
        // mapBindings has matched it.
        this.rlRoot = (android.widget.RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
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
            // No included bindings exist, so this flag is the whole answer.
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
