/*
 * Holds two text views of the scan status row as public final fields, set once from the slots the
 * subclass constructor passes.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ScanStatusBindingBase extends ViewDataBinding {

  public final TextView waybillText;
  public final TextView scanStatusText;

  protected ScanStatusBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView waybillText, TextView scanStatusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.waybillText = waybillText;
    this.scanStatusText = scanStatusText;
  }
}
