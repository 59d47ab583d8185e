/*
 * Abstract ViewDataBinding base that exposes two included child bindings, bottomTwoLayout and
 * titleLayout, as public final fields. It also exposes two RelativeLayouts, a RecyclerView and two
 * TextViews. The constructor assigns every field once and calls setContainedBinding right after
 * storing each child binding, registering it with this parent; the plain views get no such call.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class StockTakingItemsBindingBase extends ViewDataBinding {

    public final BaseConfirmDialogBinding bottomTwoLayout;
    public final RelativeLayout tabOne;
    public final RelativeLayout tabTwo;
    public final RecyclerView itemList;
    public final TitleBarBinding2 titleLayout;
    public final TextView cancelText;
    public final TextView confirmText;

    protected StockTakingItemsBindingBase(Object _bindingComponent,
                                          View _root,
                                          int _localFieldCount,
                                          BaseConfirmDialogBinding bottomTwoLayout,
                                          RelativeLayout tabOne,
                                          RelativeLayout tabTwo,
                                          RecyclerView itemList,
                                          TitleBarBinding2 titleLayout,
                                          TextView cancelText,
                                          TextView confirmText) {
        // super must come first, so the fields and child registrations follow ViewDataBinding's
        // own setup with the root view.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomTwoLayout = bottomTwoLayout;
        setContainedBinding(this.bottomTwoLayout);
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.itemList = itemList;
        this.titleLayout = titleLayout;
        setContainedBinding(this.titleLayout);
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }
}
