/*
 * Drives Bluetooth discovery, pairing and upload for the search screen. restartSearch starts a
 * scan, guarded by the discovering flag and a timer that ends it. The broadcast receiver feeds
 * newly found devices into the model and pushes the whole list to the view. Choosing a device
 * stops the scan and then either uploads it at once if it is already bonded, or starts bonding and
 * waits for the bond-state broadcast, whose BOND_BONDED case continues with the same upload. The
 * receiver is registered in onStart2 and unregistered in cancelTasks, and finishSearch returns the
 * model's saved printers.
 */
package com.sf.business.module.print.search;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.sf.api.bean.PrintDeviceInfo;
import com.sf.mylibrary.R;
import com.sf.print.util.DeviceBondUtil;

import app.net.ExecuteObserver;
import app.common2.CollectionUtils;
import app.common2.LogUtils;
import app.common2.RxUtils;
import app.common.RxTimer;
import app.common.ViewUtils;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

public class SearchPrintPresenterImpl extends SearchPrintPresenter {

    private Disposable discoveryTimer;
    /**
     * True until the first newly found device arrives. restartSearch does not reset it, so the
     * success status text is set once per presenter.
     */
    private boolean firstFoundPending = true;
    private BluetoothAdapter bluetoothAdapter;

    /**
     * Keeps restartSearch from starting a second discovery, and lets stopDiscovery skip cancelling
     * when no scan runs.
     */
    private boolean discovering;

    private IntentFilter intentFilter;

