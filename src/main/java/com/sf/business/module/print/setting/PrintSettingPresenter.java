/*
 * Actions the settings screen forwards to its logic: initData once in onCreate with the launch
 * intent, openSearch from the header, and deletePrinter and printDevice from a row's buttons.
 */
package com.sf.business.module.print.setting;

import android.content.Intent;

import com.sf.api.bean.PrintDeviceInfo;
import com.sf.frame.base.BasePresenter;

public abstract class PrintSettingPresenter extends BasePresenter<PrintSettingView, PrintSettingModel> {

    abstract void openSearch();

    abstract void initData(Intent intent);

    abstract void deletePrinter(PrintDeviceInfo item);

    abstract void printDevice(PrintDeviceInfo item);
}
