/*
 * Drives the out-warehouse scan screen. Scanned or typed barcodes are checked against the model's
 * list, then added through the model's request, and the whole set is submitted with the dispatcher
 * taken from the intent. Action strings tie the steps together: the view sends them in, and the
 * dialogs this class opens send the same strings back. One submitting flag is shared by adding and
 * submitting, so while any request runs, further adds and submits are ignored until its callback
 * clears the flag.
 */
package com.sf.business.module.dispatch.outWarehouse.outStock;

import android.content.Intent;
import android.text.TextUtils;

import com.sf.api.bean.warehouse.SelectDispatcherBean;
import com.sf.business.module.data.PackageEntity;

import app.scan.model.RecognizeResult;
import app.net.ExecuteObserver;
import app.common2.CollectionUtils;

public class OutStockPresenterImpl extends OutStockPresenter {
    private SelectDispatcherBean dispatcher;
    /**
     * Set before each request and cleared in both its success and failure callbacks.
     */
    private boolean submitting;

    @Override
    void handleAction(String action, Object data) {
        if ("手动添加".equals(action)) {
            getView().showInputDialog("手动添加", "请输入包裹码",
                    "添加包裹码", null, null);
        } else if ("添加包裹码".equals(action)) {
            // data is the text typed in the input dialog. String.valueOf turns a null into "null",
            // which is then looked up like any barcode.
            if (getModel().containsBarcode(String.valueOf(data))) {
                getView().showMessage("该包裹码已存在，请勿重复添加");
            } else queryAndAddPackage(String.valueOf(data));
        } else if ("删除".equals(action)) {
            // The package travels as dialog data and comes back with the "确认删除" action in
            // handleDialogConfirm.
            getView().showMessageDialog("温馨提示", "是否确认删除该包裹码？",
                    "删除", "确认删除", data);
        }
    }

    @Override
    void onSubmit() {
        if (CollectionUtils.isEmpty(getModel().getPackageEntities())) {
            getView().showMessage("请先扫描包裹码");
        } else submitPackages();
    }

    @Override
    void initFromIntent(Intent i) {
        // Read from the "intoData" extra. submitOutStock reads its fields, so the extra must be
        // present by submit time.
        dispatcher = (SelectDispatcherBean) i.getSerializableExtra("intoData");
        getView().showMessage2("请扫描包裹码");
        // The model's own list is passed, so later notifyDataChanged calls refresh the same data.
        getView().showPackages(getModel().getPackageEntities());
    }

    @Override
    void onScanResult2(RecognizeResult r) {
        final String code = r.text;
        if (TextUtils.isEmpty(code)) {
            // An empty scan just hides the scan line and waits for the next one.
            getView().hideScanLine();
            return;
        }
        showScanSuccess();
        if (getModel().containsBarcode(code)) {
            getView().showMessage("该包裹码已存在，请勿重复添加");
            // The 1500 ms pause keeps the same code from being read again at once.
            getView().setScanDelay(1500L);
        } else queryAndAddPackage(code);
    }

    @Override
    protected OutStockModel createModel() {
        return new OutStockModel();
    }

    @Override
    public float getScanScale() {
        return 2.6f;
    }

    @Override
    public void handleDialogConfirm(String action, Object data) {
        // The base class handles the dialog first; only the delete confirmation is handled here.
        super.handleDialogConfirm(action, data);
        if ("确认删除".equals(action)) {
            final PackageEntity e = (PackageEntity) data;
            // remove returns false if the item is already gone, and then nothing is shown.
            if (getModel().removePackage(e)) {
                getView().showMessage("已删除");
                getView().showScannedCount(getModel().getCountText());
                getView().notifyDataChanged();
            }
        }
    }

    private void queryAndAddPackage(String barcode) {
        // Ignored while any add or submit request is running.
        if (submitting) return;
        submitting = true;
        getView().showLoadingDialog("查询数据...");
        getModel().addPackage(barcode, new ExecuteObserver<Boolean>(barcode) {
            @Override
            protected void onSuccess(Boolean ignored) throws Exception {
                submitting = false;
                showScanSuccess();
                getView().dismissLoadingDialog();
                // The input dialog is closed as well, so a manual entry ends the same way as a
                // scan.
                getView().dismissInputDialog();
                getView().showMessage("包裹码: " + getData() + "，已添加");
                getView().showScannedCount(getModel().getCountText());
                getView().notifyDataChanged();
                getView().setScanDelay(1500L);
            }

            @Override
            protected void onFailure(int code, String msg) throws Exception {
                submitting = false;
                getView().showWaitDialog(msg);
                getView().dismissLoadingDialog();
                getView().setScanDelay(1500L);
            }
        });
    }

    private void submitPackages() {
        if (submitting) return;
        submitting = true;
        getView().showLoadingDialog("上传数据...");
        // onSubmit has already checked that the list is non-empty, so getBarcodes does not return
        // null here.
        getModel().submitOutStock(getModel().getBarcodes(), dispatcher,
                new ExecuteObserver<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean res) throws Exception {
                        submitting = false;
                        getView().dismissLoadingDialog();
                        getView().showMessage("操作成功");
                        // The screen closes only after a successful upload; on failure it stays
                        // open with the list intact.
                        getView().closeActivity();
                    }

                    @Override
                    protected void onFailure(int code, String msg) throws Exception {
                        submitting = false;
                        getView().dismissLoadingDialog();
                        getView().showWaitDialog(msg);
                    }
                });
    }
}
