/*
 * Holds an included RefreshListBaseBinding as titleLayout, a TabBarView and a title TextView. The
 * protected constructor stores all three and links the include to this binding as its container.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.TabBarView;

public abstract class TitleTabBarBinding extends ViewDataBinding {
  public final RefreshListBaseBinding titleLayout;

  public final TabBarView tabBarView;

  public final TextView titleTextView;

  protected TitleTabBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RefreshListBaseBinding titleLayout, TabBarView tabBarView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    setContainedBinding(titleLayout);
    this.tabBarView = tabBarView;
    this.titleTextView = titleTextView;
  }
}
