/*
 * Drives the return-record screen: handleIntent sets a default query covering the last seven days,
 * refresh and load-more page through it with ReturnWarehouseModel, and the filter dialog replaces
 * the query. Each successful page is appended to the model's shared list and pushed to the view
 * with the count, the empty state and the load-more flag.
 */
package com.sf.business.module.bigPostStation.returnWarehouse;

import android.content.Intent;

import com.sf.api.bean.QuerySendOrder;
import com.sf.business.module.data.DalsaVioUiData;

import app.common.DateUtils;
import app.net.ExecuteObserver;
import app.common2.CollectionUtils;

import java.util.List;

public class ReturnWarehousePresenterImpl extends ReturnWarehousePresenter {

    private QuerySendOrder sendOrder;

    private void loadData(boolean isRefresh, int page) {
        // The page number is handed to the observer and read back with getData on success, so
        // pageNum only advances once a page has arrived; a failed load-more retries the same page.
        getModel().requestPage(sendOrder, page, new ExecuteObserver<List<DalsaVioUiData>>(page) {
            @Override
            protected void onFailure(int code, String msg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(msg);
                getView().finishRefresh();
            }

            @Override
            protected void onSuccess(List<DalsaVioUiData> result) throws Exception {
                getView().dismissLoadingDialog();
                getView().finishRefresh();
                if (isRefresh) {
                    getModel().clearData();
                }
                sendOrder.pageNum = (Integer) getData();
                List<DalsaVioUiData> list = getModel().getData();
                if (!result.isEmpty()) {
                    list.addAll(result);
                }
                getView().setTitleCount(String.format("共退回%s次", getModel().getTotal()));
                getView().setEmptyVisible(CollectionUtils.isEmpty(list));
                // Pages hold 20 rows, matching pageSize: a full page of 20 keeps load-more on,
                // while 7 rows turns it off.
                getView().setLoadingState(result.size() >= 20);
                getView().showList(list);
            }
        });
    }

    @Override
    void onQuery( QuerySendOrder orderParams) {
        this.sendOrder = orderParams;
        getView().showLoadingDialog("查询数据...");
        // Old rows are cleared and shown as gone right away, before the new query's first page
        // returns.
        getModel().clearData();
        getView().notifyListChanged();
        loadData(true, 1);
    }

    @Override
    void onItemChange(String type, DalsaVioUiData data) {

    }

    @Override
    void handleIntent(Intent intent) {
        sendOrder = new QuerySendOrder();
        sendOrder.pageSize = 20;
        sendOrder.sendOrderState = 6;
        sendOrder.dateType = 2;
        // From six days ago through today in yyyy-MM-dd, seven calendar days inclusive.
        sendOrder.inputStoreStartTime = DateUtils.formatDaysOffset(-6, "yyyy-MM-dd");
        sendOrder.inputStoreEndTime = DateUtils.formatNow("yyyy-MM-dd");
        sendOrder.pageNum = 0;
        // Triggers the auto refresh that calls onRefresh, which loads page 1; sendOrder must be
        // set before any load-more or filter tap, since both read it.
        getView().resetRefresh();
    }

    @Override
    void onLoadMore() {
        loadData(false, sendOrder.pageNum + 1);

    }

    @Override
    void onRefresh() {

        loadData(true, 1);
    }

    @Override
    void onSendClick() {
        applyOrderData(sendOrder, entity -> {
            getView().showSendDialog(sendOrder, getModel().getExpressCompanyList(), getModel().getNetworkList(),
                    getModel().getClerkList());
        });
    }

    @Override
    protected ReturnWarehouseModel createModel() {
        return new ReturnWarehouseModel();
    }
}
