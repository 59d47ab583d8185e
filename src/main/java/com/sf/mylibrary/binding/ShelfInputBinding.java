/*
 * Holds the views of a shelf input page as public final fields: two EditTexts, an ImageView and a
 * barcode TextView, a LinearLayout, and two included bindings for the title and the bottom button.
 * The constructor copies the arguments and registers both included bindings as contained in this
 * one.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ShelfInputBinding extends ViewDataBinding {
  public final LayoutTextBindingBase bottomOneLayout;

  public final EditText etShelfLayer;

  public final EditText etShelfNum;

  public final ImageView ivBarcode;

  public final LinearLayout llShelfNumView;

  public final TitleBarBinding2 titleLayout;

  public final TextView tvBarcode;

  protected ShelfInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTextBindingBase bottomOneLayout, EditText etShelfLayer, EditText etShelfNum,
      ImageView ivBarcode, ImageView ivPrompt, LinearLayout llShelfNumView,
      TitleBarBinding2 titleLayout, TextView tvBarcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomOneLayout = bottomOneLayout;
    // Each included binding is registered right after its field is set. This makes this binding
    // the child's parent for rebind requests.
    setContainedBinding(this.bottomOneLayout);
    // etShelfNum is assigned before etShelfLayer, the opposite of the parameter order. This is
    // harmless because each value goes to its own field.
    this.etShelfNum = etShelfNum;
    this.etShelfLayer = etShelfLayer;
    this.ivBarcode = ivBarcode;
    this.llShelfNumView = llShelfNumView;
    this.titleLayout = titleLayout;
    setContainedBinding(this.titleLayout);
    this.tvBarcode = tvBarcode;
  }
}
