/*
 * Accumulates pages of uncounted items and fetches a receiver's phone number by order id.
 * queryNoStockList appends each page to one list that the shown code never clears, and reports
 * whether that page was the last.
 */
package com.sf.business.module.dispatch.stockTaking.noStockList;

import com.sf.business.module.data.DalsaVioUiData;
import com.sf.frame.base.BaseResult;
import com.sf.frame.base.BaseTaskExecutor;

import app.net.api.ApiManager;
import app.net.ExecuteObserver;

import java.util.ArrayList;
import java.util.List;

public class NoStockListModel extends BaseTaskExecutor {

    /**
     * Handed to the view's adapter through getScanList, so appended rows appear after a notify.
     */
    private List<DalsaVioUiData> scanList = new ArrayList<>();

    public List<DalsaVioUiData> getScanList() {
        return scanList;
    }

    void queryNoStockList(int type, int pageNo, int pageSize, ExecuteObserver<Boolean> observer) {
        execute(ApiManager.getInstance().getSendOrderApi().queryDalsaVioList(type, pageNo, pageSize).map(dalsaVioUiDataList -> {
            int count = 0;
            if (dalsaVioUiDataList != null) {
                count = dalsaVioUiDataList.size();
            }

            if (count > 0) {
                scanList.addAll(dalsaVioUiDataList);
            }

            // A page shorter than requested means there is no more data; e.g. 13 rows for 20
            // requested gives true, and an empty or null page also gives true.
            return count < pageSize;
        }), observer);
    }

    void fetchReceiverPhone(DalsaVioUiData item, ExecuteObserver<BaseResult<String>> observer) {
        execute(ApiManager.getInstance().getSendOrderApi().queryPhone(item.orderId), observer);
    }
}
