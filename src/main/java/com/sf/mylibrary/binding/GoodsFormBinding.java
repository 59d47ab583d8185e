/*
 * Holds the views of a form layout as public final fields for a subclass to fill. The form
 * contains item views, label and value TextViews, an EditText, five ImageViews, a divider and
 * several LinearLayouts. The only logic is the constructor, which passes the binding component,
 * root and local field count to ViewDataBinding and then copies each view argument into its field.
 * No included bindings are registered.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.CustomItemView;

public abstract class GoodsFormBinding extends ViewDataBinding {

  /**
   * Every field is final and set once in the constructor, so a subclass must pass each view in
   * rather than assign it later.
   */
  public final CustomItemView customItemOne;

  public final TextView tvLabelOne;

  public final CustomItemView customItemTwo;

  public final TextView tvLabelTwo;

  public final EditText etInput;

  public final CustomItemView customItemThree;

  public final ImageView ivOne;

  public final ImageView ivTwo;

  public final ImageView ivThree;

  public final ImageView ivFour;

  public final ImageView ivFive;

  public final View divider;

  public final LinearLayout llOne;

  public final LinearLayout llTwo;

  public final LinearLayout llThree;

  public final LinearLayout llFour;

  public final TextView tvOne;

  public final TextView tvTwo;

  public final TextView tvThree;

  public final TextView tvFour;

  public final TextView tvFive;

  public final TextView tvSix;

  /**
   * Parameters are matched by position. Many share the same type, so a caller that shifts one
   * argument still compiles but binds the wrong view.
   */
  protected GoodsFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomItemView customItemOne, TextView tvLabelOne, CustomItemView customItemTwo,
      TextView tvLabelTwo, EditText etInput, CustomItemView customItemThree, ImageView ivOne,
      ImageView ivTwo, ImageView ivThree, ImageView ivFour, ImageView ivFive, View divider,
      LinearLayout llOne, LinearLayout llTwo, LinearLayout llExtra, LinearLayout llThree,
      LinearLayout llFour, TextView tvOne, TextView tvTwo, TextView tvThree, TextView tvFour,
      TextView tvFive, TextView tvSix) {
    // super must run first; ViewDataBinding uses _localFieldCount to size its observed-field
    // slots.
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments are plain copies, and nothing is checked for null here.
    this.customItemOne = customItemOne;
    this.tvLabelOne = tvLabelOne;
    this.customItemTwo = customItemTwo;
    this.tvLabelTwo = tvLabelTwo;
    this.etInput = etInput;
    this.customItemThree = customItemThree;
    this.ivOne = ivOne;
    this.ivTwo = ivTwo;
    this.ivThree = ivThree;
    this.ivFour = ivFour;
    this.ivFive = ivFive;
    this.divider = divider;
    this.llOne = llOne;
    this.llTwo = llTwo;
    this.llThree = llThree;
    this.llFour = llFour;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
    this.tvThree = tvThree;
    this.tvFour = tvFour;
    this.tvFive = tvFive;
    this.tvSix = tvSix;
  }
}
