/*
 * Base for a list screen binding: a ListView, an empty-state text and two nested bindings for a
 * header and a title bar. Each nested binding is registered as contained right after it is stored,
 * which links its rebind requests to this binding.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListBindingBase extends ViewDataBinding {
  @NonNull
    public final LayoutTextBindingBase headerLayout;
  @NonNull
    public final ListView listView;
  @NonNull
    public final TitleBarBinding2 titleLayout;
  @NonNull
    public final TextView emptyText;
  protected ListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTextBindingBase headerLayout, ListView listView, TitleBarBinding2 titleLayout,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.setContainedBinding(headerLayout);
    this.listView = listView;
    this.titleLayout = titleLayout;
    this.setContainedBinding(titleLayout);
    this.emptyText = emptyText;
  }
}
