/*
 * Abstract base for an input dialog binding that stores the input view and two button text views
 * as public fields for subclasses and callers to reach.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.CustomInputView;

public abstract class InputDialogBaseBinding extends ViewDataBinding {
    public final CustomInputView inputView;
    public final TextView leftBtn;
    public final TextView rightBtn;

    protected InputDialogBaseBinding(Object component,
                                     View view,
                                     int i,
                                     CustomInputView customInputView,
                                     View view2,
                                     TextView textView,
                                     TextView textView2,
                                     TextView textView3) {
        super(component, view, i);
        this.inputView = customInputView;
        // The first two TextView arguments become leftBtn and rightBtn, in that order.
        this.leftBtn = textView;
        this.rightBtn = textView2;
    }
}
