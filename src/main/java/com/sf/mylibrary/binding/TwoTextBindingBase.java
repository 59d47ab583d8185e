/*
 * Base for a binding with two texts, exposed as public final fields and set once by the
 * constructor from the views a subclass passes in.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBindingBase extends ViewDataBinding {
  @NonNull
    public final TextView firstText;
  @NonNull
    public final TextView secondText;
  protected TwoTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
