/*
 * Holds two TextViews and two included layout bindings. The protected constructor stores each one
 * and links both includes to this binding as their container, so the subclass can invalidate,
 * check and execute them along with itself.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ReturnNumberBinding extends ViewDataBinding {
  public final RefreshListBaseBinding titleLayout;

  public final TitleBarBinding2 refreshListLayout;

  public final TextView returnNumberView;

  public final TextView screenTabView;

  /**
   * titleLayout takes a RefreshListBaseBinding and refreshListLayout a TitleBarBinding2, as
   * declared.
   */
  protected ReturnNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RefreshListBaseBinding titleLayout, TitleBarBinding2 refreshListLayout,
      TextView returnNumberView, TextView screenTabView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    setContainedBinding(titleLayout);
    this.refreshListLayout = refreshListLayout;
    setContainedBinding(refreshListLayout);
    this.returnNumberView = returnNumberView;
    this.screenTabView = screenTabView;
  }
}
