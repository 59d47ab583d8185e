/*
 * Binds a tab-and-size selection panel on a LinearLayout root. It has a TabBarView, a top bar
 * LinearLayout with three CustomTopBarView tabs, a Guideline, six ImageViews, three size TextViews
 * and a save Button, and no variables or included layouts. The constructor maps 16 ids to slots 1
 * to 16, then passes the views to the base class in the order of its parameters, which differs
 * from slot order. The root is held here. One dirty-flag word, handled under the instance lock,
 * tracks whether a pass is owed.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class TabSizeSelectBinding extends BaseTabSizeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run 1 to 16 in the listed order; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabBarView, 1);
        sViewsWithIds.put(R.id.llTopBarView, 2);
        // tvTab1, tvTab2 and tvTab3 (slots 3 to 5) are later cast to CustomTopBarView, not
        // TextView, so the layout must declare them with that type.
        sViewsWithIds.put(R.id.tvTab1, 3);
        sViewsWithIds.put(R.id.tvTab2, 4);
        sViewsWithIds.put(R.id.tvTab3, 5);
        sViewsWithIds.put(R.id.iv_select, 6);
        sViewsWithIds.put(R.id.iv_select1, 7);
        sViewsWithIds.put(R.id.iv_select2, 8);
        sViewsWithIds.put(R.id.guideline34, 9);
        sViewsWithIds.put(R.id.iv_4030, 10);
        sViewsWithIds.put(R.id.iv_5030, 11);
        sViewsWithIds.put(R.id.iv_6040, 12);
        sViewsWithIds.put(R.id.tvSize, 13);
        sViewsWithIds.put(R.id.tvSize1, 14);
        sViewsWithIds.put(R.id.tvSize2, 15);
        sViewsWithIds.put(R.id.btnSave, 16);
    }

    /**
     * Root stored here from slot 0; the base class has no field for it.
     */
    private final LinearLayout rootLayout;

    /**
     * All bits set, so a new binding reports pending work.
     */
    private long mDirtyFlags = -1L;

    public TabSizeSelectBinding(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        // 17 slots: the root plus the 16 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private TabSizeSelectBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Argument order follows the base signature: slot 16 (btnSave, a Button) first and slot 9
        // (a Guideline) second, while the CustomTopBarView tabs (slots 3 to 5) come last.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[16]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[2]
                , (com.sf.business.utils.view.TabBarView) bindings[1]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (com.sf.business.utils.view.CustomTopBarView) bindings[3]
                , (com.sf.business.utils.view.CustomTopBarView) bindings[4]
                , (com.sf.business.utils.view.CustomTopBarView) bindings[5]
        );
        // Taken from slot 0 before its tag is cleared.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the root so setRootTag can attach this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is the binding's only dirty state.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No variables to apply; the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
