/*
 * Holds the views of a message row: a message TextView, an auto-select ImageView, and an edit
 * LinearLayout with change and delete TextViews. A subclass passes them to the protected
 * constructor, which stores them in public final fields.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MessageEditBinding extends ViewDataBinding {
  public final ImageView ivAutoSelected;

  public final LinearLayout llEditView;

  public final TextView tvChange;

  public final TextView tvDelete;

  public final TextView tvMessage;

  protected MessageEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAutoSelected, LinearLayout llEditView, TextView tvChange, TextView tvDelete,
      TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAutoSelected = ivAutoSelected;
    this.llEditView = llEditView;
    this.tvChange = tvChange;
    this.tvDelete = tvDelete;
    this.tvMessage = tvMessage;
  }
}
