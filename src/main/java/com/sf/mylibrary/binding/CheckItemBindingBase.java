/*
 * Holds one included title-bar binding and three item views of a check-item layout as public final
 * fields, filled once by a subclass constructor.
 */
package com.sf.mylibrary.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.CustomCheckItemView;
import com.sf.business.utils.view.CustomItemView;

public abstract class CheckItemBindingBase extends ViewDataBinding {

  public final BaseAutoConfirmBarBinding titleBinding;
  public final CustomCheckItemView checkItemView;
  public final CustomItemView firstItemView;
  public final CustomItemView secondItemView;

  protected CheckItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      BaseAutoConfirmBarBinding titleBinding, CustomCheckItemView checkItemView,
      CustomItemView firstItemView, CustomItemView secondItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBinding = titleBinding;
    // Registers the included binding as a child, so its own rebind requests are routed through
    // this binding instead of being scheduled separately.
    setContainedBinding(this.titleBinding);
    this.checkItemView = checkItemView;
    this.firstItemView = firstItemView;
    this.secondItemView = secondItemView;
  }
}
