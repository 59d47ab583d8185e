/*
 * Holds public final references to one layout's eleven views and its two included-layout bindings,
 * so screen code reaches them without lookups. IdCardEditBinding extends it: its public
 * constructor runs mapBindings to fill a 14-slot array, casts the slots, and passes them into the
 * constructor here, which stores each one and registers the two nested bindings through
 * setContainedBinding.
 */
package com.sf.mylibrary.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseAddressEditBinding extends ViewDataBinding {
    /**
     * A nested binding, not a View: IdCardEditBinding's executeBindings, hasPendingBindings and
     * invalidateAll all call into it, so it must be non-null by the time the constructor returns.
     */
    @NonNull
    public final LayoutTextBindingBase layoutBottomOne;
    @NonNull
    public final com.sf.business.utils.view.CustomCheckView ccvReadStatus;
    @NonNull
    public final android.widget.EditText etIdCard;
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.ImageView ivIdCardBehind;
    @NonNull
    public final android.widget.ImageView ivIdCardFront;
    @NonNull
    public final android.widget.LinearLayout llInputTypeView;
    @NonNull
    public final android.widget.RelativeLayout llPhotoTypeView;
    @NonNull
    public final TitleBarBinding2 layoutTitle;
    @NonNull
    public final android.widget.TextView tvInputType;
    @NonNull
    public final android.widget.TextView tvPhotoType;
    @NonNull
    public final android.widget.TextView tvPrivacyClause;
    @NonNull
    public final android.widget.TextView tvTypeMsg;

    /**
     * Arguments arrive in field order, not slot order; IdCardEditBinding, for example, passes slot
     * 12 as ccvReadStatus and slot 8 as etIdCard. _localFieldCount goes straight to
     * ViewDataBinding, and that subclass passes 2.
     */
    protected BaseAddressEditBinding(Object _bindingComponent, View _root, int _localFieldCount
                                , LayoutTextBindingBase layoutBottomOne, com.sf.business.utils.view.CustomCheckView ccvReadStatus, android.widget.EditText etIdCard
                                , android.widget.EditText etName, android.widget.ImageView ivIdCardBehind, android.widget.ImageView ivIdCardFront, android.widget.LinearLayout llInputTypeView, android.widget.RelativeLayout llPhotoTypeView
                                , TitleBarBinding2 layoutTitle, android.widget.TextView tvInputType, android.widget.TextView tvPhotoType, android.widget.TextView tvPrivacyClause
                                , android.widget.TextView tvTypeMsg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutBottomOne = layoutBottomOne;
        // layoutBottomOne and layoutTitle are the included-layout bindings, and each goes to setContainedBinding
        // right after it is assigned. The plain views do not.
        setContainedBinding(layoutBottomOne);
        this.ccvReadStatus = ccvReadStatus;
        this.etIdCard = etIdCard;
        this.etName = etName;
        this.ivIdCardBehind = ivIdCardBehind;
        this.ivIdCardFront = ivIdCardFront;
        this.llInputTypeView = llInputTypeView;
        this.llPhotoTypeView = llPhotoTypeView;
        this.layoutTitle = layoutTitle;
        setContainedBinding(layoutTitle);
        this.tvInputType = tvInputType;
        this.tvPhotoType = tvPhotoType;
        this.tvPrivacyClause = tvPrivacyClause;
        this.tvTypeMsg = tvTypeMsg;
    }
}
