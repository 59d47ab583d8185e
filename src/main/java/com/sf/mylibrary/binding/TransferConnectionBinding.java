/*
 * Holds the views of one adapter_transfer_connection row as final public fields, filled by the
 * constructor from the views a subclass passes in. None of them is an included layout, so no
 * contained binding is registered.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Public views of the adapter_transfer_connection layout, as its binding passes them in.
 */
public abstract class TransferConnectionBinding extends ViewDataBinding {

    public final ImageView modifyView;
    public final ImageView ivExpressIcon;
    public final ImageView deleteView;
    public final TextView tvIndex;
    public final TextView tvPhone;
    public final TextView tvPhotoStatus;
    public final TextView tvRemark;
    public final TextView tvWaybill;

    protected TransferConnectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView modifyView,
            ImageView ivExpressIcon,
            ImageView deleteView,
            TextView tvIndex,
            TextView tvPhone,
            TextView tvPhotoStatus,
            TextView tvRemark,
            TextView tvWaybill) {
        // After the superclass constructor, the fields are assigned in parameter order. Each keeps
        // whatever view it was given, including null, since nothing is checked.
        super(_bindingComponent, _root, _localFieldCount);
        this.modifyView = modifyView;
        this.ivExpressIcon = ivExpressIcon;
        this.deleteView = deleteView;
        this.tvIndex = tvIndex;
        this.tvPhone = tvPhone;
        this.tvPhotoStatus = tvPhotoStatus;
        this.tvRemark = tvRemark;
        this.tvWaybill = tvWaybill;
    }
}
