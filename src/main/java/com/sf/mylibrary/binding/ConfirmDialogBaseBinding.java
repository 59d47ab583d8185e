/*
 * Abstract holder for a confirmation dialog layout that exposes a name and a prompt text, a check
 * icon, a tab bar and two CustomItemView buttons. The constructor stores printTemplate as
 * btnCancel and selectPrint as btnConfirm. The button fields therefore hold whichever views a
 * subclass passes in those two positions.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.CustomItemView;
import com.sf.business.utils.view.TabBarView;

public abstract class ConfirmDialogBaseBinding extends ViewDataBinding {

    public final TextView tvName;
    public final TextView tvPrompt;
    public final ImageView ivCheck;
    public final CustomItemView btnCancel;
    public final CustomItemView btnConfirm;
    public final TabBarView tabBarView;

    protected ConfirmDialogBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView tvName, TextView tvPrompt,
                                       Guideline guideline33, ImageView ivCheck, LinearLayout linearLayout2, CustomItemView printTemplate,
                                       CustomItemView selectPrint, TabBarView tabBarView, TextView civSelectTime, TextView rlvList) {
        super(bindingComponent, root, localFieldCount);
        this.tvName = tvName;
        this.tvPrompt = tvPrompt;
        this.ivCheck = ivCheck;
        this.btnCancel = printTemplate;
        this.btnConfirm = selectPrint;
        this.tabBarView = tabBarView;
    }
}
