/*
 * Base for a status screen binding: an image, a relative layout, three texts, and three nested
 * bindings for a bottom operation bar, a refreshable list and a title bar. Each nested binding is
 * stored and registered as contained before the next field is set.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class StatusBindingBase extends ViewDataBinding {
  @NonNull
    public final ImageView imageView;
  @NonNull
    public final LayoutTransferBottomOperationBinding statusLayout;
  @NonNull
    public final RefreshListBaseBinding photoGrid;
  @NonNull
    public final RelativeLayout relativeLayout;
  @NonNull
    public final TitleBarBinding2 titleLayout;
  @NonNull
    public final TextView firstText;
  @NonNull
    public final TextView secondText;
  @NonNull
    public final TextView thirdText;
  // extraText is taken but not kept
  protected StatusBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LayoutTransferBottomOperationBinding statusLayout,
      RefreshListBaseBinding photoGrid, RelativeLayout relativeLayout,
      TitleBarBinding2 titleLayout, TextView extraText, TextView firstText, TextView secondText,
      TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.statusLayout = statusLayout;
    // Links statusLayout to this binding so its rebind requests go through here. photoGrid and
    // titleLayout are linked the same way.
    this.setContainedBinding(statusLayout);
    this.photoGrid = photoGrid;
    this.setContainedBinding(photoGrid);
    this.relativeLayout = relativeLayout;
    this.titleLayout = titleLayout;
    this.setContainedBinding(titleLayout);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
