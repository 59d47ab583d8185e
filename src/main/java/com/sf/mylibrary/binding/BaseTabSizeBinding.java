/*
 * Holds the views of a print template screen: a tab bar, three template choices, three size
 * buttons, three numbered images and texts, a second row, a guideline and a confirm button.
 * Subclasses pass these views in. The class keeps only these final references and holds no chosen
 * template or size.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.CustomTopBarView;
import com.sf.business.utils.view.TabBarView;

/**
 * Public views of the activity_print_template layout, as its binding passes them in.
 */
public abstract class BaseTabSizeBinding extends ViewDataBinding {

    public final Button confirmButton;
    /**
     * A ConstraintLayout guideline only positions other views; exposing it lets code move it, for
     * example with setGuidelinePercent.
     */
    public final Guideline guideline34;
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView sizeButton1;
    public final ImageView sizeButton2;
    public final ImageView sizeButton3;
    public final LinearLayout secondRow;
    public final TabBarView tabBarView;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final CustomTopBarView templateButton1;
    public final CustomTopBarView templateButton2;
    public final CustomTopBarView templateButton3;

    /**
     * Sixteen views are passed in order. The image, size, text and template groups each have three
     * same-typed slots in a row, so an order mistake compiles silently.
     */
    protected BaseTabSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button confirmButton,
            Guideline guideline34,
            ImageView image1,
            ImageView image2,
            ImageView image3,
            ImageView sizeButton1,
            ImageView sizeButton2,
            ImageView sizeButton3,
            LinearLayout secondRow,
            TabBarView tabBarView,
            TextView text1,
            TextView text2,
            TextView text3,
            CustomTopBarView templateButton1,
            CustomTopBarView templateButton2,
            CustomTopBarView templateButton3) {
        // Must run before the field assignments below, because Java requires the superclass
        // constructor first.
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.guideline34 = guideline34;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.sizeButton1 = sizeButton1;
        this.sizeButton2 = sizeButton2;
        this.sizeButton3 = sizeButton3;
        this.secondRow = secondRow;
        this.tabBarView = tabBarView;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.templateButton1 = templateButton1;
        this.templateButton2 = templateButton2;
        this.templateButton3 = templateButton3;
    }
}
