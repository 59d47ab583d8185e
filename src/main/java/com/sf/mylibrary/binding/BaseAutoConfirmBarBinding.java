/*
 * Holds the root LinearLayout and the confirm TextView of the auto-confirm bar layout as public
 * final fields for callers. The subclass supplies the views from its slot array, and the
 * superclass receives the component, root and local field count.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseAutoConfirmBarBinding extends ViewDataBinding {
  public final TextView btnAutoConfirm;

  public final LinearLayout rootLayout;

  protected BaseAutoConfirmBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View autoBottomLine, TextView btnAutoCancel, TextView btnAutoConfirm, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAutoConfirm = btnAutoConfirm;
    this.rootLayout = rootLayout;
  }
}
