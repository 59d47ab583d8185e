/*
 * Keeps the parts of a send/receive tab screen as public fields: three included layouts' bindings,
 * the top bar container and the two tab TextViews. After each included binding is stored,
 * setContainedBinding registers this binding as its container, so a rebind request from that child
 * is routed through this binding's pass. The subclass decides each child's slot and drives the
 * child bindings from its own invalidateAll, hasPendingBindings and executeBindings.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.SearchInputView;

public abstract class BaseSendReceiveTabBinding extends ViewDataBinding {
  public final BaseConfirmDialogBinding layoutBottomTwo;

  public final LinearLayout llTopBarView;

  public final RefreshListBaseBinding layoutRefreshList;

  public final TitleBarBinding2 layoutTitle;

  public final TextView tvReceivedTab;

  public final TextView tvSendTab;

  protected BaseSendReceiveTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseConfirmDialogBinding layoutBottomTwo, LinearLayout llTopBarView,
      RefreshListBaseBinding layoutRefreshList, SearchInputView searchInputView,
      TitleBarBinding2 layoutTitle, TextView tvReceivedTab, TextView tvSendTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBottomTwo = layoutBottomTwo;
    // Each setContainedBinding call follows its field assignment and names the same included
    // binding.
    setContainedBinding(layoutBottomTwo);
    this.llTopBarView = llTopBarView;
    this.layoutRefreshList = layoutRefreshList;
    setContainedBinding(layoutRefreshList);
    this.layoutTitle = layoutTitle;
    setContainedBinding(layoutTitle);
    this.tvReceivedTab = tvReceivedTab;
    this.tvSendTab = tvSendTab;
  }
}
