/*
 * Base for a small binding that exposes a LinearLayout and a message text as public final fields,
 * filled once by the constructor from the views a subclass passes in.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutTextBindingBase extends ViewDataBinding {
  @NonNull
    public final LinearLayout linearLayout;
  @NonNull
    public final TextView messageText;
  protected LayoutTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.messageText = messageText;
  }
}
