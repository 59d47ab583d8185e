/*
 * Wraps the send-order and user-settings requests for a dispatch screen and keeps their results
 * between calls. Each loader hands a mapped request to the inherited execute, along with the
 * caller's observer. Several of the mapping steps store what they receive (the agency-payment
 * flag, the courier list, the session's logged-in value) and throw ExecuteException on any code
 * other than 200. Paged order results live in one ScanBatch per type key, created on first use,
 * while statistics are merged into a single shared object. The flat scan list carries each item's
 * checked state, which the checked-item getters read back.
 */
package com.sf.business.module.dispatch.dispatchManager;

import com.sf.api.bean.QuerySendOrder;
import com.sf.api.bean.QuerySendOrderStatistics;
import com.sf.api.bean.sendOrder.CheckCabinetRouteBean;
import com.sf.api.bean.sendOrder.ExpressManInfo;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.frame.base.BaseResult;

import app.net.api.ApiManager;
import app.dalsavio.DalsaVioPresenter;
import app.user.UserSession;
import app.net.ExecuteException;
import app.net.ExecuteObserver;
import app.common2.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class DispatchOrderManager extends DalsaVioPresenter {
    private QuerySendOrderStatistics statistics;
    /**
     * The list shown for scanning. replaceScanItems refills this same instance instead of swapping
     * it, so a caller holding the returned reference sees later changes.
     */
    private List<DalsaVioUiData> scanItems = new Vector<>();
    private List<ExpressManInfo> expressManList;
    private boolean agencyPaymentEnabled;
    /**
     * One ScanBatch per type key; reset empties the map and removeBatch drops a single key.
     */
    private Map<String, ScanBatch> batches = new HashMap<>();

    void loadAgencyPaymentConfig(ExecuteObserver<Boolean> observer) {
        execute(ApiManager.getInstance().getUserSystemApi()
                .getUserInfoConfig()
                .map(res -> {
                    // Only the value 1 enables agency payment; 0 or 2, for example, give false.
                    // The result is cached before the observer gets it, so isAgencyPaymentEnabled
                    // can answer later without a request.
                    final Boolean r = res.agencyExpensesPayment == 1;
                    agencyPaymentEnabled = r;
                    return r;
                }), observer);
    }

    void loadDalsaVioList(QuerySendOrder request, int page,
                          ExecuteObserver<List<DalsaVioUiData>> observer) {
        execute(ApiManager.getInstance().getSendOrderApi().queryOrderPage(request, page).map(res -> {
            // Throws so that no page is built from a failed response, unlike the statistics and
            // route queries, which pass the raw result on.
            if (res.code != 200) throw new ExecuteException(res.code, res.msg);
            final List<DalsaVioUiData> list = new ArrayList<>();
            if (!CollectionUtils.isEmpty(res.data)) {
                // Read once per response and stamped on every converted item of that page.
                final String businessType = UserSession.getInstance().getBusinessType();
                for (QuerySendOrder.Result it : res.data) {
                    DalsaVioUiData item = DalsaVioUiData.handlerResult(it, null);
                    item.businessType = businessType;
                    list.add(item);
                }
            }
            return list;
        }), observer);
    }

    public void queryStatistics(QuerySendOrder qo,
                                ExecuteObserver<BaseResult<QuerySendOrderStatistics>> observer) {
        // Passed to the observer unmapped, so the observer must check the code itself; storing the
        // result is done by applyStatistics.
        execute(ApiManager.getInstance().getSendOrderApi().querySendOrderStatistics(qo), observer);
    }

    void queryAllSendOrders(QuerySendOrder qo, ExecuteObserver<BaseResult<Object>> observer) {
        execute(ApiManager.getInstance().getSendOrderApi()
                .queryAllSendOrders(qo), observer);
    }

    List<DalsaVioUiData> replaceScanItems(List<DalsaVioUiData> list) {
        // Null or empty input leaves the list empty, and the returned reference is the field
        // itself.
        if (!scanItems.isEmpty()) scanItems.clear();
        if (!CollectionUtils.isEmpty(list)) scanItems.addAll(list);
        return scanItems;
    }

    ScanBatch appendToBatch(String type, int page, List<DalsaVioUiData> list,
                            int size, boolean replace) {
        // On a fresh manager, appendToBatch("a", 1, list, 20, false) first creates batch "a" with
        // an empty item list, then loads the page into it.
        final ScanBatch b = getOrCreateBatch(type);
        b.loadPage(page, list, size, replace);
        return b;
    }

    ScanBatch applyStatistics(String type, QuerySendOrderStatistics s) {
        // The first response object is kept as is. Later calls copy these counters into it, the
        // outbound ones included, so its other fields keep their first values.
        if (statistics == null) {
            statistics = s;
        } else {
            statistics.waitSendCount = s.waitSendCount;
            statistics.waitSelfMention = s.waitSelfMention;
            statistics.alreadySendCount = s.alreadySendCount;
            statistics.readyInput = s.readyInput;
            statistics.waitDeliveredCount = s.waitDeliveredCount;
            statistics.alreadyTakeCount = s.alreadyTakeCount;
            statistics.alreadyCabinetCount = s.alreadyCabinetCount;
        }
        // The pending counts go on the batch, not the shared object, so each type keeps its own;
        // statsLoaded marks that this batch has received them.
        final ScanBatch b = getOrCreateBatch(type);
        b.statsLoaded = true;
        b.waitHandleCount = s.waitHandleCount;
        b.proxyWaitHandleCount = s.proxyWaitHandleCount;
        return b;
    }

    @Override
    public void queryCabinetRoute(String orderCode, int menuType,
                                  ExecuteObserver<BaseResult<CheckCabinetRouteBean>> observer) {
        // The route check result goes to the observer unmapped, code included.
        execute(ApiManager.getInstance().getSendOrderApi().checkCabinetRoute(orderCode, menuType), observer);
    }

    void confirmOrders(String[] codes, String input,
                       ExecuteObserver<BaseResult<Object>> observer) {
        // Sends all chosen codes and the input value in one updateExpressMan request.
        // getCheckedOrderIds can supply the codes but returns null when nothing is checked.
        execute(ApiManager.getInstance().getSendOrderApi().updateExpressMan(codes, input), observer);
    }

    void clearCheckedItems() {
        if (CollectionUtils.isEmpty(scanItems)) return;
        // Only the flags are cleared; the items stay in the list.
        for (final DalsaVioUiData item : scanItems) item.isChecked = false;
    }

    void loadAndCacheFlag(ExecuteObserver<Boolean> observer) {
        execute(ApiManager.getInstance().getUserSystemApi().isEnabled().map(res -> {
            if (res.code != 200) throw new ExecuteException(res.code, res.msg);
            // The value from isEnabled is stored as the session's logged-in value before the
            // observer receives it.
            UserSession.getInstance().setLoggedIn(res.data);
            return res.data;
        }), observer);
    }

    void reset() {
        // Drops statistics and every batch but leaves the scan items, courier list and agency flag
        // as they are; the scan list is emptied separately by clearScanItems.
        statistics = null;
        batches.clear();
    }

    void removeBatch(String type) {
        batches.remove(type);
    }

    void clearScanItems() {
        if (!scanItems.isEmpty()) scanItems.clear();
    }

    QuerySendOrderStatistics getStatistics() {
        return statistics;
    }

    public List<DalsaVioUiData> getScanItems() {
        return scanItems;
    }

    public List<ExpressManInfo> getExpressManList() {
        return expressManList;
    }

    ScanBatch getOrCreateBatch(String type) {
        ScanBatch b;
        // HashMap accepts a null key, so a null type gets its own batch like any other key.
        if (batches.containsKey(type)) {
            b = batches.get(type);
        } else {
            b = new ScanBatch();
            b.items = new ArrayList<>();
            batches.put(type, b);
        }
        return b;
    }

    List<DalsaVioUiData> getCheckedItems() {
        final List<DalsaVioUiData> list = new ArrayList<>();
        for (final DalsaVioUiData item : getScanItems()) if (item.isChecked) list.add(item);
        return list;
    }

    String[] getCheckedOrderIds() {
        final List<String> list = new ArrayList<>();
        for (final DalsaVioUiData item : getScanItems()) if (item.isChecked) list.add(item.orderId);
        // Returns null rather than an empty array when nothing is checked; two checked items give
        // a two-element array in list order.
        return !CollectionUtils.isEmpty(list) ? list.toArray(new String[0]) : null;
    }

    public boolean isAgencyPaymentEnabled() {
        return agencyPaymentEnabled;
    }

    void loadExpressManList(ExecuteObserver<Boolean> observer) {
        execute(ApiManager.getInstance().getSendOrderApi().queryExpressManInfos().map(res -> {
            if (res.code != 200) throw new ExecuteException(res.code, res.msg);
            // A null courier list becomes an empty one, so getExpressManList is non-null after a
            // successful load; before any load it returns null.
            if (res.data == null) res.data = new ArrayList<>();
            expressManList = res.data;
            return true;
        }), observer);
    }
}
