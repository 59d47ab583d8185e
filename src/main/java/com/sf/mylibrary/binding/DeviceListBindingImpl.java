/*
 * Binds a LinearLayout page that includes a title layout and a one-button bottom layout, along
 * with a message TextView and a ListView. The constructor maps five view slots, passes the
 * included bindings and views to ListBindingBase and invalidates everything. After that, each
 * binding pass, pending check and invalidation is forwarded from this binding to the two included
 * bindings, titleLayout first and headerLayout second.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class DeviceListBindingImpl extends ListBindingBase {

    private static final ViewDataBinding.IncludedLayouts bindingList;
    private static final SparseIntArray viewIdMap;
    static {
        bindingList = new ViewDataBinding.IncludedLayouts(5);
        // Both includes hang off slot 0, the root: layout_title fills slot 1 and layout_bottom_one
        // fills slot 2. The two plain ids then take slots 3 and 4, giving the 5 slots passed to
        // mapBindings.
        bindingList.setIncludes(0, new String[]{"layout_title", "layout_bottom_one"},
                new int[]{1, 2},
                new int[]{R.layout.layout_title, R.layout.layout_bottom_one});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvMessage, 3);
        viewIdMap.put(R.id.llDeviceList, 4);
    }
    private final LinearLayout llRoot;

    private long dirtyFlags = -1;
    public DeviceListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, bindingList, viewIdMap));
    }
    private DeviceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 2 matches the two included bindings. bindings[2], the
        // layout_bottom_one include, goes in as the LayoutTextBindingBase, and bindings[1], the
        // layout_title include, goes in as the TitleBarBinding2.
        super(bindingComponent, root, 2
                , (com.sf.mylibrary.binding.LayoutTextBindingBase) bindings[2]
                , (android.widget.ListView) bindings[4]
                , (com.sf.mylibrary.binding.TitleBarBinding2) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(titleLayout);
        ViewDataBinding.executeBindingsOn(headerLayout);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts, so a rebind is still reported after this
        // binding's own flag has been cleared.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is bit 2, one above the two local fields. Any non-zero value keeps
            // hasPendingBindings true until executeBindings resets it.
            dirtyFlags = 0x4L;
        }
        titleLayout.invalidateAll();
        headerLayout.invalidateAll();
        requestRebind();
    }

}
