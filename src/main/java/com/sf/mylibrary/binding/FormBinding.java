/*
 * Holds references to a form layout's views in public final fields. These are four CustomItemView
 * rows, three CustomCheckView toggles, two RelativeLayout rows, an EditText, an ImageView, two
 * TextViews and two included layouts. A subclass inflates the layout and calls the protected
 * constructor, which stores each view and registers both included bindings as contained by this
 * one.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.CustomCheckView;
import com.sf.business.utils.view.CustomItemView;

public abstract class FormBinding extends ViewDataBinding {
  public final BaseConfirmDialogBinding toolbarLayout;

  public final CustomItemView concealedCapacity;

  public final CustomItemView deductionRatio;

  public final CustomItemView downRatio;

  public final CustomItemView dxRatio;

  public final CustomCheckView ivChargingParkCount;

  public final CustomCheckView ivChargingTeamCount;

  public final CustomCheckView ivEmployees;

  public final EditText marketHallAddress;

  public final ImageView recordCount;

  public final RelativeLayout rlChargingParkCount;

  public final RelativeLayout rlChargingTeamCount;

  public final TitleBarBinding2 titleLayout;

  public final TextView tvLocation;

  public final TextView tvMarketHallAreaText;

  /**
   * Arguments are bound to fields by position, so a subclass must pass views in this exact
   * parameter order, which differs from the field declaration order.
   */
  protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseConfirmDialogBinding toolbarLayout, CustomItemView concealedCapacity,
      CustomItemView deductionRatio, CustomItemView downRatio, CustomItemView dxRatio,
      CustomCheckView ivChargingParkCount, CustomCheckView ivChargingTeamCount,
      CustomCheckView ivEmployees, EditText marketHallAddress, ImageView recordCount,
      RelativeLayout rlChargingParkCount, RelativeLayout rlChargingTeamCount, View extraView,
      TitleBarBinding2 titleLayout, TextView tvLocation, TextView tvMarketHallAreaText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    // Links the included toolbar binding to this binding as its container, right after storing it.
    setContainedBinding(toolbarLayout);
    this.concealedCapacity = concealedCapacity;
    this.deductionRatio = deductionRatio;
    this.downRatio = downRatio;
    this.dxRatio = dxRatio;
    this.ivChargingParkCount = ivChargingParkCount;
    this.ivChargingTeamCount = ivChargingTeamCount;
    this.ivEmployees = ivEmployees;
    this.marketHallAddress = marketHallAddress;
    this.recordCount = recordCount;
    this.rlChargingParkCount = rlChargingParkCount;
    this.rlChargingTeamCount = rlChargingTeamCount;
    this.titleLayout = titleLayout;
    // Links the included title bar binding the same way as the toolbar.
    setContainedBinding(titleLayout);
    this.tvLocation = tvLocation;
    this.tvMarketHallAreaText = tvMarketHallAreaText;
  }
}
