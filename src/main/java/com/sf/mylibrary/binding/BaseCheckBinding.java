/*
 * Abstract data binding base that exposes a check layout's title, subtitle, check view, tab bar
 * and confirm text as public final fields. A subclass fills them once through the protected
 * constructor after mapping its views.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.CustomCheckView;
import com.sf.business.utils.view.TabBarView;

public abstract class BaseCheckBinding extends ViewDataBinding {
    public final TextView titleText;

    public final TextView subtitleText;

    public final CustomCheckView checkBox;

    public final TabBarView tabBarView;

    public final TextView confirmText;

    /**
     * Passes the component, root and local field count to ViewDataBinding first, then stores each
     * view. The argument named radioGroup becomes checkBox and btConfirm becomes confirmText.
     */
    protected BaseCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView titleText, TextView subtitleText,
                               CustomCheckView radioGroup,
                               TabBarView tabBarView, TextView btConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.checkBox = radioGroup;
        this.tabBarView = tabBarView;
        this.confirmText = btConfirm;
    }
}
