/*
 * Drives stock taking: it reads the list type from the intent, loads the counts, and turns each
 * scanned code into a contact check followed by an upload. handleScan drops empty and
 * already-counted codes and sets the uploading flag, so later scans are ignored while a code is
 * being processed. If the server says the customer must be phoned, a confirm dialog carrying the
 * code is shown, and handleDialogConfirm uploads the code once it is confirmed; otherwise the
 * upload starts at once. The flag is cleared when that dialog is shown, when the check fails, and
 * when the upload finishes either way.
 */
package com.sf.business.module.dispatch.stockTaking;

import android.content.Intent;
import android.text.TextUtils;

import com.sf.business.module.dispatch.stockTaking.noStockList.NoStockListActivity_old;
import com.sf.mylibrary.R;

import app.common.ViewUtils;
import app.net.ExecuteObserver;
import app.scan.model.RecognizeResult;

public class StockTakingPresenterImpl extends StockTakingPresenter {

    /**
     * List type taken from the caller's intoData extra; it is sent to queryInventory and passed on
     * to the uncounted list.
     */
    private String intoData;
    /**
     * This is true while the contact check or submitScan is in flight, not while the contact
     * dialog is showing.
     */
    private boolean uploading = false;

    private void checkCustomerContact(String billCode) {
        // The bill code travels as the observer's data, so getData() recovers it in the callbacks
        // and hands it to the dialog.
        getModel().queryContactStatus(billCode, new ExecuteObserver<String>(billCode) {
            @Override
            protected void onSuccess(String isConnect) throws Exception {
                if ("1".equals(isConnect)) {
                    // The flag is cleared before the dialog opens, so scans are accepted while it
                    // is showing. The dialog's confirm then calls uploadData, which sets the flag
                    // again.
                    uploading = false;
                    getView().hideScanLine();
                    getView().showDialogWithButton("温馨提示",
                            "此件需要电联客户请您确认是否已经联系客户",
                            "是", R.color.auto_orange_F5AA00,
                            "否", R.color.auto_orange_F5AA00,
                            "电联客户", getData(), false, R.color.auto_btn_unable);
                } else {
                    uploadData((String) getData());
                }
            }

            @Override
            protected void onFailure(int code, String msg) throws Exception {
                uploading = false;
                getView().hideScanLine();
                getView().dismissLoadingDialog();
                getView().showWaitDialog(msg);
            }
        });
    }

    private void loadData() {
        getView().showLoadingDialog("加载数据...");
        getModel().queryInventory(intoData, new ExecuteObserver<Boolean>() {
            @Override
            protected void onSuccess(Boolean aBoolean) throws Exception {
                getView().dismissLoadingDialog();
                refreshCounts();
            }

            @Override
            protected void onFailure(int code, String msg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(msg);
            }
        });
    }

    private void uploadData(String billCode) {
        getView().showLoadingDialog("上传数据...");
        // Set again here because the dialog-confirm path reaches this method with the flag already
        // cleared.
        uploading = true;
        getModel().submitScan(billCode, new ExecuteObserver<Boolean>(billCode) {
            @Override
            protected void onSuccess(Boolean response) throws Exception {
                uploading = false;
                getView().hideScanLine();
                getView().dismissLoadingDialog();
                getView().trackEvent("盘点成功");
                getView().showMessage("盘点成功");
                refreshCounts();
            }

            @Override
            protected void onFailure(int code, String msg) throws Exception {
                uploading = false;
                getView().hideScanLine();
                getView().dismissLoadingDialog();
                getView().showWaitDialog(msg);
            }
        });
    }

    private void refreshCounts() {
        // The placeholder passes through ViewUtils.colorText before String.format fills it, so the
        // count itself carries the color; the view renders the result as HTML text.
        String badText = String.format("剩余 " + ViewUtils.colorText("%s",
                R.color.auto_orange_F5A623) + " 件", getModel().getNoCounted());
        getView().showRemaining(badText);
        String goodText = String.format("共 " + ViewUtils.colorText("%s",
                R.color.auto_orange_F5A623) + " 件", getModel().getCounted());
        getView().showTotal(goodText);
    }

    @Override
    void handleIntent(Intent intent) {
        intoData = intent.getStringExtra("intoData");
        loadData();
    }

    @Override
    void openNoStockList() {
        Intent nextIntent = new Intent(getView().getContext(), NoStockListActivity_old.class);
        nextIntent.putExtra("intoData", intoData);
        // Type 1 for the list screen, which also falls back to 1 when this extra is missing.
        nextIntent.putExtra("intoData2", 1);
        getView().startActivityForResult2(101, nextIntent);
    }

    @Override
    void handleScan(RecognizeResult result) {
        String billCode = result.text;
        if (TextUtils.isEmpty(billCode)) {
            getView().hideScanLine();
            return;
        }

        // Only codes already submitted successfully are in this set; a code still being checked is
        // covered by the uploading flag.
        if (getModel().isScanned(billCode)) {
            getView().showMessage("该单号已盘点，请勿重复扫描");
            getView().hideScanLine();
            return;
        }

        // Only one code is processed at a time; a scan that arrives while busy is dropped without
        // any message.
        if (!uploading) {//未在执行上传逻辑
            uploading = true;
            showScanSuccess();
            checkCustomerContact(billCode);
        }
    }

    @Override
    protected StockTakingModel createModel() {
        return new StockTakingModel();
    }

    @Override
    public void handleDialogConfirm(String action, Object data) {
        super.handleDialogConfirm(action, data);
        // The dialog built in checkCustomerContact carries this action, with the bill code as
        // data, so confirming it resumes the upload.
        if ("电联客户".equals(action)) {
            uploadData(data.toString());
        }
    }

    @Override
    public float getScanScale() {
        return 1.4f;
    }
}
