/*
 * Declares the actions the return-record screen forwards to its presenter: query submission from
 * the filter dialog, intent handling, refresh and load-more, the filter tab tap and list item
 * changes.
 */
package com.sf.business.module.bigPostStation.returnWarehouse;

import android.content.Intent;

import com.sf.api.bean.QuerySendOrder;
import com.sf.business.module.data.DalsaVioUiData;

import app.sendorder.mvp.SendOrderPresenter;

public abstract class ReturnWarehousePresenter extends SendOrderPresenter<ReturnWarehouseView, ReturnWarehouseModel> {

    abstract void onQuery( QuerySendOrder orderParams);

    abstract void handleIntent(Intent intent);

    abstract void onLoadMore();

    abstract void onRefresh();

    abstract void onSendClick();

    abstract void onItemChange(String type, DalsaVioUiData data);
}
