/*
 * Abstract ViewDataBinding base that exposes five views of a record row as public final fields:
 * ivCompanyIcon, llContentView, tvName, tvTime and tvMoney. The constructor forwards the binding
 * component, root view and local-field count to ViewDataBinding before assigning each field once.
 * Subclasses must therefore pass every view when they are built. There are no child bindings to
 * register.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WithdrawRecordBindingBase extends ViewDataBinding {

    public final ImageView ivCompanyIcon;
    public final LinearLayout llContentView;
    public final TextView tvName;
    public final TextView tvTime;
    public final TextView tvMoney;

    protected WithdrawRecordBindingBase(Object _bindingComponent,
                                        View _root,
                                        int _localFieldCount,
                                        ImageView ivCompanyIcon,
                                        LinearLayout llContentView,
                                        TextView tvName,
                                        TextView tvTime,
                                        TextView tvMoney) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCompanyIcon = ivCompanyIcon;
        this.llContentView = llContentView;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvMoney = tvMoney;
    }
}
