/*
 * Base for a binding over a layout with three RecyclerViews and twelve texts. Its constructor
 * passes only the binding component, root view and local field count on to ViewDataBinding.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends ViewDataBinding {
  protected RecyclerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, RecyclerView leftRecyclerView, RecyclerView topRecyclerView,
      RecyclerView dataList, TextView flow1, TextView flow2, TextView flow3, TextView flow4,
      TextView flow5, TextView flow6, TextView flow7, TextView flow8, TextView flow9,
      TextView flow10, TextView flow11, TextView flow12) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
