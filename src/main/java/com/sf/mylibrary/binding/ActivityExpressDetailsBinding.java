/*
 * Wraps the express-details layout so callers reach its two included sub-layouts and thirteen
 * views through typed public fields. The public constructor has mapBindings walk the inflated tree
 * once into a 16-slot array. The private constructor then casts each slot into its field,
 * registers the two includes as contained, and clears the root's layout tag. The dirtyFlags field
 * is the only mutable state: invalidateAll sets it and requests a rebind, executeBindings clears
 * it and then runs each include's pending work, and hasPendingBindings stays true while it or
 * either include is dirty.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.mylibrary.R;

/**
 * Binding for the activity_express_details layout: slot 0 is the root, the included layouts come next, then the views by id.
 */
public class ActivityExpressDetailsBinding extends ViewDataBinding {

    public final BaseBackTitleBarBinding titleBar;
    public final LayoutTransferBottomOperationBinding operateBar;
    public final ImageView companyLogo;
    public final TextView companyNameText;
    public final TextView waybillText;
    public final TextView statusText;
    public final TextView contactText;
    public final TextView contactTaButton;
    public final TextView networkText;
    public final TextView changeNetworkButton;
    public final TextView connectionPersonLabel;
    public final TextView connectionPersonText;
    public final TextView changeClerkButton;
    public final TextView remarkText;
    public final RecyclerView recordList;

    /**
     * Tells mapBindings that the root, slot 0, hosts the two includes, which go into slots 1 and 2
     * by layout name and resource; it is sized 16 to match the slot count.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps each view id to its slot; ids take slots 3 through 15 straight after the include slots,
     * so adding a view means extending both this map and the count of 16.
     */
    private static final SparseIntArray VIEW_INDEXES;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(16);
        INCLUDES.setIncludes(0, new String[] {"layout_title_blue", "layout_transfer_bottom_operation"}, new int[] {1, 2},
                new int[] {R.layout.layout_title_blue, R.layout.layout_transfer_bottom_operation});
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.companyLogo, 3);
        VIEW_INDEXES.put(R.id.companyNameText, 4);
        VIEW_INDEXES.put(R.id.waybillText, 5);
        VIEW_INDEXES.put(R.id.statusText, 6);
        VIEW_INDEXES.put(R.id.contactText, 7);
        VIEW_INDEXES.put(R.id.contactTaButton, 8);
        VIEW_INDEXES.put(R.id.networkText, 9);
        VIEW_INDEXES.put(R.id.changeNetworkButton, 10);
        VIEW_INDEXES.put(R.id.connectionPersonLabel, 11);
        VIEW_INDEXES.put(R.id.connectionPersonText, 12);
        VIEW_INDEXES.put(R.id.changeClerkButton, 13);
        VIEW_INDEXES.put(R.id.remarkText, 14);
        VIEW_INDEXES.put(R.id.recordList, 15);
    }

    private final LinearLayout rootView;

    /**
     * Pending-work bits, read and written only under this object's lock, which also keeps each
     * 64-bit long write whole; it starts with every bit set, but the constructor's invalidateAll
     * call replaces that before the object is returned.
     */
    private long dirtyFlags = -1;

    public ActivityExpressDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // One tree walk fills all 16 slots: 1 root + 2 includes + 13 id-mapped views; a slot whose
        // view is absent from the layout stays null, and the cast below then assigns null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_INDEXES));
    }

    private ActivityExpressDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local fields, and invalidateAll's flag 0x4 is 1 shifted left by
        // that count.
        super(bindingComponent, root, 2);
        this.titleBar = (BaseBackTitleBarBinding) bindings[1];
        // Registering the include as contained makes its own rebind requests go through this
        // binding instead of being scheduled separately.
        setContainedBinding(this.titleBar);
        this.operateBar = (LayoutTransferBottomOperationBinding) bindings[2];
        setContainedBinding(this.operateBar);
        this.companyLogo = (ImageView) bindings[3];
        this.companyNameText = (TextView) bindings[4];
        this.waybillText = (TextView) bindings[5];
        this.statusText = (TextView) bindings[6];
        this.contactText = (TextView) bindings[7];
        this.contactTaButton = (TextView) bindings[8];
        this.networkText = (TextView) bindings[9];
        this.changeNetworkButton = (TextView) bindings[10];
        this.connectionPersonLabel = (TextView) bindings[11];
        this.connectionPersonText = (TextView) bindings[12];
        this.changeClerkButton = (TextView) bindings[13];
        this.remarkText = (TextView) bindings[14];
        this.recordList = (RecyclerView) bindings[15];
        // Slot 0 must be a LinearLayout, matching the layout's root element, or this cast throws.
        rootView = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings matched on, and setRootTag then
        // tags the root with this binding so it can be found from the view.
        rootView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the includes run, so an invalidateAll arriving
            // meanwhile sets them again rather than being wiped out afterwards.
            dirtyFlags = 0;
        }
        // This layout binds no expressions of its own, so the only work is to push each include's
        // pending bindings, title bar first.
        ViewDataBinding.executeBindingsOn(titleBar);
        ViewDataBinding.executeBindingsOn(operateBar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is 1 << 2, one bit past the two local fields; this class only ever tests whether
            // the value is nonzero.
            dirtyFlags = 0x4;
        }
        // Both includes are dirtied too, so hasPendingBindings stays true until every one has run.
        titleBar.invalidateAll();
        operateBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, then each include in turn; the first dirty one ends the
        // check.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (operateBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
