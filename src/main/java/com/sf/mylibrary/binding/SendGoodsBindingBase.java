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
    public final ExpressActionsBinding bottomActions;
  @NonNull
    public final ImageView selectAllCheck;
  @NonNull
    public final LinearLayout bottomBar;
  @NonNull
    public final RefreshListBaseBinding listLayout;
  @NonNull
    public final RelativeLayout selectAllLayout;
  @NonNull
    public final ContactInfoBinding deliveryPanel;
  @NonNull
    public final DispatchTabNewBinding outboundPanel;
  @NonNull
    public final BaseBackTitleBarBinding titleBar;
  @NonNull
    public final TextView rightTab;
  @NonNull
    public final TextView batchButton;
  @NonNull
    public final TextView cancelBatchButton;
  @NonNull
    public final TextView leftTab;
  @NonNull
    public final TextView queryButton;
  @NonNull
    public final TextView countText;
  // extraText is taken but not kept
  protected SendGoodsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ExpressActionsBinding bottomActions, ImageView selectAllCheck, LinearLayout bottomBar,
      RefreshListBaseBinding listLayout, RelativeLayout selectAllLayout,
      ContactInfoBinding deliveryPanel, DispatchTabNewBinding outboundPanel,
      BaseBackTitleBarBinding titleBar, TextView rightTab, TextView extraText, TextView batchButton,
      TextView cancelBatchButton, TextView leftTab, TextView queryButton, TextView countText) {
    // extraText sits between rightTab and batchButton in the parameters, so callers must still pass
    // a view there or every later text shifts by one.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomActions = bottomActions;
    // Each included binding is registered as a child right after it is stored. Plain views such as
    // selectAllCheck and the texts need no such step.
    this.setContainedBinding(bottomActions);
    this.selectAllCheck = selectAllCheck;
    this.bottomBar = bottomBar;
    this.listLayout = listLayout;
    this.setContainedBinding(listLayout);
    this.selectAllLayout = selectAllLayout;
    this.deliveryPanel = deliveryPanel;
    this.setContainedBinding(deliveryPanel);
    this.outboundPanel = outboundPanel;
    this.setContainedBinding(outboundPanel);
    this.titleBar = titleBar;
    this.setContainedBinding(titleBar);
    this.rightTab = rightTab;
    this.batchButton = batchButton;
    this.cancelBatchButton = cancelBatchButton;
    this.leftTab = leftTab;
    this.queryButton = queryButton;
    this.countText = countText;
  }
}
