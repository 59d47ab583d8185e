/*
 * Base for the bank card item binding. Its constructor receives four views located by the subclass
 * and keeps the delete container as a public final field for callers.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BankCardBaseBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlDelete;

    protected BankCardBaseBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        ImageView ivBankIcon,
        RelativeLayout llRootView,
        RelativeLayout rlDelete,
        TextView tvCardNum
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlDelete = rlDelete;
    }
}
