/*
 * Concrete binding for a form layout with a tab bar, hint text, four item rows and a confirm
 * button under a root LinearLayout. The public constructor maps an 8-slot array; the private one
 * casts slots 1 to 7 into BasePersonInfoBinding's fields, keeps slot 0 as rootLayout, and calls
 * invalidateAll(), which sets the flag to 1 and requests a rebind that later resets it to 0.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.sf.mylibrary.R;

public class PersonInfoBinding extends BasePersonInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 1 to 7; the size 8 passed to mapBindings adds slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabBarView, 1);
        sViewsWithIds.put(R.id.tvHint, 2);
        sViewsWithIds.put(R.id.civName, 3);
        sViewsWithIds.put(R.id.civPhoneNumber, 4);
        sViewsWithIds.put(R.id.civIdCard, 5);
        sViewsWithIds.put(R.id.civAddress, 6);
        sViewsWithIds.put(R.id.btnConfirm, 7);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * All bits are set, so hasPendingBindings() stays true until executeBindings() first runs.
     */
    private long mDirtyFlags = -1L;

    public PersonInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    // clears the dirty flags
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // true while any dirty flag is set
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks everything dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private PersonInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slots go in the base's parameter order, so the list starts with btnConfirm from slot 7
        // and ends with tvHint from slot 2.
        super(bindingComponent, root, 0,
                (android.widget.Button) bindings[7]
                , (com.sf.business.utils.view.CustomItemView) bindings[6]
                , (com.sf.business.utils.view.CustomItemView) bindings[5]
                    , (com.sf.business.utils.view.CustomItemView) bindings[3]
                    , (com.sf.business.utils.view.CustomItemView) bindings[4]
                    , (com.sf.business.utils.view.TabBarView) bindings[1]
                    , (android.widget.TextView) bindings[2]
        );
        // Clearing the root's tag comes before setRootTag, which stores this binding on root so it
        // can be looked up from the view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
