/*
 * Lists the actions the transfer scanning screen hands to its presenter: scan results, manual and
 * listed waybill submissions, the confirm button, popup and network choices, the waybill dialog's
 * confirmation, back presses and intent handling. onBackPressed is public, and the activity calls
 * it from both its key handling and isBackAllowed.
 */
package com.sf.business.module.bigPostStation.transfer;

import android.content.Intent;

import com.sf.api.bean.NetworkInfoBean;
import com.sf.api.bean.sendOrder.ReadyInputWaybill;
import com.sf.business.module.data.PopupMenuListEntity;
import com.sf.business.scan.view.ScanPresenter;

import app.scan.model.RecognizeResult;

public abstract class TransferPresenter extends ScanPresenter<TransferView, TransferModel> {

    abstract void submitWaybill( String bigWaybillNo,  ReadyInputWaybill item);

    abstract void onConfirmClick();

    abstract void onPopupItemSelected(int type, PopupMenuListEntity data);

    abstract void onDialogConfirm(String waybillNum, ReadyInputWaybill item);

    public abstract void onBackPressed();

    abstract void handleIntent( Intent intent);

    abstract void handleScanResult(RecognizeResult result);

    abstract void onNetworkSelected(NetworkInfoBean item);

    abstract void onActionClick();
}
