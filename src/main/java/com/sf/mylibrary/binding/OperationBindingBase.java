/*
 * Keeps final references to the views of a list item: a CustomButtonView, an operation container,
 * a nested BaseExpressItemBinding, a divider, a detail container and seven text buttons. The
 * nested binding is registered as contained in the constructor, so it works as part of this
 * binding rather than on its own.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.CustomButtonView;

/**
 * Public views of the adapter_dispatch_manager_list layout, as its binding passes them in.
 */
public abstract class OperationBindingBase extends ViewDataBinding {

    public final CustomButtonView smsNoticeView;
    public final RelativeLayout operationLayout;
    /**
     * Not a view but the binding of an included layout; its views are reached through it.
     */
    public final BaseExpressItemBinding content;
    public final View dividerView;
    public final LinearLayout detailLayout;
    public final TextView exceptionButton;
    public final TextView cashPayButton;
    public final TextView collectButton;
    public final TextView nonCashPayButton;
    public final TextView removeButton;
    public final TextView outWarehouseButton;
    public final TextView photoOutWarehouseButton;

    /**
     * Arguments follow the field order, with the included binding third, between operationLayout
     * and dividerView.
     */
    protected OperationBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            CustomButtonView smsNoticeView,
            RelativeLayout operationLayout,
            BaseExpressItemBinding content,
            View dividerView,
            LinearLayout detailLayout,
            TextView exceptionButton,
            TextView cashPayButton,
            TextView collectButton,
            TextView nonCashPayButton,
            TextView removeButton,
            TextView outWarehouseButton,
            TextView photoOutWarehouseButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.smsNoticeView = smsNoticeView;
        this.operationLayout = operationLayout;
        this.content = content;
        // setContainedBinding makes this binding the container of the included one, so a rebind
        // the included binding requests is passed up to this binding; it runs after the assignment
        // because it passes the field.
        setContainedBinding(this.content);
        this.dividerView = dividerView;
        this.detailLayout = detailLayout;
        this.exceptionButton = exceptionButton;
        this.cashPayButton = cashPayButton;
        this.collectButton = collectButton;
        this.nonCashPayButton = nonCashPayButton;
        this.removeButton = removeButton;
        this.outWarehouseButton = outWarehouseButton;
        this.photoOutWarehouseButton = photoOutWarehouseButton;
    }
}
