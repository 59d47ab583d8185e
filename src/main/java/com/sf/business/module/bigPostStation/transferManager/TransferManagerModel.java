/*
 * Holds the screen's row list and a per-key cache of paged batches, and sends the batch submit
 * request through the inherited execute helper. updateTask fills a cached ScanBatch,
 * getCheckedOrderIds and clearCheckedStates read or reset the check flags on the row list, and
 * clearAll empties both stores.
 */
package com.sf.business.module.bigPostStation.transferManager;

import com.sf.business.module.data.DalsaVioUiData;
import com.sf.business.module.dispatch.dispatchManager.ScanBatch;
import com.sf.frame.base.BaseResult;

import app.net.api.ApiManager;
import app.sendorder.mvp.SendOrderModel;
import app.net.ExecuteObserver;
import app.common2.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class TransferManagerModel extends SendOrderModel {

    /**
     * The list is returned by reference from getDalsaVioList, so any holder sees later changes.
     * clearAll empties it but keeps the same instance.
     */
    private List<DalsaVioUiData> dalsaVioList = new Vector<>();
    /**
     * One ScanBatch per key, created on demand by getOrCreateTask with an empty items list.
     */
    private Map<String, ScanBatch> tasksByKey = new HashMap<>();

    void clearCheckedStates() {
        if (!CollectionUtils.isEmpty(dalsaVioList)) {
            for (DalsaVioUiData data : dalsaVioList) {
                data.isChecked = false;
            }
        }
    }

    void clearAll() {
        tasksByKey.clear();
        dalsaVioList.clear();
    }

    public List<DalsaVioUiData> getDalsaVioList() {
        return dalsaVioList;
    }

    ScanBatch getOrCreateTask(String key) {
        ScanBatch task;
        if (tasksByKey.containsKey(key)) {
            task = tasksByKey.get(key);
        } else {
            task = new ScanBatch();
            task.items = new ArrayList<>();
            tasksByKey.put(key, task);
        }
        return task;
    }


    /**
     * Returns null rather than an empty array when no row is checked, so callers must test for
     * null.
     */
    String[] getCheckedOrderIds() {
        List<String> result = new ArrayList<>();
        List<DalsaVioUiData> scanList = getDalsaVioList();
        for (DalsaVioUiData data : scanList) {
            if (data.isChecked) {
                result.add(data.orderId);
            }
        }
        if (!CollectionUtils.isEmpty(result)) {
            return result.toArray(new String[0]);
        }
        return null;
    }

    void submitOrders(String[] ids, boolean join, ExecuteObserver<BaseResult<Object>> observer) {
        execute(ApiManager.getInstance().getSendOrderApi()
                .batchSendSms(null, ids, join), observer);
    }

    /**
     * Page one replaces the batch's items and later pages append: loading 10 rows, then 8 more,
     * gives 18, and reloading page one with 10 gives 10 again. pageIndex and loaded are set on
     * every call.
     */
    ScanBatch updateTask(String key, int pageIndex, List<DalsaVioUiData> items, boolean isFirstPage) {
        ScanBatch task = getOrCreateTask(key);
        task.pageIndex = pageIndex;
        task.loaded = true;
        if (isFirstPage && !task.items.isEmpty()) {
            task.items.clear();
        }
        if (!items.isEmpty()) {
            task.items.addAll(items);
        }
        return task;
    }
}
