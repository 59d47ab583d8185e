/*
 * Holds the views of a list page as final fields set by the constructor: an icon, the root
 * LinearLayout, a ListView, empty and header TextViews, and an included title bar binding.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListPageBinding extends ViewDataBinding {

  public final ImageView ivIcon;

  public final LinearLayout llRoot;

  public final ListView rlvList;

  public final TitleBarBinding2 titleLayout;

  public final TextView tvEmpty;

  public final TextView tvHeader;

  protected ListPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayout llRoot, ListView rlvList, TitleBarBinding2 titleLayout,
      TextView tvEmpty, TextView tvHeader, TextView extraText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llRoot = llRoot;
    this.rlvList = rlvList;
    this.titleLayout = titleLayout;
    // Registers the included title binding as contained in this one, so its rebind requests are
    // routed through this binding.
    setContainedBinding(this.titleLayout);
    this.tvEmpty = tvEmpty;
    this.tvHeader = tvHeader;
  }
}
