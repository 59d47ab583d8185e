/*
 * Holds an included header binding, a RecyclerView and a TabBarView in public final fields. The
 * protected constructor stores them and links the header binding to this one as its container.
 */
package com.sf.mylibrary.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.business.utils.view.TabBarView;

public abstract class TabRecyclerBinding extends ViewDataBinding {
  public final HeaderLayoutBinding headerLayout;

  public final RecyclerView recyclerView;

  public final TabBarView tabBarView;

  protected TabRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderLayoutBinding headerLayout, RecyclerView recyclerView, TabBarView tabBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    setContainedBinding(headerLayout);
    this.recyclerView = recyclerView;
    this.tabBarView = tabBarView;
  }
}
