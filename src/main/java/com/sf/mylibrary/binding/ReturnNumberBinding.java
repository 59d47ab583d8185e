package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ReturnNumberBinding extends ViewDataBinding {
  public final RefreshListBaseBinding refreshListLayout;

  public final TitleBarBinding2 titleLayout;

  public final TextView tvReturnNumber;

  public final TextView tvScreenTab;

  protected ReturnNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RefreshListBaseBinding refreshListLayout, TitleBarBinding2 titleLayout,
      TextView tvReturnNumber, TextView tvScreenTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshListLayout = refreshListLayout;
    // Registers the included title and refresh-list bindings as children of this one. The subclass
    // also rebinds and invalidates them explicitly.
    setContainedBinding(refreshListLayout);
    this.titleLayout = titleLayout;
    setContainedBinding(titleLayout);
    this.tvReturnNumber = tvReturnNumber;
    this.tvScreenTab = tvScreenTab;
  }
}
