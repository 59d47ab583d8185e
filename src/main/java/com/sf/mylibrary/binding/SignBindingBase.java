/*
 * Keeps an included TitleBarBinding2 and one text view as public final fields. The included
 * binding is registered as a child, so its rebind requests go through this binding.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SignBindingBase extends ViewDataBinding {

  public final TitleBarBinding2 signBinding;
  public final TextView signText;

  protected SignBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView signImage, TitleBarBinding2 signBinding, TextView signHintText, TextView signText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signBinding = signBinding;
    setContainedBinding(this.signBinding);
    this.signText = signText;
  }
}
