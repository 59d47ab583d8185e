package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds views shared by send-goods layouts. Each field is set once in the constructor and never
 * reassigned.
 */
public abstract class SendGoodsBindingBase extends ViewDataBinding {
  @NonNull
    public final ExpressActionsBinding statusLayout;
  @NonNull
    public final ImageView imageView;
  @NonNull
    public final LinearLayout linearLayout;
  @NonNull
    public final RefreshListBaseBinding photoGrid;
  @NonNull
    public final RelativeLayout relativeLayout;
  @NonNull
    public final ContactInfoBinding contactInfo;
  @NonNull
    public final DispatchTabNewBinding goodsInfo;
  @NonNull
    public final BaseBackTitleBarBinding paymentMode;
  @NonNull
    public final TextView nameText;
  @NonNull
    public final TextView phoneText;
  @NonNull
    public final TextView companyText;
  @NonNull
    public final TextView productText;
  @NonNull
    public final TextView addressText;
  @NonNull
    public final TextView remarkText;
  // extraText is taken but not kept
  protected SendGoodsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ExpressActionsBinding statusLayout, ImageView imageView, LinearLayout linearLayout,
      RefreshListBaseBinding photoGrid, RelativeLayout relativeLayout,
      ContactInfoBinding contactInfo, DispatchTabNewBinding goodsInfo,
      BaseBackTitleBarBinding paymentMode, TextView nameText, TextView extraText, TextView phoneText,
      TextView companyText, TextView productText, TextView addressText, TextView remarkText) {
    // extraText sits between nameText and phoneText in the parameters, so callers must still pass
    // a view there or every later text shifts by one.
    super(_bindingComponent, _root, _localFieldCount);
    this.statusLayout = statusLayout;
    // Each included binding is registered as a child right after it is stored. Plain views such as
    // imageView and the texts need no such step.
    this.setContainedBinding(statusLayout);
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.photoGrid = photoGrid;
    this.setContainedBinding(photoGrid);
    this.relativeLayout = relativeLayout;
    this.contactInfo = contactInfo;
    this.setContainedBinding(contactInfo);
    this.goodsInfo = goodsInfo;
    this.setContainedBinding(goodsInfo);
    this.paymentMode = paymentMode;
    this.setContainedBinding(paymentMode);
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.companyText = companyText;
    this.productText = productText;
    this.addressText = addressText;
    this.remarkText = remarkText;
  }
}
