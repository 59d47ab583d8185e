/*
 * Presenter contract for the stock-taking screen. The activity calls these entry points for the
 * intent, typed or scanned codes, shelf selection and opening the parcel lists, all backed by
 * StockTakingModel.
 */
package com.sf.business.module.dispatch.stockTakingNew;

import android.content.Intent;

import com.sf.business.scan.view.ScanPresenter;

import app.scan.model.RecognizeResult;

public abstract class StockTakingPresenter extends ScanPresenter<StockTakingView, StockTakingModel> {
    abstract void handleIntent(Intent intent);

    abstract void onCodeEntered(String text);

    abstract void onNoStockClick(String tag);

    abstract void handleScanResult(RecognizeResult codeResultBean);

    public abstract void onShelfsSelected(Long[] shelfs);

    public abstract void onSelectShelfClick();
}
