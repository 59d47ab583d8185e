/*
 * Abstract presenter contract for the transfer screen, built on the scan presenter with
 * TransferModel as its model. The activity calls these hooks from clicks, field focus and editor
 * events, dialog choices, the launch intent and scan results. TransferPresenter2 is the
 * implementation the activity creates.
 */
package com.sf.business.module.transfer;

import android.content.Intent;

import com.sf.api.bean.userSystem.PrintSettingData;
import com.sf.business.module.data.TakeNumRuleEntity;
import com.sf.business.scan.view.ScanPresenter;

import app.scan.model.RecognizeResult;

public abstract class TransferPresenter extends ScanPresenter<TransferView, TransferModel> {
    abstract void queryCustomer(boolean select);

    abstract void selectSmsOption(int dateIndex, boolean b);

    abstract void onNoticeTimeChanged(String timeType);

    abstract void onNoticeTypeChanged(int freqIndex);

    abstract void submitTransfer(String waybillNo, boolean b, boolean selected, String phoneNo, String remark);

    abstract void onTakeNumRuleSelected(String shelfNumber, TakeNumRuleEntity shelfData);

    abstract void onPrintSettingChanged(PrintSettingData settingData);

    abstract void onPrintAction(int action);

    abstract void loadIntentData(Intent intent);

    abstract void queryWaybill(String waybillNo);

    abstract void openScanner();

    abstract void handleScanResult(RecognizeResult result);
}