    private BroadcastReceiver deviceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            if (intent.getAction() != null) {
                if (intent.getAction().equals(BluetoothDevice.ACTION_FOUND)) {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // Unnamed devices are dropped, and of the rest only classic or dual-mode
                    // devices are kept, so low-energy-only devices never reach the list.
                    if (device != null && !TextUtils.isEmpty(device.getName())) {
                        LogUtils.error("搜索蓝牙 ： " + device.getName() + " -- " + device.getAddress() + " -- " + device.getType());
                        if (device.getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC || device.getType() == BluetoothDevice.DEVICE_TYPE_DUAL) {
                            // Only a device not seen before dismisses the loading dialog and
                            // redraws the list.
                            if (getModel().addFoundDevice(device)) {
                                if (firstFoundPending) {
                                    firstFoundPending = false;
                                    getView().showStatus(ViewUtils.getString2(R.string.search_success));
                                }
                                getView().dismissLoadingDialog();
                                getView().onImagesSelected(getModel().getFoundDevices());
                            }
                        }
                    }
                } else if (intent.getAction().equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (device == null) {
                        return;
                    }
                    LogUtils.error("配对结果：" + device.getBondState());
                    // BOND_BONDING is ignored here, so the pairing dialog shown by addPrinter
                    // stays up until the bond ends in NONE or BONDED.
                    if (device.getBondState() == BluetoothDevice.BOND_NONE) {
                        getView().showMessage("配对失败");
                        getView().dismissLoadingDialog();
                    } else if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                        getView().showMessage("配对成功");
                        getView().dismissLoadingDialog();
                        // A finished pairing continues down the same upload path that addPrinter
                        // uses for devices that are already bonded.
                        submitDevice(device);
                    }
                }
            }
        }
    };

    private void submitDevice(BluetoothDevice device) {
        getView().showLoadingDialog("提交数据...");
        getModel().uploadPrinter(device, new ExecuteObserver<Boolean>() {
            @Override
            protected void onFailure(int code, String msg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(msg);
            }

            @Override
            protected void onSuccess(Boolean data) throws Exception {
                getView().dismissLoadingDialog();
                getView().showConfirmDialog("温馨提示",
                        "打印机添加成功，是否返回上一页面？",
                        "继续添加",
                        R.color.auto_sky_blue,
                        "返回",
                        R.color.auto_unable_text,
                        "继续添加",
                        null);
            }
        });
    }

    private void startDiscoveryTimer() {
        // When the timer fires, discovery is cancelled and the searching dialog is dismissed, so
        // neither stays up indefinitely.
        discoveryTimer = RxTimer.schedule(1L, 10000L, aLong -> {
            stopDiscovery();
        });
    }

    private void stopDiscovery() {
        if (discovering) {
            getView().dismissLoadingDialog();
            bluetoothAdapter.cancelDiscovery();
            discovering = false;
        }
        // The timer is disposed even when no scan is running, which covers a stop after
        // discovering has already been cleared.
        cancelDiscoveryTimer();
    }

    private void cancelDiscoveryTimer() {
        RxUtils.dispose(discoveryTimer);
    }

    @Override
    protected SearchPrintModel createModel() {
        return new SearchPrintModel();
    }

    @Override
    public void handleDialogAction(String tag, Object obj) {
        // The success dialog's action with this tag ends the search and returns the saved
        // printers.
        if ("继续添加".equals(tag)) {
            finishSearch();
        }
    }

    @Override
    public void onStart2() {
        super.onStart2();
        // Uses the filter built by createIntentFilter, which the activity calls in onCreate.
        getView().getContext().registerReceiver(deviceReceiver, intentFilter);
    }

    @Override
    public void cancelTasks() {
        super.cancelTasks();
        // Discovery is cancelled before the receiver is removed, so the adapter is not left
        // scanning with nobody listening.
        stopDiscovery();
        getView().getContext().unregisterReceiver(deviceReceiver);
    }

    @Override
    void createIntentFilter() {
        intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
    }

    @Override
    void restartSearch() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // When Bluetooth is off, only the enable request is launched and no scan starts; the user
        // must tap the header again.
        if (!bluetoothAdapter.isEnabled()) {
            Intent blueTooth = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            blueTooth.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300);
            getView().getContext().startActivity(blueTooth);
        } else {
            if (!discovering) {
                // On a search with an empty list, already bonded classic or dual devices are added
                // first, so known printers show before discovery finds anything.
                if (CollectionUtils.isEmpty(getModel().getFoundDevices())) {
                    Set<BluetoothDevice> devices = bluetoothAdapter.getBondedDevices();
                    if (!CollectionUtils.isEmpty(devices)) {
                        for (BluetoothDevice device : devices) {
                            if (device.getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC || device.getType() == BluetoothDevice.DEVICE_TYPE_DUAL) {
                                getModel().addFoundDevice(device);
                                getView().onImagesSelected(getModel().getFoundDevices());
                            }
                        }
                    }
                }

                getView().showLoadingDialog("搜索中...");
                bluetoothAdapter.startDiscovery();
                // The flag is set before the timer starts, so the timer's stopDiscovery sees a
                // running scan.
                discovering = true;
                startDiscoveryTimer();
            }
        }
    }

    @Override
    void addPrinter(BluetoothDevice device) {
        // The scan stops before any check, pairing or upload, which also dismisses the searching
        // dialog.
        stopDiscovery();
        if (getModel().isPrinterAdded(device)) {
            getView().showMessage("打印机已添加，请勿重复添加！");
            return;
        }

        // A device still in BOND_BONDING matches neither branch, and nothing further happens.
        if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
            submitDevice(device);
        } else if (device.getBondState() == BluetoothDevice.BOND_NONE) {
            DeviceBondUtil.createBond(device);
            getView().showLoadingDialog("设备配对中");
        }

    }

    @Override
    void finishSearch() {
        Intent intent = new Intent();

        // RESULT_OK with the printer list under "result" only when at least one printer was saved;
        // otherwise RESULT_CANCELED with an empty intent.
        int resultCode = Activity.RESULT_CANCELED;
        List<PrintDeviceInfo> printers = getModel().getAddedPrinters();
        if (!CollectionUtils.isEmpty(printers)) {
            resultCode = Activity.RESULT_OK;
            intent.putExtra("result", (Serializable) printers);
        }

        getView().finishWithResult(resultCode, intent);
    }
}
