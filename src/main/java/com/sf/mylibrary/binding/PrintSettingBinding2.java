/*
 * Concrete data binding for a settings screen with a title bar, seven selectable rows each holding
 * a check icon, a send-method row, a custom check item, and confirm and save buttons. All 24 child
 * views are found by id into a 25-slot array with the RelativeLayout root at 0. The constructor
 * passes them to the base in a fixed order and invalidates, and with no includes or observed
 * fields only the dirty flag tracks pending work.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.CustomCheckItemView;
import com.sf.mylibrary.R;

public class PrintSettingBinding2 extends BasePrintSettingBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_INDEXES;

    static {
        // Includes are null, so every slot besides the root comes from VIEW_INDEXES.
        INCLUDES = null;
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.titleView, 1);
        VIEW_INDEXES.put(R.id.ivBack, 2);
        VIEW_INDEXES.put(R.id.tvTitle1, 3);
        VIEW_INDEXES.put(R.id.tvTitle2, 4);
        VIEW_INDEXES.put(R.id.rlNoticeMethod, 5);
        // Rows and their check icons alternate in slot numbers: row 1 is slot 6 with its icon at
        // 7, row 2 is 8 with 9, and so on up to row 4 at 12 and 13. Rows 5 to 7 resume at 17.
        VIEW_INDEXES.put(R.id.rlLayout1, 6);
        VIEW_INDEXES.put(R.id.ivCheck1, 7);
        VIEW_INDEXES.put(R.id.rlLayout2, 8);
        VIEW_INDEXES.put(R.id.ivCheck2, 9);
        VIEW_INDEXES.put(R.id.rlLayout3, 10);
        VIEW_INDEXES.put(R.id.ivCheck3, 11);
        VIEW_INDEXES.put(R.id.rlLayout4, 12);
        VIEW_INDEXES.put(R.id.ivCheck4, 13);
        VIEW_INDEXES.put(R.id.btnConfirm, 14);
        VIEW_INDEXES.put(R.id.llSendLayout, 15);
        VIEW_INDEXES.put(R.id.customSendBt4, 16);
        VIEW_INDEXES.put(R.id.rlLayout5, 17);
        VIEW_INDEXES.put(R.id.ivCheck5, 18);
        VIEW_INDEXES.put(R.id.rlLayout6, 19);
        VIEW_INDEXES.put(R.id.ivCheck6, 20);
        VIEW_INDEXES.put(R.id.rlLayout7, 21);
        VIEW_INDEXES.put(R.id.ivCheck7, 22);
        VIEW_INDEXES.put(R.id.tvSendTimeSet, 23);
        VIEW_INDEXES.put(R.id.btnSave, 24);
    }

    private long dirtyFlags = -1;
    
    public PrintSettingBinding2(DataBindingComponent bindingComponent, View root) {
        // 25 equals the root plus the 24 ids registered above; adding an id requires raising this
        // count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, INCLUDES, VIEW_INDEXES));
    }

    private final RelativeLayout rootView;

    private PrintSettingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base expects the buttons first (slots 14 and 24), then the check item, the eight
        // images and the layouts. Each cast must match the view class declared in the layout; for
        // example, slot 6 (rlLayout1) must be a LinearLayout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (Button) bindings[14], (Button) bindings[24], (CustomCheckItemView) bindings[16], (ImageView) bindings[2], (ImageView) bindings[7], (ImageView) bindings[9], (ImageView) bindings[11], (ImageView) bindings[13], (ImageView) bindings[18], (ImageView) bindings[20], (ImageView) bindings[22], (LinearLayout) bindings[15], (LinearLayout) bindings[6], (LinearLayout) bindings[8], (LinearLayout) bindings[10], (LinearLayout) bindings[12], (LinearLayout) bindings[17], (LinearLayout) bindings[19], (LinearLayout) bindings[21], (RelativeLayout) bindings[5], (LinearLayout) bindings[1], (TextView) bindings[23], (TextView) bindings[3], (TextView) bindings[4]);
        rootView = (RelativeLayout) bindings[0];
        rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit in use, since nothing is observed.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
