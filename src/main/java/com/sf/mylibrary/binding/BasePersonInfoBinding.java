/*
 * Holds public final references to a form layout's confirm button, four CustomItemView rows, a
 * TabBarView and a hint TextView. PersonInfoBinding maps an 8-slot array and casts slots 1 to 7
 * into the constructor; slot 0, the root, stays in the subclass.
 */
package com.sf.mylibrary.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.CustomItemView;
import com.sf.business.utils.view.TabBarView;

public abstract class BasePersonInfoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final CustomItemView civAddress;
    @NonNull
    public final CustomItemView civIdCard;
    @NonNull
    public final CustomItemView civName;
    @NonNull
    public final CustomItemView civPhoneNumber;
    @NonNull
    public final TabBarView tabBarView;
    @NonNull
    public final android.widget.TextView tvHint;

    /**
     * Parameters follow the field names' alphabetical order, so the three CustomItemView arguments
     * for address, id card and name take slots 6, 5 and 3 in PersonInfoBinding; swapping two
     * same-typed arguments would compile but bind the wrong rows.
     */
    protected BasePersonInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
                                , android.widget.Button btnConfirm, com.sf.business.utils.view.CustomItemView civAddress, com.sf.business.utils.view.CustomItemView civIdCard, com.sf.business.utils.view.CustomItemView civName
                                , com.sf.business.utils.view.CustomItemView civPhoneNumber, com.sf.business.utils.view.TabBarView tabBarView, android.widget.TextView tvHint
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.civAddress = civAddress;
        this.civIdCard = civIdCard;
        this.civName = civName;
        this.civPhoneNumber = civPhoneNumber;
        this.tabBarView = tabBarView;
        this.tvHint = tvHint;
    }
}
