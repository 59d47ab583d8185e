/*
 * Declares the actions the screen's activity can ask of its presenter; WaitWarehousePresenterImpl
 * supplies them.
 */
package com.sf.business.module.bigPostStation.waitWarehouse;

import android.content.Intent;

import com.sf.api.bean.QuerySendOrder;
import com.sf.business.module.data.DalsaVioUiData;

import app.sendorder.mvp.SendOrderPresenter;

public abstract class WaitWarehousePresenter extends SendOrderPresenter<WaitWarehouseView, WaitWarehouseModel> {
    abstract void query (QuerySendOrder param);
    abstract void initData(Intent intent);
    abstract void loadMore();
    abstract void setBatchMode(boolean batchMode);
    abstract void refresh();
    abstract void confirmSendOrder();
    abstract void checkAllItems(boolean checked);
    /**
     * type is the action string reported by a row or batch button; data is null for batch actions.
     */
    abstract void handleAction(String type, DalsaVioUiData data);
}
