/*
 * Holds five TextView buttons of an action layout in public final fields. A subclass finds the
 * views and passes them to the protected constructor in the order confirm, courier, delivery mode,
 * SMS, hand-over. Each field is set by position, so that argument order must be kept.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ExpressActionsBinding extends ViewDataBinding {
  public final TextView confirmButton;

  public final TextView courierButton;

  public final TextView deliveryModeButton;

  public final TextView smsButton;

  public final TextView handOverButton;

  protected ExpressActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmButton, TextView courierButton, TextView deliveryModeButton, TextView smsButton,
      TextView handOverButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.courierButton = courierButton;
    this.deliveryModeButton = deliveryModeButton;
    this.smsButton = smsButton;
    this.handOverButton = handOverButton;
  }
}
