/*
 * Binds a RelativeLayout page, made of a tab row, five included sub-layouts and a batch-select
 * bar, into SendGoodsBindingBase. The constructor maps 17 view slots from the include table and
 * the id map and passes them in the superclass's parameter order. It then clears the lookup tags
 * on the three container views and invalidates everything. From then on executeBindings,
 * hasPendingBindings and invalidateAll cover this binding and the five included bindings, always
 * in the order titleBar, deliveryPanel, outboundPanel, listLayout, bottomActions.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class DispatchBindingImpl extends SendGoodsBindingBase {

    private static final ViewDataBinding.IncludedLayouts bindingList;
    private static final SparseIntArray viewIdMap;
    static {
        // Includes are keyed by the slot of their parent view. Slot 0 (the root) holds the title
        // and two tab layouts in slots 3 to 5, slot 1 (llTabs) holds the refresh list in slot 6,
        // and slot 2 holds the option layout in slot 7. Plain ids take slots 8 to 16.
        bindingList = new ViewDataBinding.IncludedLayouts(17);
        bindingList.setIncludes(0, new String[]{"layout_title_blue", "layout_dispatch_tab", "layout_dispatch_tab_new"},
                new int[]{3, 4, 5},
                new int[]{R.layout.layout_title_blue, R.layout.layout_dispatch_tab, R.layout.layout_dispatch_tab_new});
        bindingList.setIncludes(1, new String[]{"layout_refresh_list"},
                new int[]{6},
                new int[]{R.layout.layout_refresh_list});
        bindingList.setIncludes(2, new String[]{"layout_dispatch_bottom_option"},
                new int[]{7},
                new int[]{R.layout.layout_dispatch_bottom_option});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvMyTab, 8);
        viewIdMap.put(R.id.tvAgentTab, 9);
        viewIdMap.put(R.id.tvScreenTab, 10);
        viewIdMap.put(R.id.tvBatchSelectTab, 11);
        viewIdMap.put(R.id.rlAllSelect, 12);
        viewIdMap.put(R.id.ivAllSelect, 13);
        viewIdMap.put(R.id.tvAllSelect, 14);
        viewIdMap.put(R.id.tvComplete, 15);
        viewIdMap.put(R.id.tvSelectNumber, 16);
    }
    private final RelativeLayout rlRoot;
    private final LinearLayout llTabs;

    private long dirtyFlags = -1;
    public DispatchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 is the highest slot index, 16 for tvSelectNumber, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, bindingList, viewIdMap));
    }
    private DispatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 gives one field per included binding. Arguments follow the
        // superclass parameter order, not slot order, and each cast must match the view or binding
        // actually found at that slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 5
                , (com.sf.mylibrary.binding.ExpressActionsBinding) bindings[7]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.LinearLayout) bindings[2]
                , (com.sf.mylibrary.binding.RefreshListBaseBinding) bindings[6]
                , (android.widget.RelativeLayout) bindings[12]
                , (com.sf.mylibrary.binding.ContactInfoBinding) bindings[4]
                , (com.sf.mylibrary.binding.DispatchTabNewBinding) bindings[5]
                , (com.sf.mylibrary.binding.BaseBackTitleBarBinding) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[16]
        );
        // bottomBar, rlRoot and llTabs each carried a tag that mapBindings used to locate them.
        // The tags are cleared here once the slots are filled.
        this.bottomBar.setTag(null);
        this.rlRoot = (android.widget.RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.llTabs = (android.widget.LinearLayout) bindings[1];
        this.llTabs.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // With no variables of its own there is nothing else to evaluate, so the pass just resets
        // the flag and runs each include.
        ViewDataBinding.executeBindingsOn(titleBar);
        ViewDataBinding.executeBindingsOn(deliveryPanel);
        ViewDataBinding.executeBindingsOn(outboundPanel);
        ViewDataBinding.executeBindingsOn(listLayout);
        ViewDataBinding.executeBindingsOn(bottomActions);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The checks stop at the first include that reports pending work, so later includes are
        // not queried.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (deliveryPanel.hasPendingBindings()) {
            return true;
        }
        if (outboundPanel.hasPendingBindings()) {
            return true;
        }
        if (listLayout.hasPendingBindings()) {
            return true;
        }
        if (bottomActions.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is bit 5, just above the five local fields (1 << 5). requestRebind comes last,
            // after this flag and every child's flags are set.
            dirtyFlags = 0x20L;
        }
        titleBar.invalidateAll();
        deliveryPanel.invalidateAll();
        outboundPanel.invalidateAll();
        listLayout.invalidateAll();
        bottomActions.invalidateAll();
        requestRebind();
    }

}
