/*
 * Holds a RecyclerView and three TextViews from a list layout in public final fields. They are set
 * once by the protected constructor, which a subclass calls with the inflated views in its
 * parameter order.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextsBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TextView tvOne;

  public final TextView tvThree;

  public final TextView tvTwo;

  protected RecyclerTextsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTop, RecyclerView recyclerView, TextView tvOne, TextView tvTwo,
      TextView tvThree, TextView tvVoid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }
}
