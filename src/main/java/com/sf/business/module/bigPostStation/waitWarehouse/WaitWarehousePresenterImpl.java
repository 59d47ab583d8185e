/*
 * Drives the screen. It builds the query with page size 50 and a date range from DateUtils, loads
 * pages into the model's item list, and tracks which rows are checked. Row and batch actions first
 * show a confirmation dialog that carries the action type and order ids; handleDialogConfirm then
 * returns or hands over those orders and reloads the list. Refreshing leaves batch mode and
 * reloads page 1, replacing the list only once data arrives.
 */
package com.sf.business.module.bigPostStation.waitWarehouse;

import android.content.Intent;

import com.sf.api.bean.NetworkInfoBean;
import com.sf.api.bean.QuerySendOrder;
import com.sf.business.module.data.DalsaVioUiData;

import app.common.DateUtils;
import app.net.ExecuteObserver;
import app.common2.CollectionUtils;

import java.util.List;

public class WaitWarehousePresenterImpl extends WaitWarehousePresenter {

    private QuerySendOrder queryParams;

    /**
     * Set only by setBatchMode, so it is true while batch mode is on.
     */
    private boolean selectAll;


    @Override
    protected WaitWarehouseModel createModel() {
        return new WaitWarehouseModel();
    }


    @Override
    void handleAction(String type, DalsaVioUiData data) {
        // Type strings with no case do nothing. Single actions use the tapped row's id, while
        // batch actions collect the checked ids, which may be null.
        switch (type) {
            case "选择":
                if (!canOperate(data.phone)) {
                    return;
                }
                data.isChecked = !data.isChecked;
                getView().refreshList();
                updateSelectedCount();
                break;
            case "退回仓库":
                confirmOperation(new String[]{data.orderId}, type);
                break;
            case "批量退回仓库":
                confirmOperation(getModel().getCheckedOrderIds(), type);
                break;
            case "交接":
                if (!canOperate(data.phone)) {
                    return;
                }
                getView().showMessageDialog("温馨提示", "是否确认交接？", "交接", type, new String[]{data.orderId});
                break;
            case "批量交接":
                String[] orderIds = getModel().getCheckedOrderIds();
                if (orderIds == null || orderIds.length == 0) {
                    getView().showMessage("请先选择数据");
                    break;
                }
                getView().showMessageDialog("温馨提示", "是否确认交接？", "交接", type, orderIds);
                break;
        }
    }

    /**
     * Always allows the operation, so every row can be checked and acted on.
     */
    private boolean canOperate(String phone) {
        //大件站不做校验
        return true;
    }

    private void confirmOperation(String[] orderIds, String type) {
        if (orderIds == null || orderIds.length == 0) {
            getView().showMessage("请先选择数据");
            return;
        }
        getView().showMessageDialog("温馨提示", "是否确认退回仓库？", "退回", type, orderIds);
    }

    @Override
    void initData(Intent intent) {
        queryParams = new QuerySendOrder();
        queryParams.pageSize = 50;
        queryParams.sendOrderState = 4;
        queryParams.dateType = 2;
        queryParams.inputStoreStartTime = DateUtils.formatDaysOffset(-6, "yyyy-MM-dd");
        queryParams.inputStoreEndTime = DateUtils.formatNow("yyyy-MM-dd");
        // Page 0 is never requested. finishRefresh starts the activity's auto refresh, whose
        // refresh() call loads page 1.
        queryParams.pageNum = 0;
        getView().finishRefresh();
    }

    @Override
    void loadMore() {
        // Requests the page after the last one loaded successfully. pageNum only advances in
        // onSuccess, so after a failed load-more the same page is asked for again.
        queryPage(false, queryParams.pageNum + 1);
    }

