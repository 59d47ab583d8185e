/*
 * Binds the sign-and-pay layout: a root LinearLayout holding a title include, a bottom-two include
 * and eleven views found by id. One mapBindings walk fills fourteen slots, and the private
 * constructor passes them to the superclass with the two includes first. The class then keeps a
 * dirty flag in step with the inherited titleLayout and bottomLayout bindings. invalidateAll
 * dirties all three, executeBindings clears the flag and runs both includes, and
 * hasPendingBindings reports true until none is dirty.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

/**
 * Binding for the activity_sign_pay layout: slot 0 is the root, the included layouts come next, then the views by id.
 */
public class ActivitySignPayBinding extends SignPayBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_INDEXES;

    static {
        // Fourteen slots: the root at 0, the includes at 1 and 2, then the ids at 3 to 13.
        INCLUDES = new ViewDataBinding.IncludedLayouts(14);
        INCLUDES.setIncludes(0, new String[] {"layout_title", "layout_bottom_two"}, new int[] {1, 2},
                new int[] {R.layout.layout_title, R.layout.layout_bottom_two});
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.etCardNumber, 3);
        VIEW_INDEXES.put(R.id.ivCompanyLogo, 4);
        VIEW_INDEXES.put(R.id.ivQrCode, 5);
        VIEW_INDEXES.put(R.id.llMonthCard, 6);
        VIEW_INDEXES.put(R.id.llPayType, 7);
        VIEW_INDEXES.put(R.id.llQrCode, 8);
        VIEW_INDEXES.put(R.id.tabFreight, 9);
        VIEW_INDEXES.put(R.id.tabMonthCard, 10);
        VIEW_INDEXES.put(R.id.tvAmount, 11);
        VIEW_INDEXES.put(R.id.tvPayTitle, 12);
        VIEW_INDEXES.put(R.id.tvWaybill, 13);
    }

    private final LinearLayout rootView;

    private long dirtyFlags = -1;

    public ActivitySignPayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_INDEXES));
    }

    private ActivitySignPayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the bottom-two include typed as BaseConfirmDialogBinding, goes first, then the
        // title include from slot 1; the id-mapped views follow in slot order 3 to 13, each cast
        // to the view type the superclass expects.
        super(bindingComponent, root, 2
                , (BaseConfirmDialogBinding) bindings[2]
                , (TitleBarBinding2) bindings[1]
                , (EditText) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]);
        rootView = (LinearLayout) bindings[0];
        rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the includes run, so a new invalidation made while they
            // execute is kept.
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(titleLayout);
        ViewDataBinding.executeBindingsOn(bottomLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is 1 << 2, one bit past the two local fields.
            dirtyFlags = 0x4;
        }
        titleLayout.invalidateAll();
        bottomLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Own flag first, then the title include, then the bottom include; the first dirty one
        // ends the check.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (bottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
