/*
 * Concrete data binding for a device list screen with two included layouts, a title bar and a
 * bottom bar, plus a message text and a list view. Construction maps five slots, wires them into
 * the base fields, clears the root tag and invalidates everything. Afterwards every invalidate,
 * execute and pending check is forwarded to both included bindings as well as using this binding's
 * own flag.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class DeviceListBinding extends BaseDeviceListBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_INDEXES;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        // Both includes sit inside slot 0, the root: layout_title fills slot 1 and
        // layout_bottom_one fills slot 2.
        INCLUDES.setIncludes(0, new String[] {"layout_title", "layout_bottom_one"}, new int[] {1, 2}, new int[] {R.layout.layout_title, R.layout.layout_bottom_one});
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.tvMessage, 3);
        VIEW_INDEXES.put(R.id.llDeviceList, 4);
    }

    private long dirtyFlags = -1;
    
    public DeviceListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_INDEXES));
    }

    private final LinearLayout rootView;

    private DeviceListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bottom bar in slot 2 and the title bar in slot 1 go to the base. The local field
        // count of 2 matches the two included bindings.
        super(bindingComponent, root, 2, (LayoutTextBindingBase) bindings[2], (ListView) bindings[4], (TitleBarBinding2) bindings[1], (TextView) bindings[3]);
        rootView = (LinearLayout) bindings[0];
        rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(titleLayout);
        ViewDataBinding.executeBindingsOn(headerLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is 1 << 2, the bit just past the two local field bits.
            dirtyFlags = 4;
        }
        // Both children are invalidated before requestRebind, so the scheduled pass finds them
        // dirty as well.
        titleLayout.invalidateAll();
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
