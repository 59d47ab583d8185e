/*
 * Holds the views of a signature screen for subclasses: a signature view, a custom item, an icon,
 * three relative layouts, four texts, and two nested bindings for a confirm bar and a title bar.
 * The constructor stores what it receives and registers each nested binding as contained. As a
 * result, a rebind request raised by a nested binding is handled through this one.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.AutographView;
import com.sf.business.utils.view.CustomItemView;

public abstract class AutographBindingBase extends ViewDataBinding {
  @NonNull
    public final AutographView autographView;
  @NonNull
    public final BaseConfirmDialogBinding signBottom;
  @NonNull
    public final CustomItemView itemView;
  @NonNull
    public final ImageView iconImage;
  @NonNull
    public final RelativeLayout firstLayout;
  @NonNull
    public final RelativeLayout secondLayout;
  @NonNull
    public final RelativeLayout thirdLayout;
  @NonNull
    public final TitleBarBinding2 titleLayout;
  @NonNull
    public final TextView nameText;
  @NonNull
    public final TextView phoneText;
  @NonNull
    public final TextView firstText;
  @NonNull
    public final TextView secondText;
  /**
   * Arguments are positional, so a subclass must follow this exact order. Several share a type,
   * such as the TextViews and RelativeLayouts, so a swap still compiles but puts the wrong view in
   * a field.
   */
  protected AutographBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AutographView autographView, BaseConfirmDialogBinding signBottom, CustomItemView itemView,
      ImageView extraImage, ImageView extraImageOne, ImageView iconImage,
      RelativeLayout firstLayout, RelativeLayout secondLayout, RelativeLayout thirdLayout,
      TitleBarBinding2 titleLayout, TextView nameText, TextView phoneText, TextView firstText,
      TextView secondText, TextView extraText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autographView = autographView;
    this.signBottom = signBottom;
    // Registers signBottom as a child right after it is stored. The same step is repeated for
    // titleLayout below.
    this.setContainedBinding(signBottom);
    this.itemView = itemView;
    this.iconImage = iconImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.titleLayout = titleLayout;
    this.setContainedBinding(titleLayout);
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
