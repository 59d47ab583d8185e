/*
 * Contract the stock-taking screen calls into: handleIntent starts the first load, handleScan
 * takes each recognized code, and openNoStockList opens the uncounted list.
 */
package com.sf.business.module.dispatch.stockTaking;

import android.content.Intent;

import app.scan.model.RecognizeResult;

import com.sf.business.scan.view.ScanPresenter;

public abstract class StockTakingPresenter extends ScanPresenter<StockTakingView,StockTakingModel> {
    abstract void handleIntent(Intent intent);
    abstract void openNoStockList();
    abstract void handleScan(RecognizeResult result);
}
