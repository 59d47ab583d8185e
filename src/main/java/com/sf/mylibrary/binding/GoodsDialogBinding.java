/*
 * Concrete binding for a dialog layout with its own views plus two included layouts, a title bar
 * and a bottom bar. The public constructor maps the tree into 10 slots, and the private one casts
 * them into the base fields and calls invalidateAll(). Invalidation and execution then run on this
 * object and on both nested bindings, and pending work in either child counts as pending here.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.sf.mylibrary.R;

public class GoodsDialogBinding extends BaseGoodsDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 10 matches the slot count passed to mapBindings, covering slots 0 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Both includes sit directly under slot 0, the root, and their bindings land in slots 1
        // and 2 in the order the names are listed.
        sIncludes.setIncludes(
                0
                , new String[] {"dialog_title_close", "layout_bottom_one"}
                , new int[] {1, 2}
                , new int[] {R.layout.dialog_title_close, R.layout.layout_bottom_one});
        // Slots 3 to 9 complete the 10-slot array together with the root and both includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvGoodsTypeTag, 3);
        sViewsWithIds.put(R.id.tvContrabandGoods, 4);
        sViewsWithIds.put(R.id.viewLine2, 5);
        sViewsWithIds.put(R.id.llGoodsTypeList, 6);
        sViewsWithIds.put(R.id.tvGoodsWeightTag, 7);
        sViewsWithIds.put(R.id.cpvGoodsNumber, 8);
        sViewsWithIds.put(R.id.tvRemarks, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public GoodsDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    // clears the dirty flags, then runs the included layouts' bindings
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The flag is cleared under the lock before the children run, so an invalidateAll() that
        // lands during this pass sets it again and is not lost.
        executeBindingsOn(dialogTitleClose);
        executeBindingsOn(layoutBottomOne);
    }

    // true while this binding or an included layout has pending work
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dialogTitleClose.hasPendingBindings()) {
            return true;
        }
        if (layoutBottomOne.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // marks everything dirty, including the included layouts, and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 sets bit 2 and leaves bits 0 and 1 clear; hasPendingBindings() only tests for
            // nonzero, so any set bit counts.
            mDirtyFlags = 4;
        }
        // Both included bindings must already be assigned, and the super constructor does that
        // before the constructor calls invalidateAll().
        dialogTitleClose.invalidateAll();
        layoutBottomOne.invalidateAll();
        requestRebind();
    }

    private GoodsDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Argument order follows the base constructor, not slot order: slot 2 goes first as
        // layoutBottomOne, slot 8 as cpvGoodsNumber and slot 1 as dialogTitleClose; the 2 is the
        // count of nested bindings.
        super(bindingComponent, root, 2,
                (LayoutTextBindingBase) bindings[2]
                , (com.sf.business.utils.view.CustomNumberOperationView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                    , (BaseTitleBarBinding) bindings[1]
                    , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (View) bindings[5]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
