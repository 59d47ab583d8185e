/*
 * Screen callbacks used by the pickup-code presenter: reading and setting the pickup-code template
 * text, and showing the chosen printer and the current print setting.
 */
package com.sf.business.module.pickupCodePrinting;

import com.sf.api.bean.PrintDeviceInfo;
import com.sf.api.bean.userSystem.PrintSettingData;
import com.sf.frame.base.BaseView;

public interface PickupCodeView extends BaseView {
    /*设置取件码*/
    void setPickupCode(String pickupCode);

    /*获取取件码*/
    String getPickupCode();

    /*显示打印设备*/
    void showPrintDevice(PrintDeviceInfo printDeviceInfo);

    /*显示打印设置*/
    void showPrintSetting(PrintSettingData printSetting);
}
