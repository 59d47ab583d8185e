/*
 * Adds to the scan view what the out-warehouse screen needs: the count label, the package list, a
 * refresh call, and an input dialog whose entry goes back to the presenter.
 */
package com.sf.business.module.dispatch.outWarehouse.outStock;

import com.sf.business.module.data.PackageEntity;
import com.sf.business.scan.view.ScanView;

import java.util.List;

public interface OutStockView extends ScanView {
    void showScannedCount(String countText);
    void showPackages(List<PackageEntity> packages);
    void notifyDataChanged();

    void dismissInputDialog();
    void showInputDialog(String title, String hint, String posTxt, String negTxt,
                         Object data);
}
