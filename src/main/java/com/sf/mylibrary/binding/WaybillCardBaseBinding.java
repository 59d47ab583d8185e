/*
 * Abstract base for a waybill card binding that exposes a company icon ImageView, a card
 * LinearLayout and two included bindings stored as headLayout and listInfo.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class WaybillCardBaseBinding extends ViewDataBinding {
    public final LayoutDispatchTaskContentBinding headLayout;
    public final ImageView ivCompanyIcon;
    public final LayoutTransferOperationViewBinding listInfo;
    public final LinearLayout llCardView;

    protected WaybillCardBaseBinding(Object component, View view, int i, ImageView imageView, LayoutDispatchTaskContentBinding layoutDispatchTaskContentBinding, LayoutTransferOperationViewBinding layoutTransferOperationViewBinding, LinearLayout linearLayout) {
        super(component, view, i);
        this.ivCompanyIcon = imageView;
        this.headLayout = layoutDispatchTaskContentBinding;
        // Each included binding is registered as contained right after it is stored, so rebind
        // requests from either child are forwarded to this card binding.
        setContainedBinding(layoutDispatchTaskContentBinding);
        this.listInfo = layoutTransferOperationViewBinding;
        setContainedBinding(layoutTransferOperationViewBinding);
        this.llCardView = linearLayout;
    }
}
