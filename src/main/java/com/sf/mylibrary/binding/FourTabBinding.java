/*
 * Binds a layout of five tab groups into a 21-slot array. Each group is a RelativeLayout holding a
 * number, a text and an icon view. There are no included layouts, so includedLayouts stays null.
 * The private constructor casts every slot, including the root, and passes them to
 * ContactInfoBinding, since this class keeps no root field of its own. With no child bindings,
 * executeBindings, hasPendingBindings and invalidateAll touch only the dirtyFlags word, each under
 * the instance monitor.
 */
package com.sf.mylibrary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sf.mylibrary.R;

public class FourTabBinding extends ContactInfoBinding {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Slots run in groups of four per tab, in the order One, Two, Five, Three, Four rather
        // than by name. For example, tab Five uses slots 9 to 12 and tab Four uses 17 to 20. Slot
        // 20 is the highest index and fits the size of 21 given to mapBindings.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rlTabOne, 1);
        viewIdMap.put(R.id.tvNumberOne, 2);
        viewIdMap.put(R.id.tvTextOne, 3);
        viewIdMap.put(R.id.tvIconOne, 4);
        viewIdMap.put(R.id.rlTabTwo, 5);
        viewIdMap.put(R.id.tvNumberTwo, 6);
        viewIdMap.put(R.id.tvTextTwo, 7);
        viewIdMap.put(R.id.tvIconTwo, 8);
        viewIdMap.put(R.id.rlTabFive, 9);
        viewIdMap.put(R.id.tvNumberFive, 10);
        viewIdMap.put(R.id.tvTextFive, 11);
        viewIdMap.put(R.id.tvIconFive, 12);
        viewIdMap.put(R.id.rlTabThree, 13);
        viewIdMap.put(R.id.tvNumberThree, 14);
        viewIdMap.put(R.id.tvTextThree, 15);
        viewIdMap.put(R.id.tvIconThree, 16);
        viewIdMap.put(R.id.rlTabFour, 17);
        viewIdMap.put(R.id.tvNumberFour, 18);
        viewIdMap.put(R.id.tvTextFour, 19);
        viewIdMap.put(R.id.tvIconFour, 20);
    }

    /**
     * -1L sets every bit, so a pending pass is reported from construction onward.
     */
    private long dirtyFlags = -1L;

    public FourTabBinding(
            DataBindingComponent bindingComponent, View view) {
        this(
                bindingComponent,
                view,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        view,
                        21,
                        includedLayouts,
                        viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the word is the whole pass; no expressions or child bindings are evaluated.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1L is 1L << 0, because the constructor declares zero local fields.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private FourTabBinding(DataBindingComponent bindingComponent,
                           View view,
                           Object[] bindings) {
        // Arguments are grouped by type, not by slot. The root (slot 0) goes first as a
        // LinearLayout, then the containers 9, 17, 1, 13 and 5. Next come the icon views 12, 20,
        // 4, 16 and 8 as plain View, then the number and text views.
        super(bindingComponent,
                view,
                0,
                (LinearLayout) bindings[0],
                (RelativeLayout) bindings[9],
                (RelativeLayout) bindings[17],
                (RelativeLayout) bindings[1],
                (RelativeLayout) bindings[13],
                (RelativeLayout) bindings[5],
                (View) bindings[12],
                (View) bindings[20],
                (View) bindings[4],
                (View) bindings[16],
                (View) bindings[8],
                (TextView) bindings[10],
                (TextView) bindings[18],
                (TextView) bindings[2],
                (TextView) bindings[14],
                (TextView) bindings[6],
                (TextView) bindings[11],
                (TextView) bindings[19],
                (TextView) bindings[3],
                (TextView) bindings[15],
                (TextView) bindings[7]);
        // Clears the tag left from mapping on the inherited panelRoot view; setRootTag then
        // records this binding on the root view passed in.
        panelRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
