/*
 * Holds an included ConfirmDialogBaseBinding2 plus edit fields, an image and two text views as
 * public final fields. They are set once from views a subclass passes by position.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SignInfoBindingBase extends ViewDataBinding {

  public final ConfirmDialogBaseBinding2 titleBinding;
  public final EditText firstEdit;
  public final EditText secondEdit;
  public final EditText thirdEdit;
  public final ImageView firstImage;
  public final TextView firstText;
  public final TextView secondText;

  /**
   * The three EditText parameters sit next to each other, as do the three ImageView parameters.
   * Callers must keep the exact order, or views land in the wrong fields without any compile
   * error.
   */
  protected SignInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConfirmDialogBaseBinding2 titleBinding, EditText firstEdit, EditText secondEdit,
      EditText thirdEdit, ImageView firstImage, ImageView secondImage, ImageView thirdImage,
      LinearLayout linearLayout, TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBinding = titleBinding;
    // Registering the included binding as a child routes its rebind requests through this binding.
    setContainedBinding(this.titleBinding);
    this.firstEdit = firstEdit;
    this.secondEdit = secondEdit;
    this.thirdEdit = thirdEdit;
    this.firstImage = firstImage;
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
