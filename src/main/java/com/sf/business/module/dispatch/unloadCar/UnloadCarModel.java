/*
 * Holds the state of one unload session, the confirmed seal strip and the vehicle's packages, and
 * wraps the warehouse API calls. Each call maps the response code to a Boolean or an
 * ExecuteException before handing it to the caller's observer. The package list is filled by
 * loadPackages and updated in place as packages are scanned or removed. The presenter and the
 * screen's adapter share the same list instance.
 */
package com.sf.business.module.dispatch.unloadCar;

import android.text.TextUtils;

import com.sf.api.bean.warehouse.BatchUnloadVehicles;
import com.sf.api.bean.warehouse.UnsealVehicle;
import com.sf.business.module.data.PackageEntity;
import com.sf.frame.base.BaseTaskExecutor;

import app.common2.CollectionUtils;
import app.net.ExecuteException;
import app.net.ExecuteObserver;
import app.net.api.ApiManager;

import java.util.List;
import java.util.Vector;

public class UnloadCarModel extends BaseTaskExecutor {
    /**
     * Empty until the presenter stores a strip after its packages load; hasSealStrip keys off this
     * value.
     */
    private String sealStrip;
    /**
     * Held in a Vector, and returned by reference so the adapter shows its live contents.
     */
    private List<PackageEntity> packages = new Vector<>();

    public String getSealStrip() {
        return sealStrip;
    }

    public List<PackageEntity> getPackages() {
        return packages;
    }

    public void setSealStrip(String sealStrip) {
        this.sealStrip = sealStrip;
    }

    boolean hasSealStrip() {
        return !TextUtils.isEmpty(sealStrip);
    }

    void checkVehicleUnsealed(String sealStrip, ExecuteObserver<Boolean> ed) {
        this.execute(ApiManager.getInstance().getWarehouseApi().queryUnsealed(sealStrip)
                .map(result -> {
                    switch (result.code) {
                        // 未解封：以特殊错误码通知界面弹出解封对话框
                        case 200:
                            // Code -10009 is matched in the presenter's querySealStrip, where it
                            // opens the unseal dialog rather than showing an error.
                            throw new ExecuteException(-10009, "该封车条未解封，是否确认解封车辆？");

                        case 201:
                            // 201 passes as true, and the presenter then loads the package list.
                            return true;

                        default:
                            throw new ExecuteException(result.code, result.msg);
                    }
                }), ed);
    }

    void loadPackages(String sealStrip, ExecuteObserver<Boolean> ed) {
        this.execute(ApiManager.getInstance().getWarehouseApi().getPackageList(sealStrip)
                .map(result -> {
                    // Appends to the existing list without clearing it first.
                    packages.addAll(result);
                    return true;
                }), ed);
    }

    void unsealVehicle(String sealStrip, String code, ExecuteObserver<Boolean> ed) {
        UnsealVehicle body = new UnsealVehicle();
        body.sealStrip = sealStrip;
        body.mailno = code;
        this.execute(ApiManager.getInstance().getWarehouseApi().unsealVehicle(body)
                .map(result -> {
                    switch (result.code) {
                        case 200:
                            return true;

                        default:
                            throw new ExecuteException(result.code, result.msg);
                    }
                }), ed);
    }

    /**
     * Linear search by exact barcode; returns null when the list is empty or nothing matches.
     */
    PackageEntity findByBarcode(String barcode) {
        if (!CollectionUtils.isEmpty(packages)) {
            for (PackageEntity packageEntity : packages) {
                if (barcode.equals(packageEntity.barcode)) {
                    return packageEntity;
                }
            }
        }
        return null;
    }

    void markScanned(PackageEntity packageEntity) {
        // Moves the package to the end of the list, so scanned packages collect at the bottom in
        // scan order.
        packageEntity.isHasScanned = true;
        packages.remove(packageEntity);
        packages.add(packageEntity);
    }

    /**
     * Counts flagged packages on every call, for example 10 packages with 3 flagged returns 3.
     */
    int getScannedCount() {
        if (!CollectionUtils.isEmpty(packages)) {
            int count = 0;
            for (PackageEntity item : packages) {
                if (item.isHasScanned) {
                    count++;
                }
            }
            return count;
        }
        return 0;
    }

    boolean removePackage(PackageEntity packageEntity) {
        return packages.remove(packageEntity);
    }

    void batchUnload(String[] packageCodes, ExecuteObserver<Boolean> ed) {
        BatchUnloadVehicles body = new BatchUnloadVehicles();
        body.packageCodes = packageCodes;
        body.sealStrip = sealStrip;
        this.execute(ApiManager.getInstance().getWarehouseApi().batchUnloadVehicles(body)
                .map(result -> {
                    switch (result.code) {
                        case 200:
                            return true;

                        default:
                            throw new ExecuteException(result.code, result.msg);
                    }
                }), ed);
    }

    /**
     * Returns every barcode in list order, scanned or not, and null rather than an empty array
     * when there are no packages.
     */
    String[] getBarcodes() {
        if (CollectionUtils.isEmpty(packages)) {
            return null;
        }
        String[] array = new String[packages.size()];
        for (int i = 0; i < array.length; ++i) {
            array[i] = packages.get(i).barcode;
        }
        return array;
    }
}
