/*
 * Holds the views of a settings screen: a back icon, a title bar, an auto-notice switch, two
 * buttons, seven numbered selection icons and seven numbered row layouts. Subclasses find these
 * views and pass them in. The class keeps no state beyond these final references and toggles
 * nothing itself.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.CustomCheckItemView;

/**
 * Public views of the activity_notice_set layout, as its binding passes them in.
 */
public abstract class BasePrintSettingBinding extends ViewDataBinding {

    public final Button btnConfirm;
    public final Button btnSave;
    public final CustomCheckItemView autoNoticeSwitch;
    public final ImageView ivBack;
    /**
     * The seven numbered icons and seven numbered rows are separate fields rather than arrays, so
     * code that goes over them has to reach each one by name.
     */
    public final ImageView ivSelect1;
    public final ImageView ivSelect2;
    public final ImageView ivSelect3;
    public final ImageView ivSelect4;
    public final ImageView ivSelect5;
    public final ImageView ivSelect6;
    public final ImageView ivSelect7;
    public final LinearLayout noticeTimeLayout;
    public final LinearLayout rlLayout1;
    public final LinearLayout rlLayout2;
    public final LinearLayout rlLayout3;
    public final LinearLayout rlLayout4;
    public final LinearLayout rlLayout5;
    public final LinearLayout rlLayout6;
    public final LinearLayout rlLayout7;
    public final RelativeLayout noticeTypeLayout;
    /**
     * Though other bindings in this package use the name titleView for a TabBarView, here it is a
     * plain LinearLayout.
     */
    public final LinearLayout titleView;
    public final TextView tvSendTimeSet;
    public final TextView tvTitle1;
    public final TextView tvTitle2;

    /**
     * Twenty-four views arrive positionally, many of the same type. Adding a view means adding a
     * parameter, a field and an assignment here, and matching the order in the subclass call.
     */
    protected BasePrintSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnConfirm,
            Button btnSave,
            CustomCheckItemView autoNoticeSwitch,
            ImageView ivBack,
            ImageView ivSelect1,
            ImageView ivSelect2,
            ImageView ivSelect3,
            ImageView ivSelect4,
            ImageView ivSelect5,
            ImageView ivSelect6,
            ImageView ivSelect7,
            LinearLayout noticeTimeLayout,
            LinearLayout rlLayout1,
            LinearLayout rlLayout2,
            LinearLayout rlLayout3,
            LinearLayout rlLayout4,
            LinearLayout rlLayout5,
            LinearLayout rlLayout6,
            LinearLayout rlLayout7,
            RelativeLayout noticeTypeLayout,
            LinearLayout titleView,
            TextView tvSendTimeSet,
            TextView tvTitle1,
            TextView tvTitle2) {
        // This runs before any field is set, so nothing in the superclass constructor can see
        // these views.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnSave = btnSave;
        this.autoNoticeSwitch = autoNoticeSwitch;
        this.ivBack = ivBack;
        this.ivSelect1 = ivSelect1;
        this.ivSelect2 = ivSelect2;
        this.ivSelect3 = ivSelect3;
        this.ivSelect4 = ivSelect4;
        this.ivSelect5 = ivSelect5;
        this.ivSelect6 = ivSelect6;
        this.ivSelect7 = ivSelect7;
        this.noticeTimeLayout = noticeTimeLayout;
        this.rlLayout1 = rlLayout1;
        this.rlLayout2 = rlLayout2;
        this.rlLayout3 = rlLayout3;
        this.rlLayout4 = rlLayout4;
        this.rlLayout5 = rlLayout5;
        this.rlLayout6 = rlLayout6;
        this.rlLayout7 = rlLayout7;
        this.noticeTypeLayout = noticeTypeLayout;
        this.titleView = titleView;
        this.tvSendTimeSet = tvSendTimeSet;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
    }
}
