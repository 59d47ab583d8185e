/*
 * Abstract holder for a waybill form layout: a check item, seven CustomItemView rows, an icon,
 * operation and address areas, two RecyclerViews, three included bindings and three text labels.
 * The constructor stores its arguments positionally, putting civWeight into itemSeven and
 * ivCompanyImg into ivIcon. It registers every included binding as contained, so their rebinds are
 * driven through this binding. No binding logic lives here; concrete subclasses supply it.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.business.utils.view.CustomCheckItemView;
import com.sf.business.utils.view.CustomItemView;

public abstract class WaybillFormBinding extends ViewDataBinding {

    public final CustomCheckItemView checkItemView;
    public final CustomItemView itemOne;
    public final CustomItemView itemTwo;
    public final CustomItemView itemThree;
    public final CustomItemView itemFour;
    public final CustomItemView itemFive;
    public final CustomItemView itemSix;
    public final CustomItemView itemSeven;
    public final ImageView ivIcon;
    /**
     * Two fields share the FooterLayoutBinding type, so includeOperation and includeSecond are
     * told apart only by argument position.
     */
    public final FooterLayoutBinding includeOperation;
    public final RelativeLayout rlOperationView;
    public final RelativeLayout llAddressView;
    public final RecyclerView rlvList;
    public final RecyclerView rlvAddons;
    public final FooterLayoutBinding includeSecond;
    public final TitleBarBinding2 includeTitle;
    public final TextView tvTitle;
    public final TextView tvName;
    public final TextView tvPrompt;

    /**
     * Subclasses cast views out of a mapBindings array into this long parameter list. Many
     * neighbouring parameters share a type, so a shifted argument still compiles and binds the
     * wrong view.
     */
    protected WaybillFormBinding(Object bindingComponent, View root, int localFieldCount, CustomCheckItemView checkItemView, CustomItemView itemOne,
                                 CustomItemView itemTwo, CustomItemView itemThree, CustomItemView itemFour, CustomItemView itemFive, CustomItemView itemSix,
                                 CustomItemView etRemark, CustomItemView civWeight, ImageView ivCompanyImg, FooterLayoutBinding includeOperation,
                                 RelativeLayout rlOperationView, RelativeLayout llAddressView, RecyclerView rlvList, RecyclerView rlvAddons,
                                 FooterLayoutBinding includeSecond, TitleBarBinding2 includeTitle, TextView tvTitle, TextView etReservationNum,
                                 ImageView ivPhoneNumDel, TextView tvName, TextView cbtvSelectDispatch, TextView tvAddress, TextView tvPhone, TextView tvPrompt, TextView tvPhoneNumCall, View guideline) {
        super(bindingComponent, root, localFieldCount);
        this.checkItemView = checkItemView;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.itemFive = itemFive;
        this.itemSix = itemSix;
        this.itemSeven = civWeight;
        this.ivIcon = ivCompanyImg;
        this.includeOperation = includeOperation;
        // Each include is registered right after it is stored, which makes this binding its
        // container. A requestRebind on any of the three then runs through this binding's cycle.
        setContainedBinding(this.includeOperation);
        this.rlOperationView = rlOperationView;
        this.llAddressView = llAddressView;
        this.rlvList = rlvList;
        this.rlvAddons = rlvAddons;
        this.includeSecond = includeSecond;
        setContainedBinding(this.includeSecond);
        this.includeTitle = includeTitle;
        setContainedBinding(this.includeTitle);
        this.tvTitle = tvTitle;
        this.tvName = tvName;
        this.tvPrompt = tvPrompt;
    }
}
