/*
 * Abstract data binding base for an express layout. It keeps final references to its views plus
 * one included LayoutTextBindingBase. All of them are supplied by a subclass constructor once the
 * layout's views have been mapped.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.TabBarView;
import com.sf.business.utils.view.VerCodeInputView;

public abstract class BaseExpressBinding extends ViewDataBinding {
    public final LayoutTextBindingBase bottomOneLayout;

    public final LinearLayout container;

    public final TextView actionText;

    public final VerCodeInputView codeInput;

    public final TextView countText;

    public final ImageView icon;
    public final TabBarView tabBarView;

    public final TextView titleText;

    public final TextView subtitleText;


    /**
     * The superclass call comes first, then each view is stored exactly once. The argument named
     * rightIcon is the image kept as icon.
     */
    protected BaseExpressBinding(Object bindingComponent, View root, int localFieldCount,
                                 LayoutTextBindingBase bottomOneLayout, ImageView leftIcon, ImageView rightIcon, LinearLayout container, TabBarView tabBarView,
                                 TextView titleText, TextView subtitleText, TextView actionText, TextView countText, VerCodeInputView codeInput) {
        super(bindingComponent, root, localFieldCount);
        this.bottomOneLayout = bottomOneLayout;
        // setContainedBinding links the included child binding to this one, so the child is
        // treated as part of this layout rather than as a standalone binding.
        setContainedBinding(this.bottomOneLayout);
        this.icon = rightIcon;
        this.container = container;
        this.tabBarView = tabBarView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.countText = countText;
        this.codeInput = codeInput;
    }
}
