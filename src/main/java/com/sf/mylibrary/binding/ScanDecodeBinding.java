/*
 * Binds a screen whose root holds one included bottom layout and eight views found by id. One
 * mapBindings walk fills ten slots, and the private constructor passes nine of them to the base
 * class in its parameter order. The state methods forward to the child binding, so a rebind of
 * this screen also refreshes the included layout.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.business.utils.view.CustomCheckItemView;
import com.sf.business.utils.view.CustomItemView;
import com.sf.mylibrary.R;

//自动生成的类
public class ScanDecodeBinding extends AddressFormBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        // Index 0 means the root itself hosts the include, whose binding goes into slot 1.
        includedLayouts.setIncludes(0,
                new String[]{"layout_bottom_one"},
                new int[]{1},
                new int[]{R.layout.layout_bottom_one});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rlDecode, 2);
        viewIdMap.put(R.id.ivSwitchMeanwhileDecode, 3);
        viewIdMap.put(R.id.civScanned, 4);
        viewIdMap.put(R.id.llNextPoint, 5);
        viewIdMap.put(R.id.atvNextPoint, 6);
        viewIdMap.put(R.id.customTransferSavePic, 7);
        viewIdMap.put(R.id.viewLine, 8);
        // The ids use slots 2 to 9, so with the root and the include the walk needs ten slots.
        viewIdMap.put(R.id.rlvList, 9);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public ScanDecodeBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    private ScanDecodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single include. The slot order 6, 1, 4, 7, 3, 5, 2, 9, 8 follows the
        // base constructor's parameters.
        super(bindingComponent, root, 1
                , (AutoCompleteTextView) bindings[6]
                , (LayoutTextBindingBase) bindings[1]
                , (CustomItemView) bindings[4]
                , (CustomCheckItemView) bindings[7]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[5]
                , (RelativeLayout) bindings[2]
                , (RecyclerView) bindings[9]
                , (View) bindings[8]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // 做下数据绑定
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // The child is asked after this binding's lock is released, and any pending work in the
        // child counts as pending here.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With one include, the dirty bit is 0x2.
            dirtyFlags = 0x2L;
        }
        contentBinding.invalidateAll();

        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs the child's pending bindings as part of this same pass.
        ViewDataBinding.executeBindingsOn(contentBinding);
    }
}
