/*
 * Holds public final references to a dialog layout's goods-count control, type list, contraband
 * label and two included bindings, a title bar and a bottom bar. GoodsDialogBinding casts slots
 * from a 10-slot mapBindings array into the constructor, which stores them and registers both
 * nested bindings as contained bindings.
 */
package com.sf.mylibrary.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseGoodsDialogBinding extends ViewDataBinding {
    @NonNull
    public final LayoutTextBindingBase layoutBottomOne;
    @NonNull
    public final com.sf.business.utils.view.CustomNumberOperationView cpvGoodsNumber;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvGoodsTypeList;
    /**
     * Unlike layoutBottomOne, this is typed as BaseTitleBarBinding; GoodsDialogBinding takes it
     * from slot 1, where the dialog_title_close layout is included.
     */
    @NonNull
    public final BaseTitleBarBinding dialogTitleClose;
    @NonNull
    public final android.widget.TextView tvContrabandGoods;

    /**
     * GoodsDialogBinding passes 2 as _localFieldCount, one per nested binding.
     */
    protected BaseGoodsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
                                , LayoutTextBindingBase layoutBottomOne, com.sf.business.utils.view.CustomNumberOperationView cpvGoodsNumber, androidx.recyclerview.widget.RecyclerView rvGoodsTypeList, BaseTitleBarBinding dialogTitleClose, android.widget.TextView tvContrabandGoods
                                , android.widget.TextView tvGoodsTypeTag, android.widget.TextView tvGoodsWeightTag, android.widget.TextView tvRemarks, android.view.View viewLine2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutBottomOne = layoutBottomOne;
        // Each included-layout binding goes to setContainedBinding right after its field is set; the plain views do
        // not.
        setContainedBinding(layoutBottomOne);
        this.cpvGoodsNumber = cpvGoodsNumber;
        this.rvGoodsTypeList = rvGoodsTypeList;
        this.dialogTitleClose = dialogTitleClose;
        setContainedBinding(dialogTitleClose);
        this.tvContrabandGoods = tvContrabandGoods;
    }
}
