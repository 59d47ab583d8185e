/*
 * Holds the state of one search session: the devices seen so far, without repeats, and the
 * printers the server has confirmed as saved. uploadPrinter builds a record from the Bluetooth
 * name and address plus the phone model. It stores that record only after a code 200 reply, so
 * getAddedPrinters lists confirmed saves only. isPrinterAdded compares the device's name and
 * address against those saved records. Both lists start null and are created on first use, so the
 * getters can return null before then.
 */
package com.sf.business.module.print.search;

import android.bluetooth.BluetoothDevice;
import android.os.Build;

import com.sf.api.bean.PrintDeviceInfo;
import com.sf.frame.base.BaseTaskExecutor;

import app.net.api.ApiManager;
import app.net.ExecuteException;
import app.net.ExecuteObserver;
import app.common2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchPrintModel extends BaseTaskExecutor {

    private List<PrintDeviceInfo> addedPrinters;
    private List<BluetoothDevice> foundDevices;

    void uploadPrinter(BluetoothDevice item, ExecuteObserver<Boolean> observer) {
        PrintDeviceInfo device = new PrintDeviceInfo();
        device.model = item.getName();
        device.modelId = item.getAddress();
        device.deviceType = "android";
        device.deviceCode = Build.MODEL;

        io.reactivex.Observable<Boolean> obs = ApiManager.getInstance().getUserSystemApi()
                .savePrintDevice(device)
                .map(result -> {
                    // Any other code becomes an ExecuteException, so the observer's failure path
                    // runs and nothing is recorded.
                    if (result.code != 200) {
                        throw new ExecuteException(result.code, result.msg);
                    }

                    if (addedPrinters == null) {
                        addedPrinters = new ArrayList<>();
                    }

                    addedPrinters.add(device);
                    return true;
                });
        execute(obs, observer);
    }

    boolean addFoundDevice(BluetoothDevice device) {
        if (foundDevices == null) {
            foundDevices = new ArrayList<>();
        }

        // Returns true only for a device not already in the list, using BluetoothDevice equality.
        // A repeat returns false, so callers skip redrawing.
        return !foundDevices.contains(device) && foundDevices.add(device);
    }

    List<PrintDeviceInfo> getAddedPrinters() {
        return addedPrinters;
    }

    public List<BluetoothDevice> getFoundDevices() {
        return foundDevices;
    }

    boolean isPrinterAdded(BluetoothDevice device) {
        if (!CollectionUtils.isEmpty(addedPrinters)) {
            for (PrintDeviceInfo printer : addedPrinters) {
                if (printer.model.equals(device.getName())
                        && printer.modelId.equals(device.getAddress())) {
                    return true;
                }
            }
        }

        return false;
    }
}
