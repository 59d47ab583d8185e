/*
 * Base for a binding over a RelativeLayout with two images and four texts. The constructor stores
 * each view in a public final field that subclasses and callers read directly. It creates nothing
 * itself.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBindingBase extends ViewDataBinding {
  @NonNull
    public final ImageView firstImage;
  @NonNull
    public final ImageView secondImage;
  @NonNull
    public final RelativeLayout relativeLayout;
  @NonNull
    public final TextView firstText;
  @NonNull
    public final TextView secondText;
  @NonNull
    public final TextView thirdText;
  @NonNull
    public final TextView fourthText;
  /**
   * The views arrive in a fixed order. The four TextViews share a type, so swapped arguments
   * compile but fill the wrong fields.
   */
  protected ImageTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage, RelativeLayout relativeLayout,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.relativeLayout = relativeLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }
}
