/*
 * Stores final references to eight views of a row: an icon, a divider, an address container, an
 * operation container, a root container and three texts. A concrete binding finds them and passes
 * them once to the protected constructor, which keeps each unchanged.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Public views of the layout_send_input_contacts layout, as its binding passes them in.
 */
public abstract class FooterLayoutBinding extends ViewDataBinding {

    public final ImageView ivIcon;
    public final View line1;
    public final LinearLayout llAddressView;
    public final LinearLayout rlOperationView;
    public final RelativeLayout rlRootView;
    public final TextView tvAddress;
    public final TextView tvNameAndPhone;
    public final TextView tvOperation;

    /**
     * The types here are binding: rlOperationView must be a LinearLayout and rlRootView a
     * RelativeLayout, while line1 accepts any View. Arguments are stored under the field of the
     * same name.
     */
    protected FooterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivIcon,
            View line1,
            LinearLayout llAddressView,
            LinearLayout rlOperationView,
            RelativeLayout rlRootView,
            TextView tvAddress,
            TextView tvNameAndPhone,
            TextView tvOperation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.line1 = line1;
        this.llAddressView = llAddressView;
        this.rlOperationView = rlOperationView;
        this.rlRootView = rlRootView;
        this.tvAddress = tvAddress;
        this.tvNameAndPhone = tvNameAndPhone;
        this.tvOperation = tvOperation;
    }
}
