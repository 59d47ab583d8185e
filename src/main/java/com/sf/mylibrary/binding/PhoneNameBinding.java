/*
 * Holds a phone and name row, the root LinearLayout and two TextViews, in public final fields set
 * by the protected constructor that a subclass calls.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PhoneNameBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final TextView tvName;

  public final TextView tvPhone;

  protected PhoneNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView tvName, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }
}
