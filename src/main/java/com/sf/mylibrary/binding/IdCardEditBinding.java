/*
 * Concrete binding for a layout with two included layouts, a title bar and a bottom bar, and
 * eleven views of its own. The public constructor maps the tree into a 14-slot array; the private
 * one casts each slot into BaseAddressEditBinding's fields, keeps the root LinearLayout itself,
 * and calls invalidateAll(). After that the binding methods treat this object and both nested
 * bindings as one unit for invalidating, executing and checking pending work.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.sf.mylibrary.R;

public class IdCardEditBinding extends BaseAddressEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 matches the slot count passed to mapBindings, covering slots 0 to 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Both includes are children of slot 0; layout_title's binding goes to slot 1 and
        // layout_bottom_one's to slot 2.
        sIncludes.setIncludes(
                0
                , new String[] {"layout_title", "layout_bottom_one"}
                , new int[] {1, 2}
                , new int[] {R.layout.layout_title, R.layout.layout_bottom_one});
        // Slots 3 to 13 hold the eleven plain views, which together with slots 0 to 2 fill all 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvInputType, 3);
        sViewsWithIds.put(R.id.tvPhotoType, 4);
        sViewsWithIds.put(R.id.tvTypeMsg, 5);
        sViewsWithIds.put(R.id.llInputTypeView, 6);
        sViewsWithIds.put(R.id.etName, 7);
        sViewsWithIds.put(R.id.etIdCard, 8);
        sViewsWithIds.put(R.id.llPhotoTypeView, 9);
        sViewsWithIds.put(R.id.ivIdCardFront, 10);
        sViewsWithIds.put(R.id.ivIdCardBehind, 11);
        sViewsWithIds.put(R.id.ccvReadStatus, 12);
        sViewsWithIds.put(R.id.tvPrivacyClause, 13);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * All bits are set, so hasPendingBindings() stays true until executeBindings() first runs.
     */
    private long mDirtyFlags = -1L;

    public IdCardEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    // clears the dirty flags, then runs the included layouts' bindings
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Running layoutTitle before layoutBottomOne matches the order hasPendingBindings() and
        // invalidateAll() use; the mDirtyFlags reset comes first, so a concurrent invalidation
        // after it is kept.
        executeBindingsOn(layoutTitle);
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
        // After executeBindings() clears mDirtyFlags, a later invalidation of just one nested
        // binding still makes this return true through these checks.
        if (layoutTitle.hasPendingBindings()) {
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
            mDirtyFlags = 4;
        }
        // Both included bindings are dereferenced here, so invalidateAll() must not run before the super
        // constructor has assigned them.
        layoutTitle.invalidateAll();
        layoutBottomOne.invalidateAll();
        requestRebind();
    }

    private IdCardEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The cast of slot 1 to TitleBarBinding2 must match the binding type created for the
        // layout_title include, or construction throws ClassCastException.
        super(bindingComponent, root, 2,
                (LayoutTextBindingBase) bindings[2]
                , (com.sf.business.utils.view.CustomCheckView) bindings[12]
                , (android.widget.EditText) bindings[8]
                    , (android.widget.EditText) bindings[7]
                    , (android.widget.ImageView) bindings[11]
                    , (android.widget.ImageView) bindings[10]
                    , (android.widget.LinearLayout) bindings[6]
                    , (android.widget.RelativeLayout) bindings[9]
                    , (TitleBarBinding2) bindings[1]
                    , (android.widget.TextView) bindings[3]
                    , (android.widget.TextView) bindings[4]
                    , (android.widget.TextView) bindings[13]
                    , (android.widget.TextView) bindings[5]
        );
        // Slot 0 is the root LinearLayout; it is kept here rather than in the base, and its tag is
        // cleared before setRootTag stores this binding on root.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
