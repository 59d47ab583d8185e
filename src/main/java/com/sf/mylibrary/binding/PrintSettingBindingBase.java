/*
 * Holds the print settings screen's confirm button, item views, three edit fields, check image,
 * tab bar and setting text as public final fields. They are assigned once in the constructor from
 * the views a subclass passes by position. There is no included binding, so nothing is registered
 * as a child.
 */
package com.sf.mylibrary.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.sf.business.utils.view.CustomItemView;
import com.sf.business.utils.view.TabBarView;

public abstract class PrintSettingBindingBase extends ViewDataBinding {

  public final Button confirmButton;
  public final CustomItemView printSizeView;
  public final CustomItemView selectPrintView;
  public final EditText tableEdit;
  public final EditText initialValueEdit;
  public final EditText printNumberEdit;
  public final ImageView checkImage;
  public final CustomItemView printTemplateView;
  public final CustomItemView selectPrintItem;
  public final TabBarView tabBarView;
  public final TextView settingText;

  /**
   * Argument order is the contract with PrintSettingBinding's casts. The four CustomItemView and
   * three EditText parameters share types with their neighbours, so a reorder compiles and quietly
   * swaps fields.
   */
  protected PrintSettingBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, CustomItemView printSizeView, CustomItemView selectPrintView,
      EditText tableEdit, EditText initialValueEdit, EditText printNumberEdit, Guideline guideline,
      ImageView checkImage, LinearLayout linearLayout, CustomItemView printTemplateView,
      CustomItemView selectPrintItem, TabBarView tabBarView, TextView nameText,
      TextView promptText, TextView settingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.printSizeView = printSizeView;
    this.selectPrintView = selectPrintView;
    this.tableEdit = tableEdit;
    this.initialValueEdit = initialValueEdit;
    this.printNumberEdit = printNumberEdit;
    this.checkImage = checkImage;
    this.printTemplateView = printTemplateView;
    this.selectPrintItem = selectPrintItem;
    this.tabBarView = tabBarView;
    this.settingText = settingText;
  }
}
