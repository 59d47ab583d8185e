/*
 * Holds the dispatch list screen's views and four included child bindings as public final fields,
 * set once from the slots a subclass passes by position. Each included binding is registered as a
 * child right after its field is set.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DispatchListBindingBase extends ViewDataBinding {

  public final ImageView backImage;
  public final LayoutTransferBottomOperationBinding titleBinding;
  public final RefreshListBaseBinding refreshListBinding;
  public final RelativeLayout allSelectLayout;
  public final ContactInfoBinding dispatchTabBinding;
  public final BaseBackTitleBarBinding transferBottomOperationBinding;
  public final TextView allSelectText;
  public final TextView screenTabText;
  public final TextView batchSelectTabText;
  public final TextView completeText;

  /**
   * Parameter order is the contract with DispatchListBinding, which passes its casts by position.
   * Reordering parameters of the same type, such as the four TextViews, swaps views without any
   * compile error.
   */
  protected DispatchListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, LayoutTransferBottomOperationBinding titleBinding,
      RefreshListBaseBinding refreshListBinding, RelativeLayout allSelectLayout,
      ContactInfoBinding dispatchTabBinding,
      BaseBackTitleBarBinding transferBottomOperationBinding, TextView allSelectText,
      TextView screenTabText, TextView batchSelectTabText, TextView completeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.titleBinding = titleBinding;
    // setContainedBinding links the child to this binding, so a rebind request from the child goes
    // through this binding's pass. The four calls cover every binding-typed field.
    setContainedBinding(this.titleBinding);
    this.refreshListBinding = refreshListBinding;
    setContainedBinding(this.refreshListBinding);
    this.allSelectLayout = allSelectLayout;
    this.dispatchTabBinding = dispatchTabBinding;
    setContainedBinding(this.dispatchTabBinding);
    this.transferBottomOperationBinding = transferBottomOperationBinding;
    setContainedBinding(this.transferBottomOperationBinding);
    this.allSelectText = allSelectText;
    this.screenTabText = screenTabText;
    this.batchSelectTabText = batchSelectTabText;
    this.completeText = completeText;
  }
}
