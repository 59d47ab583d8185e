/*
 * Abstract data binding base for a settings screen. It exposes an included header binding, five
 * item views, images, layouts, texts and an input as public final fields. A subclass maps the
 * layout's views and passes them to the protected constructor, which stores each one once and
 * registers the header as a contained binding.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.CustomItemView;

public abstract class BaseSettingsBinding extends ViewDataBinding {
    public final HeaderLayoutBinding settingsLayout;

    public final CustomItemView itemOne;

    public final CustomItemView itemTwo;

    public final CustomItemView itemThree;

    public final CustomItemView itemFour;

    public final CustomItemView itemFive;

    public final ImageView arrowIcon;

    public final ImageView avatarImage;

    public final View divider;

    public final LinearLayout contentLayout;

    public final LinearLayout buttonLayout;

    public final LinearLayout footerLayout;

    public final LinearLayout extraLayout;

    public final RelativeLayout headerLayout;

    public final TextView titleText;

    public final TextView descriptionText;

    public final TextView valueText;

    public final EditText inputText;

    /**
     * Parameters arrive in a different order and under different names than the fields they fill.
     * The assignments below, not the parameter list, decide which view each field holds.
     */
    protected BaseSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  HeaderLayoutBinding settingsLayout, CustomItemView five, CustomItemView four, CustomItemView three,
                                  CustomItemView two, CustomItemView one, ImageView relation, ImageView headPortraitImage,
                                  View codeInputView, LinearLayout content, LinearLayout bottom, LinearLayout contentInTwo, LinearLayout contentInOne,
                                  RelativeLayout topTabView, TextView screenNameView, TextView screenPrintView,
                                  TextView titleText, EditText etReceiptName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingsLayout = settingsLayout;
        setContainedBinding(this.settingsLayout);
        // Fields follow argument position, not parameter name. itemOne takes the first item
        // argument, named five, and itemFive takes the last, named one.
        this.itemOne = five;
        this.itemTwo = four;
        this.itemThree = three;
        this.itemFour = two;
        this.itemFive = one;
        this.arrowIcon = relation;
        this.avatarImage = headPortraitImage;
        this.divider = codeInputView;
        this.contentLayout = content;
        this.buttonLayout = bottom;
        this.footerLayout = contentInTwo;
        this.extraLayout = contentInOne;
        this.headerLayout = topTabView;
        // The parameter named titleText fills valueText, while the titleText field gets
        // screenNameView. Keep this in mind when matching fields to views.
        this.titleText = screenNameView;
        this.descriptionText = screenPrintView;
        this.valueText = titleText;
        this.inputText = etReceiptName;
    }
}
