/*
 * Fetches one page of send orders for the return-record list and keeps the accumulated rows and
 * the server's total count, which the presenter reads after each request.
 */
package com.sf.business.module.bigPostStation.returnWarehouse;

import com.sf.api.bean.QuerySendOrder;
import com.sf.business.module.data.DalsaVioUiData;

import app.net.api.ApiManager;
import app.sendorder.mvp.SendOrderModel;
import app.net.ExecuteException;
import app.net.ExecuteObserver;
import app.common2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class ReturnWarehouseModel extends SendOrderModel {

    /**
     * Vector-backed list that the presenter appends each page to, clears on refresh and passes to
     * the screen's adapter.
     */
    private List<DalsaVioUiData> dataList = new Vector<>();
    private int total;

    void clearData() {
        CollectionUtils.clear(dataList);
    }

    public List<DalsaVioUiData> getData() {
        return dataList;
    }

    public int getTotal() {
        return total;
    }

    public void requestPage(QuerySendOrder order, int page, ExecuteObserver<List<DalsaVioUiData>> observer) {
        execute(ApiManager.getInstance().getSendOrderApi().queryOrdersByPage(order, page).map(result -> {
            // A non-200 code becomes an ExecuteException, so the request ends in error rather than
            // producing a list.
            if (result.code != 200) {
                throw new ExecuteException(result.code, result.msg);
            }
            List<DalsaVioUiData> resultList = new ArrayList<>();
            if (!CollectionUtils.isEmpty(result.data)) {
                for (QuerySendOrder.Result item : result.data) {
                    DalsaVioUiData data = DalsaVioUiData.handlerResult(item, null);
                    // The row's operation time is taken from the order's creation time, replacing
                    // any value handlerResult set.
                    data.operationTime = item.createTime;
                    resultList.add(data);
                }
            }

            // Total is stored as a side effect, even for an empty page, before the list is
            // emitted.
            total = result.total;

            return resultList;
        }), observer);
    }
}