    @Override
    void setBatchMode(boolean selectable) {
        List<DalsaVioUiData> items = getModel().getItems();
        // Does nothing on an empty list, so batch mode cannot be entered with no rows.
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        selectAll = selectable;
        getModel().clearChecked();
        getView().setSelectedCount(String.format("已选择%s单", 0));
        getView().showBatchButtons(selectable);
        getView().refreshList();
    }

    @Override
    void refresh() {
        // Leaves batch mode before reloading, because the reloaded rows arrive unchecked.
        if (selectAll) {
            setBatchMode(false);
        }
        queryPage(true, 1);
    }

    @Override
    void query(QuerySendOrder param) {
        queryParams = param;
        getView().showLoadingDialog("查询数据...");
        // Clears rows at once so the old results vanish while the new query runs; onSuccess clears
        // again because first is true.
        getModel().clearItems();
        getView().refreshList();
        queryPage(true, 1);
    }

    @Override
    void confirmSendOrder() {
        // The dialog opens only after applyOrderData has loaded the lookup lists, and it is shown
        // with the model's lists as they stand then.
        applyOrderData(queryParams, (result) -> {
            getView().showSendOrderDialog(queryParams, getModel().getExpressCompanyList(), getModel().getNetworkList(), getModel().getClerkList());
        });
    }

    @Override
    void checkAllItems(boolean checked) {
        for (DalsaVioUiData data : getModel().getItems()) {
            if (!canOperate(data.phone)) {
                continue;
            }
            data.isChecked = checked;
        }
        updateSelectedCount();
        getView().refreshList();
    }

    @Override
    public void handleDialogConfirm(String type, Object arg1) {
        // Expects arg1 to be the String[] of ids and type to be the string that handleAction
        // passed to showMessageDialog.
        super.handleDialogConfirm(type, arg1);
        if ("退回仓库".equals(type) || "批量退回仓库".equals(type)) {
            confirmReturn((String[]) arg1);
        } else if ("交接".equals(type) || "批量交接".equals(type)) {
            transferOrders((String[]) arg1, getModel().getNetworkInfo());
        }
    }

    private void confirmReturn(String[] ids) {
        submitOrders(ids, "2", (result) -> refresh());
    }

    private void updateSelectedCount() {
        String[] orderIds = getModel().getCheckedOrderIds();
        int checkedSize = orderIds != null ? orderIds.length : 0;
        getView().setSelectedCount(String.format("已选择%s单", checkedSize));
        // The select-all icon is on only when every row is checked: 3 of 5 checked gives off, 5 of
        // 5 gives on, and 0 rows gives off.
        boolean checked = checkedSize > 0;
        if (checked) {
            checked = checkedSize == getModel().getItems().size();
        }
        getView().setSelectAllChecked(checked);
    }

    private void transferOrders(String[] ids, NetworkInfoBean networkInfoBean) {
        handoverOrdersToNetwork(ids, networkInfoBean, (result) -> refresh());
    }

    private void queryPage(boolean first, int pageNum) {
        getModel().queryDalsaVioList(queryParams, pageNum, new ExecuteObserver<List<DalsaVioUiData>>(pageNum) {
            @Override
            protected void onFailure(int errorCode, String msg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(msg);
                getView().resetRefreshState();
            }

            @Override
            protected void onSuccess(List<DalsaVioUiData> datas) throws Exception {
                if (getView() == null) return;
                getView().dismissLoadingDialog();
                getView().resetRefreshState();
                // Old rows are dropped only when the first page succeeds, so a failed refresh
                // keeps the current list.
                if (first) {
                    getModel().clearItems();
                }
                queryParams.pageNum = (Integer) getData();
                List<DalsaVioUiData> items = getModel().getItems();
                if (!datas.isEmpty()) {
                    items.addAll(datas);
                }

                getView().setEmptyVisible(CollectionUtils.isEmpty(items));
                // A full page is taken to mean more may follow: 50 rows keep load-more on, 49 turn
                // it off and mark no more data.
                getView().finishLoading(datas.size() >= 50);
                getView().showOrders(items);
            }
        });
    }
}
