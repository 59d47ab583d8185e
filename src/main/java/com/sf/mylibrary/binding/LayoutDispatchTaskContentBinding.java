/*
 * Holds final references to 27 views: three ImageViews, two plain divider Views, one LinearLayout,
 * three RelativeLayouts, a RecyclerView and 17 TextViews. A concrete binding must find these views
 * and pass them to the protected constructor, which stores each under the field of the same name.
 * Nothing in this class binds data; it only keeps the references so callers can reach the views
 * without id lookups.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Public views of the layout_dispatch_task_content layout, as its binding passes them in.
 */
public abstract class LayoutDispatchTaskContentBinding extends ViewDataBinding {

    public final ImageView ivCall;
    public final ImageView ivCompanyIcon;
    public final ImageView ivSendSms;
    /**
     * line1 and line2 are plain Views, so the layout may use any view class for them.
     */
    public final View line1;
    public final View line2;
    public final LinearLayout llNoticeView;
    public final RelativeLayout rlCallView;
    public final RelativeLayout rlSendSmsView;
    /**
     * Like any RecyclerView it shows no items until a layout manager and an adapter are set on it.
     */
    public final RecyclerView rlSpecialStatusList;
    /**
     * Three RelativeLayout containers, rlCallView, rlSendSmsView and rlTakeCodeView, sit beside
     * the single LinearLayout llNoticeView; the types must match the layout or the subclass's
     * casts fail.
     */
    public final RelativeLayout rlTakeCodeView;
    public final TextView tvAddress;
    public final TextView tvAscription;
    public final TextView tvCall;
    public final TextView tvCompanyName;
    public final TextView tvDispatchType;
    public final TextView tvDriverName;
    public final TextView tvEnterWarehouseTime;
    public final TextView tvName;
    public final TextView tvPhone;
    public final TextView tvProductName;
    public final TextView tvRemark;
    public final TextView tvSendSms;
    public final TextView tvSendSmsStatus;
    public final TextView tvTakeCode;
    public final TextView tvTransfer;
    public final TextView tvWantedCodeState;
    public final TextView tvWaybill;

    /**
     * Parameters follow the field order, which is alphabetical by name. With 27 arguments and 17
     * of them TextViews, swapping two of the same type would compile but point a field at the
     * wrong view, so the subclass's argument list must keep this exact order.
     */
    protected LayoutDispatchTaskContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivCall,
            ImageView ivCompanyIcon,
            ImageView ivSendSms,
            View line1,
            View line2,
            LinearLayout llNoticeView,
            RelativeLayout rlCallView,
            RelativeLayout rlSendSmsView,
            RecyclerView rlSpecialStatusList,
            RelativeLayout rlTakeCodeView,
            TextView tvAddress,
            TextView tvAscription,
            TextView tvCall,
            TextView tvCompanyName,
            TextView tvDispatchType,
            TextView tvDriverName,
            TextView tvEnterWarehouseTime,
            TextView tvName,
            TextView tvPhone,
            TextView tvProductName,
            TextView tvRemark,
            TextView tvSendSms,
            TextView tvSendSmsStatus,
            TextView tvTakeCode,
            TextView tvTransfer,
            TextView tvWantedCodeState,
            TextView tvWaybill) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored as given; since the fields are final, a null passed here stays
        // null for the binding's lifetime.
        this.ivCall = ivCall;
        this.ivCompanyIcon = ivCompanyIcon;
        this.ivSendSms = ivSendSms;
        this.line1 = line1;
        this.line2 = line2;
        this.llNoticeView = llNoticeView;
        this.rlCallView = rlCallView;
        this.rlSendSmsView = rlSendSmsView;
        this.rlSpecialStatusList = rlSpecialStatusList;
        this.rlTakeCodeView = rlTakeCodeView;
        this.tvAddress = tvAddress;
        this.tvAscription = tvAscription;
        this.tvCall = tvCall;
        this.tvCompanyName = tvCompanyName;
        this.tvDispatchType = tvDispatchType;
        this.tvDriverName = tvDriverName;
        this.tvEnterWarehouseTime = tvEnterWarehouseTime;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvProductName = tvProductName;
        this.tvRemark = tvRemark;
        this.tvSendSms = tvSendSms;
        this.tvSendSmsStatus = tvSendSmsStatus;
        this.tvTakeCode = tvTakeCode;
        this.tvTransfer = tvTransfer;
        this.tvWantedCodeState = tvWantedCodeState;
        this.tvWaybill = tvWaybill;
    }
}
