/*
 * Keeps the back button, the RelativeLayout root and the title text of the back-title bar as
 * public final fields. The subclass passes in the views it has already mapped, and the component,
 * root and local field count go straight to ViewDataBinding.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBackTitleBarBinding extends ViewDataBinding {
  public final ImageView backButton;

  public final RelativeLayout rootLayout;

  public final TextView titleText;

  protected BaseBackTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, RelativeLayout rootLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }
}
