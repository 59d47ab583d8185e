/*
 * Holds typed references to the views of a layout with one check item, four CustomItemView rows, a
 * weigh container and an included footer layout. A subclass resolves the views and passes them to
 * the protected constructor, which stores each one in a public final field.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.CustomCheckItemView;
import com.sf.business.utils.view.CustomItemView;

public abstract class CheckItemsBinding extends ViewDataBinding {
  public final CustomCheckItemView checkItemView;

  public final FooterLayoutBinding footerLayout;

  public final CustomItemView itemOneView;

  public final CustomItemView itemThreeView;

  public final CustomItemView itemTwoView;

  public final CustomItemView tvCreateDate;

  public final LinearLayout weigh;

  /**
   * Arguments are assigned by position, so a subclass must pass views in this parameter order,
   * which is not the order the fields are declared in.
   */
  protected CheckItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomCheckItemView checkItemView, CustomItemView itemOneView,
      CustomItemView itemThreeView, CustomItemView itemTwoView, CustomItemView tvCreateDate,
      LinearLayout weigh, FooterLayoutBinding footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkItemView = checkItemView;
    this.itemOneView = itemOneView;
    this.itemThreeView = itemThreeView;
    this.itemTwoView = itemTwoView;
    this.tvCreateDate = tvCreateDate;
    this.weigh = weigh;
    this.footerLayout = footerLayout;
    // Links the footer binding to this binding as its container, after the footerLayout field is
    // set.
    setContainedBinding(footerLayout);
  }
}
