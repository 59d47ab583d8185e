/*
 * Logic for the printer settings screen. It reloads the printer list each time onStart2 runs.
 * Printing is a two-step chain: fetch label data for the chosen printer, then send it to that
 * printer by name and address. Each step shows its own loading dialog and reports failure in a
 * wait dialog. Deletion waits for the server before the list is redrawn.
 */
package com.sf.business.module.print.setting;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.sf.api.bean.PrintDeviceInfo;
import com.sf.frame.base.BaseResult;

import app.net.ExecuteObserver;
import app.common2.CollectionUtils;

import java.util.List;

public class PrintSettingPresenterImpl extends PrintSettingPresenter {

    @Override
    protected PrintSettingModel createModel() {
        return new PrintSettingModel();
    }

    @Override
    public void onStart2() {
        super.onStart2();
        loadPrinters();
    }

    @Override
    void initData(Intent intent) {
        getModel().initFromIntent(intent);
    }

    @Override
    void deletePrinter(PrintDeviceInfo item) {
        getView().showLoadingDialog("删除中...");
        getModel().deletePrinter(item, new ExecuteObserver<BaseResult<Object>>(item) {
            @Override
            protected void onFailure(int code, String msg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(msg);
            }

            @Override
            protected void onSuccess(BaseResult<Object> data) throws Exception {
                getView().dismissLoadingDialog();
                getView().refreshList();
                getView().showMessage("已删除");
            }
        });
    }

    @Override
    void printDevice(PrintDeviceInfo item) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // With Bluetooth off, only the enable request is launched; the user must tap print again
        // afterwards.
        if (!bluetoothAdapter.isEnabled()) {
            Intent blueTooth = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            blueTooth.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300);
            getView().getContext().startActivity(blueTooth);
        } else {
            fetchAndPrint(item);
        }
    }

    private void fetchAndPrint(PrintDeviceInfo item) {
        getView().showLoadingDialog("获取打印信息");
        getModel().fetchPrintData(item, new ExecuteObserver<String>(item) {
            @Override
            protected void onFailure(int code, String msg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(msg);
            }

            @Override
            protected void onSuccess(String data) throws Exception {
                getView().showLoadingDialog("开始打印");
                // Reads back the printer given to the observer's constructor; it is the same
                // object as the method's parameter.
                PrintDeviceInfo item = (PrintDeviceInfo) getData();
                // No device type is passed, only the printer's name, address and the fetched label
                // data.
                printLabel(item.model, item.modelId, null, data);
            }
        });
    }

    private void printLabel(String model, String modelId, String deviceType, String labelUrl) {
        getView().showLoadingDialog("打印标签...");
        getModel().sendPrint(model, modelId, deviceType, labelUrl, new ExecuteObserver<Boolean>() {
            @Override
            protected void onFailure(int code, String msg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(msg);
            }

            @Override
            protected void onSuccess(Boolean data) throws Exception {
                getView().dismissLoadingDialog();
                getView().showMessage("打印成功");
            }
        });
    }

    @Override
    void openSearch() {
        Intent intent = new Intent();
        // Request code 100 starts the search screen, which returns saved printers under "result"
        // when any were added.
        getView().startSearchActivity(intent, 100);
    }

    private void loadPrinters() {
        getView().showLoadingDialog("获取数据...");
        getModel().fetchPrinters(new ExecuteObserver<List<PrintDeviceInfo>>() {
            @Override
            protected void onFailure(int code, String msg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(msg);
            }

            @Override
            protected void onSuccess(List<PrintDeviceInfo> printerList) throws Exception {
                getView().dismissLoadingDialog();
                // The print action is enabled in the list only when the job settings carry order
                // ids.
                getView().showPrinters(printerList, getModel().hasOrderIds());
                if (CollectionUtils.isEmpty(printerList)) {
                    getView().showTip("你还没有添加打印机呀~~", true);
                } else {
                    getView().showTip("已添加打印机", false);
                }
            }
        });
    }
}
