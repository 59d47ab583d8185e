/*
 * Abstract ViewDataBinding base that holds eleven view references as public final fields: two
 * EditTexts, two ImageViews, a RelativeLayout and six TextViews. The constructor forwards the
 * binding component, root and local-field count to ViewDataBinding and then assigns the fields
 * once. Because the fields are final, a subclass must supply every view at construction. It
 * registers no child bindings.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TabBarBindingBase extends ViewDataBinding {

    public final EditText nameInput;
    public final EditText phoneInput;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final RelativeLayout inputRow;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView infoText;
    public final TextView detailText;
    public final TextView noticeText;
    public final TextView actionText;

    protected TabBarBindingBase(Object _bindingComponent,
                                View _root,
                                int _localFieldCount,
                                EditText nameInput,
                                EditText phoneInput,
                                ImageView leftIcon,
                                ImageView rightIcon,
                                RelativeLayout inputRow,
                                LinearLayout contentLayout,
                                TextView titleText,
                                TextView subtitleText,
                                TextView infoText,
                                TextView detailText,
                                TextView hintText,
                                TextView noticeText,
                                TextView actionText) {
        // super must be the first statement, so the fields are assigned only after ViewDataBinding
        // has been set up with the root view.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.inputRow = inputRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
        this.detailText = detailText;
        this.noticeText = noticeText;
        this.actionText = actionText;
    }
}
