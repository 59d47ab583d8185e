package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ExpressActionsBinding extends ViewDataBinding {
  public final TextView tvBatchSign;

  public final TextView tvBindExpressMan;

  public final TextView tvSelfRaising;

  public final TextView tvSendSms;

  public final TextView tvTransfer;

  /**
   * Arguments follow the alphabetical field order, while the subclass reads them from slots 3, 5,
   * 2, 4 and 1. Keep both sides in step.
   */
  protected ExpressActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBatchSign, TextView tvBindExpressMan, TextView tvSelfRaising, TextView tvSendSms,
      TextView tvTransfer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBatchSign = tvBatchSign;
    this.tvBindExpressMan = tvBindExpressMan;
    this.tvSelfRaising = tvSelfRaising;
    this.tvSendSms = tvSendSms;
    this.tvTransfer = tvTransfer;
  }
}
