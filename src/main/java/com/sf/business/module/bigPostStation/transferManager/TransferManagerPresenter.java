/*
 * Abstract contract for the transfer screen's presenter: each method handles one event the
 * activity forwards, from tab and batch-button clicks to refresh, load-more, select-dialog choices
 * and the send-order dialog submit. The generic parameters fix its view and model types.
 */
package com.sf.business.module.bigPostStation.transferManager;

import android.content.Intent;

import com.sf.api.bean.QuerySendOrder;
import com.sf.business.module.data.BaseSelectItemEntity;
import com.sf.business.module.data.DalsaVioUiData;

import app.sendorder.mvp.SendOrderPresenter;

public abstract class TransferManagerPresenter extends SendOrderPresenter<TransferManagerView, TransferManagerModel> {
    abstract void onOrderDialogConfirm(QuerySendOrder order);

    abstract void handleIntent(Intent intent);

    abstract void onLoadMore();

    abstract void onBatchMode(boolean batchModel);

    abstract void onRefresh();

    abstract void onConfirm();

    abstract void onSelectAllToggle(boolean checked);

    abstract void onSelectItem(String title, BaseSelectItemEntity entity, Object obj);

    abstract void onSearchNumber(String taskNo);

    abstract void onBatchOperation(String operationName, DalsaVioUiData itemData);
}
