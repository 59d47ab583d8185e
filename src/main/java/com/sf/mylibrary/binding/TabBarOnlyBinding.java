/*
 * Holds one TabBarView of a layout in a public final field, set by the protected constructor that
 * a subclass calls.
 */
package com.sf.mylibrary.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.TabBarView;

public abstract class TabBarOnlyBinding extends ViewDataBinding {
  public final TabBarView tabBarView;

  protected TabBarOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabBarView tabBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabBarView = tabBarView;
  }
}
