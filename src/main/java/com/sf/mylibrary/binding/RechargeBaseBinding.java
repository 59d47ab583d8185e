/*
 * Gives callers the recharge screen's confirm button, amount list, tab bar and two amount
 * TextViews as public final fields. The constructor takes seven views from the subclass in a fixed
 * parameter order. It stores the five exposed ones after the parent ViewDataBinding is initialised
 * with the component, root and field count.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.business.utils.view.TabBarView;

public abstract class RechargeBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final RecyclerView rlvRechargeMoneyList;

    @NonNull
    public final TabBarView tabBarView;

    @NonNull
    public final TextView tvPayMoney;

    @NonNull
    public final TextView tvSmsAmount;

    protected RechargeBaseBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        Button btnConfirm,
        LinearLayout llBottomView,
        RecyclerView rlvRechargeMoneyList,
        TabBarView tabBarView,
        TextView tvHint,
        TextView tvPayMoney,
        TextView tvSmsAmount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.rlvRechargeMoneyList = rlvRechargeMoneyList;
        this.tabBarView = tabBarView;
        this.tvPayMoney = tvPayMoney;
        this.tvSmsAmount = tvSmsAmount;
    }
}
