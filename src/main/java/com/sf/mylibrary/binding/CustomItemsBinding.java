/*
 * Holds two CustomItemView widgets of a layout in public final fields, set once by the protected
 * constructor that a subclass calls with the resolved views.
 */
package com.sf.mylibrary.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.CustomItemView;

public abstract class CustomItemsBinding extends ViewDataBinding {
  public final CustomItemView civAlreadyStockNumber;

  public final CustomItemView civNoStockNumber;

  protected CustomItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomItemView civAlreadyStockNumber, CustomItemView civNoStockNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civAlreadyStockNumber = civAlreadyStockNumber;
    this.civNoStockNumber = civNoStockNumber;
  }
}
