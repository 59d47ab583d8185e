/*
 * Holds the order detail screen's edit fields, images, layouts, lists, texts and three included
 * bindings as public final fields. They are set once in the constructor from the views a subclass
 * passes by position. Each included binding is registered as a child right after its field is set,
 * so rebinding flows through this object.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sf.business.utils.view.ModifyEditText;

public abstract class OrderDetailBindingBase extends ViewDataBinding {

  /**
   * OrderDetailBinding fills this field from slot 3, the layout_dispatch_bottom_option include.
   */
  public final ExpressActionsBinding titleBinding;
  public final ModifyEditText phoneNumberEdit;
  public final ModifyEditText takeCodeEdit;
  public final ImageView companyIconImage;
  public final LinearLayout abnormalOperationLayout;
  /**
   * Slot 1, the LinearLayout that contains both lower includes. OrderDetailBinding clears its tag
   * through this field.
   */
  public final LinearLayout bottomOptionLayout;
  public final LinearLayout signOperationLayout;
  /**
   * Filled from slot 4, the layout_sign_operation include.
   */
  public final AddressActionBinding signBinding;
  public final RelativeLayout detailLayout;
  public final RecyclerView imageListView;
  public final RelativeLayout specialStatusLayout;
  public final RecyclerView signImageListView;
  public final TextView smsFailText;
  /**
   * Filled from slot 2, the layout_title include at the root.
   */
  public final TitleBarBinding2 dispatchBottomOptionBinding;
  public final TextView addressText;
  public final TextView productNameText;
  public final TextView timeText;
  public final TextView exceptionMessageText;
  public final TextView sendTypeText;
  public final TextView expressManNameText;
  public final TextView callText;
  public final TextView ascriptionText;
  public final TextView wantedCodeStateText;
  public final TextView signAccountText;
  public final TextView signNameText;
  public final TextView abnormalSignText;
  public final TextView abnormalReturnText;
  public final TextView abnormalDispatchTypeText;
  public final TextView abnormalReDispatchText;
  public final TextView nameText;
  public final TextView waybillText;
  public final View line4View;

  /**
   * Parameter order is the contract with the subclass's positional casts. Many neighbouring
   * parameters share a type (TextView, View, RelativeLayout), so a reorder still compiles and
   * silently moves views between fields.
   */
  protected OrderDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ExpressActionsBinding titleBinding, ModifyEditText phoneNumberEdit,
      ModifyEditText takeCodeEdit, ImageView companyIconImage, ImageView iconImage,
      LinearLayout abnormalOperationLayout, LinearLayout bottomOptionLayout,
      LinearLayout signOperationLayout, AddressActionBinding signBinding,
      RelativeLayout detailView, RelativeLayout detailLayout, RecyclerView imageListView,
      RelativeLayout specialStatusLayout, RecyclerView signImageListView, TextView smsFailText,
      TitleBarBinding2 dispatchBottomOptionBinding, TextView sendTypeText,
      TextView productNameText, TextView abnormalReDispatchText, TextView exceptionMessageText,
      TextView addressText, TextView expressManNameText, TextView callText,
      TextView ascriptionText, TextView wantedCodeStateText, TextView signNameText,
      TextView signAccountText, TextView abnormalSignText, TextView abnormalReturnText,
      TextView abnormalDispatchTypeText, TextView takeCodeTagText,
      TextView timeText, TextView nameText, TextView waybillText,
      View line1View, View line2View, View line3View, View line4View) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBinding = titleBinding;
    // setContainedBinding makes this binding the child's container, so the child's rebind requests
    // are forwarded here instead of being scheduled on their own.
    setContainedBinding(this.titleBinding);
    this.phoneNumberEdit = phoneNumberEdit;
    this.takeCodeEdit = takeCodeEdit;
    this.companyIconImage = companyIconImage;
    this.abnormalOperationLayout = abnormalOperationLayout;
    this.bottomOptionLayout = bottomOptionLayout;
    this.signOperationLayout = signOperationLayout;
    this.signBinding = signBinding;
    setContainedBinding(this.signBinding);
    this.detailLayout = detailLayout;
    this.imageListView = imageListView;
    this.specialStatusLayout = specialStatusLayout;
    this.signImageListView = signImageListView;
    this.smsFailText = smsFailText;
    this.dispatchBottomOptionBinding = dispatchBottomOptionBinding;
    setContainedBinding(this.dispatchBottomOptionBinding);
    this.addressText = addressText;
    this.productNameText = productNameText;
    this.timeText = timeText;
    this.exceptionMessageText = exceptionMessageText;
    this.sendTypeText = sendTypeText;
    this.expressManNameText = expressManNameText;
    this.callText = callText;
    this.ascriptionText = ascriptionText;
    this.wantedCodeStateText = wantedCodeStateText;
    this.signAccountText = signAccountText;
    this.signNameText = signNameText;
    this.abnormalSignText = abnormalSignText;
    this.abnormalReturnText = abnormalReturnText;
    this.abnormalDispatchTypeText = abnormalDispatchTypeText;
    this.abnormalReDispatchText = abnormalReDispatchText;
    this.nameText = nameText;
    this.waybillText = waybillText;
    this.line4View = line4View;
  }
}
