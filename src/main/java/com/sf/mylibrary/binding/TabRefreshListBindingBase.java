/*
 * Abstract ViewDataBinding base that exposes ten view references as public final fields: an
 * EditText, an ImageView, a LinearLayout, a TabBarView and six TextViews. The constructor hands
 * the binding component, root view and local-field count to ViewDataBinding and then assigns each
 * field once. The fields are final, so every view a caller needs must be given at construction. No
 * child bindings are registered here.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.TabBarView;

public abstract class TabRefreshListBindingBase extends ViewDataBinding {

    public final EditText inputField;
    public final ImageView iconView;
    public final LinearLayout contentLayout;
    public final TabBarView tabBarView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView hintText;
    public final TextView actionText;
    public final TextView seventhTextView;

    protected TabRefreshListBindingBase(Object _bindingComponent,
                                        View _root,
                                        int _localFieldCount,
                                        EditText inputField,
                                        ImageView iconView,
                                        ImageView secondImageView,
                                        ImageView thirdImageView,
                                        LinearLayout contentLayout,
                                        TabBarView tabBarView,
                                        TextView titleText,
                                        TextView subtitleText,
                                        TextView valueText,
                                        TextView hintText,
                                        TextView actionText,
                                        TextView sixthTextView,
                                        TextView seventhTextView) {
        // super must be the first statement, so ViewDataBinding is set up with the root before any
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.tabBarView = tabBarView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.actionText = actionText;
        this.seventhTextView = seventhTextView;
    }
}
