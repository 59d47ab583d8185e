/*
 * Exposes the express info screen's views as public final fields, including custom item views, a
 * tab bar and a nested HeaderLayoutBinding. The subclass resolves each view and passes it in, and
 * the constructor stores the views it exposes. It also registers the nested binding as contained,
 * so the parent ViewDataBinding knows about the included layout.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.CustomItemView;
import com.sf.business.utils.view.TabBarView;

public abstract class ExpressInfoBaseBinding extends ViewDataBinding {
    @NonNull
    public final HeaderLayoutBinding bottomLayout;

    @NonNull
    public final CustomItemView createDateItem;

    @NonNull
    public final CustomItemView nameItem;

    @NonNull
    public final CustomItemView takeCodeItem;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView ivCall;

    @NonNull
    public final ImageView ivExpressIcon;

    @NonNull
    public final TabBarView tabBarView;

    @NonNull
    public final TextView tvExpressName;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvWaybill;

    protected ExpressInfoBaseBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        HeaderLayoutBinding bottomLayout,
        CustomItemView createDateItem,
        CustomItemView nameItem,
        CustomItemView takeCodeItem,
        EditText etPhone,
        ImageView ivCall,
        ImageView ivExpressIcon,
        TabBarView tabBarView,
        TextView tvAddress,
        TextView tvExpressName,
        TextView tvStatus,
        TextView tvWantedCodeState,
        TextView tvWaybill
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        // Records this binding as the parent of the included one. The subclass then drives the
        // include explicitly through executeBindingsOn, hasPendingBindings and invalidateAll.
        setContainedBinding(this.bottomLayout);
        this.createDateItem = createDateItem;
        this.nameItem = nameItem;
        this.takeCodeItem = takeCodeItem;
        this.etPhone = etPhone;
        this.ivCall = ivCall;
        this.ivExpressIcon = ivExpressIcon;
        this.tabBarView = tabBarView;
        this.tvExpressName = tvExpressName;
        this.tvStatus = tvStatus;
        this.tvWaybill = tvWaybill;
    }
}
