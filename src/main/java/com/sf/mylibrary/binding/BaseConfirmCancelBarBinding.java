/*
 * Keeps the root LinearLayout and the cancel and confirm TextViews of a two-button bar as public
 * final fields. A subclass supplies them from its slot array; the component, root and local field
 * count go on to ViewDataBinding.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseConfirmCancelBarBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final TextView tvCancel;

  public final TextView tvConfirm;

  protected BaseConfirmCancelBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }
}
