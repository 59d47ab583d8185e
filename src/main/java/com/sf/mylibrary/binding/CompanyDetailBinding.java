/*
 * Abstract view holder for a detail layout that combines a company header, address and search
 * areas, an operation area with an included action bar, a list, footer and bottom areas, and a set
 * of text labels. The constructor stores each view reference exactly as passed. It registers the
 * included AddressActionBinding as a contained binding, so the include's rebinds run through this
 * one. No binding logic lives here; subclasses supply executeBindings and the dirty-flag handling.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CompanyDetailBinding extends ViewDataBinding {

    public final ImageView ivCompanyIcon;
    public final ImageView ivPhoneIcon;
    public final ImageView ivRemarkIcon;
    public final ImageView ivAddIcon;
    public final ImageView ivDeleteIcon;
    public final View line;
    public final LinearLayout llAddressView;
    public final LinearLayout llSearchView;
    public final RelativeLayout rlCompanyView;
    /**
     * Holds the binding of the included action-bar layout rather than a plain view, so its views
     * are reached through that binding's own fields.
     */
    public final AddressActionBinding includeOperation;
    public final RelativeLayout rlOperationView;
    public final RelativeLayout rlTitleView;
    /**
     * This class sets no adapter or layout manager on the list; it only holds the reference.
     */
    public final RecyclerView rlvList;
    public final RelativeLayout rlFooterView;
    public final RelativeLayout rlBottomView;
    public final TextView tvTitle;
    public final TextView tvName;
    public final TextView tvPhone;
    public final TextView tvAddress;
    public final TextView tvRemark;
    public final TextView tvCount;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvSubmit;
    public final TextView tvPrompt;
    public final TextView tvEmpty;
    public final TextView tvDate;
    public final TextView tvSubtotal;
    public final TextView tvStatus;
    public final TextView tvFee;
    public final TextView tvTotal;
    public final TextView tvHint;
    public final TextView tvNote;


    /**
     * Subclasses call this with views cast out of their mapBindings array, so the argument order
     * must match the order they pass. Swapping two TextView parameters would still compile and
     * silently bind the wrong views.
     */
    protected CompanyDetailBinding(Object bindingComponent, View root, int localFieldCount,
                                          ImageView ivCompanyIcon, ImageView ivPhoneIcon, ImageView ivRemarkIcon,
                                          ImageView ivAddIcon, ImageView ivDeleteIcon, View iv2,View line,
                                          LinearLayout llAddressView,
                                          LinearLayout llSearchView,
                                          RelativeLayout rlCompanyView, AddressActionBinding includeOperation,
                                          RelativeLayout rlOperationView,
                                          RelativeLayout rlTitleView,
                                          RecyclerView rlvList,
                                          RelativeLayout rlFooterView,
                                          RelativeLayout rlBottomView,
                                          TextView tvTitle,
                                          TextView tvName,
                                          TextView tvPhone,
                                          TextView tvAddress,
                                          TextView tvRemark,
                                          TextView tvCount,
                                          TextView tvCancel,
                                          TextView tvConfirm,
                                          TextView tvSubmit,TextView tvPrompt,
                                          TextView tvEmpty,
                                          TextView tvDate,
                                          TextView tvSubtotal,
                                          TextView tvStatus,
                                          TextView tvFee,
                                          TextView tvTotal,
                                          TextView tvHint,
                                          TextView tvNote
    ) {
        // localFieldCount is forwarded unchanged to ViewDataBinding, which uses it to size its
        // tracking of observed fields.
        super(bindingComponent, root, localFieldCount);
        this.ivCompanyIcon = ivCompanyIcon;
        this.ivPhoneIcon = ivPhoneIcon;
        this.ivRemarkIcon = ivRemarkIcon;
        this.ivAddIcon = ivAddIcon;
        this.ivDeleteIcon = ivDeleteIcon;
        this.line = line;
        this.llAddressView = llAddressView;
        this.llSearchView=llSearchView;
        this.rlCompanyView = rlCompanyView;
        this.includeOperation = includeOperation;
        // Registering the include makes this binding its container, so a requestRebind on the
        // include is routed through this binding's rebind cycle instead of running on its own.
        setContainedBinding(this.includeOperation);
        this.rlOperationView = rlOperationView;
        this.rlTitleView = rlTitleView;
        this.rlvList = rlvList;
        this.rlFooterView = rlFooterView;
        this.rlBottomView = rlBottomView;
        this.tvTitle = tvTitle;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvAddress = tvAddress;
        this.tvRemark = tvRemark;
        this.tvCount = tvCount;
        this.tvCancel=tvCancel;
        this.tvConfirm=tvConfirm;
        this.tvSubmit=tvSubmit;
        this.tvPrompt = tvPrompt;
        this.tvEmpty = tvEmpty;
        this.tvDate = tvDate;
        this.tvSubtotal=tvSubtotal;
        this.tvStatus=tvStatus;
        this.tvFee=tvFee;
        this.tvTotal = tvTotal;
        this.tvHint = tvHint;
        this.tvNote = tvNote;
    }
}
