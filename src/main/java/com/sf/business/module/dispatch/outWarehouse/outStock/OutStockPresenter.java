/*
 * Declares the calls the out-warehouse scan screen makes on its presenter (list and dialog
 * actions, submit, intent setup and scan results), bound to OutStockView and OutStockModel.
 */
package com.sf.business.module.dispatch.outWarehouse.outStock;

import android.content.Intent;

import app.scan.model.RecognizeResult;
import com.sf.business.scan.view.ScanPresenter;

public abstract class OutStockPresenter extends ScanPresenter<OutStockView, OutStockModel> {
    abstract void handleAction(String action, Object object);
    abstract void onSubmit();
    abstract void initFromIntent(Intent i);
    abstract void onScanResult2(RecognizeResult r);
}
