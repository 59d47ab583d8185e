/*
 * Callbacks the transfer presenter uses to drive the screen, on top of the scan view. They set the
 * waybill, take number, customer name, phone and remark fields, and open or refresh the print,
 * shelf-rule and notification dialogs and the notification summary. getWaybillNo and getPhoneNo
 * read the current field text.
 */
package com.sf.business.module.transfer;

import android.graphics.Bitmap;

import com.sf.api.bean.PrintDeviceInfo;
import com.sf.api.bean.userSystem.SmssettingsV2NoticeTimeBean;
import com.sf.api.bean.userSystem.SmssettingsV2NoticeTypeBean;
import com.sf.business.module.data.TakeNumRuleEntity;
import com.sf.business.scan.view.ScanView;

import java.util.List;

public interface TransferView extends ScanView {
    void setWaybillNo(String waybillNo);

    void setRemark(String s);

    void showPrintDialog(boolean mustPrint, String printMode, String printSize);

    void clearInputs();

    void setTakeNumber(String takeNum);

    String getWaybillNo();

    void setCustomerName(String customerName);

    void showTakeNumRules(List<TakeNumRuleEntity> takeNumRules);

    void showNoticeSettings(int dateIndex, SmssettingsV2NoticeTimeBean showNoticeTimeSettings, SmssettingsV2NoticeTypeBean showNoticeTypeSettings);

    String getPhoneNo();

    void showQrCode(String waybillNo, Bitmap bitmap);

    void updatePrintDevice(PrintDeviceInfo printDeviceInfo);

    void updatePrintContent(String printSize);

    void showNoticeSummary(SmssettingsV2NoticeTimeBean noticeTimeSettings, SmssettingsV2NoticeTypeBean noticeTypeSettings);

    void setPhoneNo(String phoneNo);
}
