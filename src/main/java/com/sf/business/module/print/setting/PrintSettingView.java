/*
 * What the settings presenter drives on screen: the printer list with its print flag, an
 * empty-state or header tip, a redraw after local changes, and launching the search screen for a
 * result.
 */
package com.sf.business.module.print.setting;

import android.content.Intent;

import com.sf.api.bean.PrintDeviceInfo;
import com.sf.frame.base.BaseView;

import java.util.List;

public interface PrintSettingView extends BaseView {

    void showPrinters(List<PrintDeviceInfo> printerList, boolean isPrintEnable);

    void showTip(String text, boolean isShowSearchIcon);

    void refreshList();

    void startSearchActivity(Intent intent, int requestCode);
}
