/*
 * Holds four CustomItemView rows of a layout in public final fields, assigned one to one by the
 * protected constructor that a subclass calls.
 */
package com.sf.mylibrary.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.CustomItemView;

public abstract class FourItemsBinding extends ViewDataBinding {
  public final CustomItemView civAccumulatedEfficiency1;

  public final CustomItemView civAccumulatedEfficiency2;

  public final CustomItemView civCurrentArrearageArea;

  public final CustomItemView civLastMonthAccumulatedEfficiency;

  /**
   * Each argument lands in the field of the same name. A subclass that swaps two arguments would
   * swap the rows without any error.
   */
  protected FourItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomItemView civAccumulatedEfficiency1, CustomItemView civAccumulatedEfficiency2,
      CustomItemView civCurrentArrearageArea, CustomItemView civLastMonthAccumulatedEfficiency) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civAccumulatedEfficiency1 = civAccumulatedEfficiency1;
    this.civAccumulatedEfficiency2 = civAccumulatedEfficiency2;
    this.civCurrentArrearageArea = civCurrentArrearageArea;
    this.civLastMonthAccumulatedEfficiency = civLastMonthAccumulatedEfficiency;
  }
}
