/*
 * Keeps a message row's two ImageViews and its message TextView as public final fields. A subclass
 * maps them from the layout and passes them in, and the component, root and local field count go
 * on to ViewDataBinding.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseIconMessageBinding extends ViewDataBinding {
  public final ImageView ivAutoSelected;

  public final ImageView ivIcon;

  public final TextView tvMessage;

  protected BaseIconMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAutoSelected, ImageView ivIcon, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAutoSelected = ivAutoSelected;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
  }
}
