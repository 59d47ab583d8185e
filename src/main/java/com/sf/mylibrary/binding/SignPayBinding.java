/*
 * Holds the views of the activity_sign_pay layout as final public fields, each set once by the
 * constructor from the views a subclass passes in. Two of them, bottomLayout and titleLayout, are
 * bindings of included layouts rather than views, and the constructor registers each as contained
 * in this binding right after storing it.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Public views of the activity_sign_pay layout.
 */
public abstract class SignPayBinding extends ViewDataBinding {

    /**
     * A binding of an included layout, not a view. It is registered as contained in this binding,
     * so its pending bindings run together with this one's.
     */
    public final BaseConfirmDialogBinding bottomLayout;
    public final TitleBarBinding2 titleLayout;
    public final EditText etCardNumber;
    public final ImageView ivCompanyLogo;
    public final ImageView ivQrCode;
    public final LinearLayout llMonthCard;
    public final LinearLayout llPayType;
    public final LinearLayout llQrCode;
    public final TextView tabFreight;
    public final TextView tabMonthCard;
    public final TextView tvAmount;
    public final TextView tvPayTitle;
    public final TextView tvWaybill;

    protected SignPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BaseConfirmDialogBinding bottomLayout,
            TitleBarBinding2 titleLayout,
            EditText etCardNumber,
            ImageView ivCompanyLogo,
            ImageView ivQrCode,
            LinearLayout llMonthCard,
            LinearLayout llPayType,
            LinearLayout llQrCode,
            TextView tabFreight,
            TextView tabMonthCard,
            TextView tvAmount,
            TextView tvPayTitle,
            TextView tvWaybill) {
        // The superclass has to be set up before any field is assigned. _localFieldCount sizes the
        // slots ViewDataBinding keeps for observed variables.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        setContainedBinding(this.bottomLayout);
        this.titleLayout = titleLayout;
        setContainedBinding(this.titleLayout);
        this.etCardNumber = etCardNumber;
        this.ivCompanyLogo = ivCompanyLogo;
        this.ivQrCode = ivQrCode;
        this.llMonthCard = llMonthCard;
        this.llPayType = llPayType;
        this.llQrCode = llQrCode;
        this.tabFreight = tabFreight;
        this.tabMonthCard = tabMonthCard;
        this.tvAmount = tvAmount;
        this.tvPayTitle = tvPayTitle;
        this.tvWaybill = tvWaybill;
    }
}
