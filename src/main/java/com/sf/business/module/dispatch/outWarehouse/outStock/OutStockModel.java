/*
 * Keeps the barcodes scanned for an out-of-stock run and sends warehouse requests for them. A
 * barcode enters the list only after its request returns code 200, and it goes in at the front, so
 * the list runs newest first. submitOutStock then sends the whole set together with the chosen
 * dispatcher's details. The list instance is handed to the view through getPackageEntities, so
 * changes made here appear there once the view is notified.
 */
package com.sf.business.module.dispatch.outWarehouse.outStock;

import com.sf.api.bean.warehouse.OutStockOrdersBean;
import com.sf.api.bean.warehouse.SelectDispatcherBean;
import com.sf.business.module.data.PackageEntity;
import com.sf.frame.base.BaseTaskExecutor;

import app.net.ExecuteException;
import app.net.ExecuteObserver;
import app.common2.CollectionUtils;
import app.net.api.ApiManager;

import java.util.List;
import java.util.Vector;

public class OutStockModel extends BaseTaskExecutor {
    private List<PackageEntity> packageEntities = new Vector<>();

    public List<PackageEntity> getPackageEntities() {
        return packageEntities;
    }

    String[] getBarcodes() {
        // Null rather than an empty array when nothing has been scanned; otherwise the barcodes in
        // list order, newest first.
        if (CollectionUtils.isEmpty(packageEntities)) return null;
        final String[] codes = new String[packageEntities.size()];
        for (int i = 0; i < codes.length; i++) codes[i] = packageEntities.get(i).barcode;
        return codes;
    }

    public String getCountText() {
        // A null list and an empty list both give "0"; three packages give "3".
        return packageEntities == null || packageEntities.size() == 0 ? "0"
                : "" + packageEntities.size();
    }

    void addPackage(String barcode, ExecuteObserver<Boolean> observer) {
        execute(ApiManager.getInstance().getWarehouseApi().cancelUnload(barcode).map(res -> {
            if (res.code != 200) throw new ExecuteException(res.code, res.msg);
            final PackageEntity e = new PackageEntity();
            e.barcode = barcode;
            // Inserting at index 0 puts the latest scan at the top of the shown list.
            packageEntities.add(0, e);
            return true;
        }), observer);
    }

    boolean containsBarcode(String barcode) {
        if (CollectionUtils.isEmpty(packageEntities)) return false;
        for (final PackageEntity it : packageEntities) {
            // barcode must be non-null, because equals is called on it.
            if (barcode.equals(it.barcode)) return true;
        }
        return false;
    }

    void submitOutStock(String[] barcodes, SelectDispatcherBean dispatcher,
                        ExecuteObserver<Boolean> observer) {
        final OutStockOrdersBean ob = new OutStockOrdersBean();
        // dispatcher must be non-null; the presenter reads it from the intent extra.
        ob.setDispatcherId(dispatcher.getDispatcherId());
        ob.setDispatcherName(dispatcher.getDispatcherName());
        ob.setNetworkId(dispatcher.getNetworkId());
        ob.setNetworkJobNo(dispatcher.getNetworkJobNo());
        ob.setPackageCodes(barcodes);
        execute(ApiManager.getInstance().getWarehouseApi().saveOutStockOrders(ob).map(res -> {
            if (res.code != 200) throw new ExecuteException(res.code, res.msg);
            return true;
        }), observer);
    }

    boolean removePackage(PackageEntity e) {
        return packageEntities.remove(e);
    }
}
