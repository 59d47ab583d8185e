/*
 * Runs the transfer-send order list screen. Each tab maps to an order state and page size, and the
 * presenter pages list data, shows per-tab statistics, tracks batch selection and turns button
 * taps into dialogs and submit calls. handleIntent sets the default query and chooses the tab
 * layout by user type, then calls onSearchNumber, which updates the query and calls refreshList.
 * refreshList either restores the tab's cached ScanBatch or loads statistics and page 1. Chosen
 * options come back through onSelectItem and handleDialogConfirm, and each successful submit ends
 * in onRefresh. The query object, the current tab and the loading flag are shared by all of these
 * paths.
 */
package com.sf.business.module.bigPostStation.transferManager;

import android.content.Intent;

import com.sf.api.bean.ClerkBean;
import com.sf.api.bean.NetworkInfoBean;
import com.sf.api.bean.QuerySendOrder;
import com.sf.api.bean.sendOrder.TransferSendOrderStatistics;
import com.sf.api.bean.sendOrder.UpdateTransferSendOrder;
import com.sf.business.module.bigPostStation.expressDetails.ExpressDetailsActivity;
import com.sf.business.module.data.BaseSelectItemEntity;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.business.module.dispatch.dispatchManager.ScanBatch;
import com.sf.frame.base.BaseResult;
import com.sf.mylibrary.R;

import app.user.UserSession;
import app.common.DateUtils;
import app.net.ExecuteObserver;
import app.common2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

// 转寄类
@SuppressWarnings({"unchecked"})
public class TransferSendPresenter extends TransferManagerPresenter {
    // Hint text for batch mode; %s takes the selected count, so 3 checked rows give "已选择3单".
    private String selectedCountFormat = "已选择%s单";
    // Cleared by the first loadPage call; onStart2 only calls finishRefresh once a load has been
    // started.
    private boolean firstLoad = true;
    // True while batch mode is on. Refresh, tab switches and a successful SMS send read it to
    // leave batch mode first.
    private boolean needRefresh;
    // Set while a page request is in flight. It blocks onLoadMore and onRefresh, and refreshList
    // cancels the running task when it is set.
    private boolean loading;
    // Tab label of the visible list; it also keys the model's per-tab ScanBatch cache.
    private String currentTab;
    private boolean arrivalMode;    // 是否存在”到件“状态
    private boolean connectingMode; // 是否存在”已交接“状态
    // Shared query. onSearchNumber sets pageSize and sendOrderState, loadPage records pageNum on
    // success, and onOrderDialogConfirm replaces the whole object.
    private QuerySendOrder queryOrder = new QuerySendOrder();

    /**
     * 发送短信通知
     *
     * @param scanSigns 所选数据
     */
    private void sendSmsNotice(final List<DalsaVioUiData> scanSigns, boolean isCovered) {
        final String[] orderIds;
        // A covered send, or an empty or null selection, passes null ids to submitOrders instead
        // of an empty array.
        if (isCovered || CollectionUtils.isEmpty(scanSigns)) {
            orderIds = null;
        } else {
            orderIds = new String[scanSigns.size()];
            for (int i = 0; i < scanSigns.size(); i++) {
                orderIds[i] = scanSigns.get(i).orderId;
            }
        }
        getView().showLoadingDialog("上传数据...");
        getModel().submitOrders(orderIds, isCovered, new ExecuteObserver<BaseResult<Object>>(scanSigns) {
            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResult<Object> data) {
                getView().dismissLoadingDialog();
                getView().showMessage("发送成功");
                // Leaving batch mode after success clears the checks used for the send.
                if (needRefresh) {
                    onBatchMode(false);
                }
                // The sent rows are marked with status 4 in place, and the list is redrawn without
                // a reload.
                if (scanSigns != null) {
                    for (DalsaVioUiData s : scanSigns) {
                        s.smsNoticeStatus = 4;
                    }
                }
                getView().showListResult(currentTab);
            }
        });
    }

    /**
     * 加载分页数据
     *
     * @param tab     指定哪个tab
     * @param refresh 是否刷新
     * @param page    页号
     */
    private void loadPage(final String tab, final boolean refresh, final int page) {
        // Marks that a load has started, so later onStart2 calls finish the refresh indicator.
        firstLoad = false;
        loading = true;

        // The tab is attached to the observer and read back with getData, so the result is stored
        // under the tab the request was made for, even if currentTab changed meanwhile.
        getModel().queryDalsaVioList(queryOrder, page, new ExecuteObserver<List<DalsaVioUiData>>(tab) {
            @Override
            protected void onFailure(int errorCode, String errorMsg) throws Exception {
                getView().showWaitDialog(errorMsg);
                getView().resetRefresh();
                // Clearing the flag on failure lets load-more or refresh retry; pageNum is left
                // unchanged, so the same page is requested again.
                loading = false;
            }

            @Override
            protected void onSuccess(List<DalsaVioUiData> data) throws Exception {
                loading = false;
                getView().resetRefresh();

                // The model's shared list: a refresh replaces its contents, and a load-more
                // appends to it.
                List<DalsaVioUiData> items = getModel().getDalsaVioList();
                String tab = (String) getData();
                if (refresh) {
                    items.clear();
                }
                if (!data.isEmpty()) {
                    items.addAll(data);
                }
                // Saves the page index and rows into the tab's ScanBatch so refreshList can
                // restore them without a request.
                ScanBatch batch = getModel().updateTask(tab, page, items, refresh);
                queryOrder.pageNum = page;
                // Load-more stays on only when this page returned a full page of rows for the
                // tab's page size; a shorter page turns it off.
                batch.hasMore = data.size() >= queryOrder.pageSize;

                getView().showScanList(tab, items);
                getView().setEmptyVisible(CollectionUtils.isEmpty(items));
                getView().setLoadMoreEnabled(batch.hasMore);
            }
        });
    }

    /**
     * 加载统计信息
     */
    private void loadStatistics() {
        loadStatistics(queryOrder, result -> {
            TransferSendOrderStatistics item = (TransferSendOrderStatistics) result;
            // Counts go out in the same order as the tab labels set in handleIntent. The transfer
            // layout has no 到件 tab, so connectEndCount fills the fourth slot; otherwise
            // arriveCount takes the second.
            if (connectingMode) { // connection manager
                getView().setItemCounts("" + item.sendBackCount, "" + item.readyInputCount,
                        "" + item.connectionCount, "" + item.connectEndCount);
            } else {
                getView().setItemCounts("" + item.sendBackCount, "" + item.arriveCount,
                        "" + item.readyInputCount, "" + item.connectionCount);
            }
        });
    }

    /**
     * 查看详情页
     */
    private void openOrderDetail(DalsaVioUiData item) {
        Intent intent = new Intent(getView().getContext(), ExpressDetailsActivity.class);
        // The detail screen receives only the order id, under the key "intoData".
        intent.putExtra("intoData", item.orderId);
        getView().launchIntent(intent);
    }

    /**
     * 装车接驳
     */
    private void assignDriver(final String[] orderIds, final String btnName) {
        // An empty selection stops here with a prompt. Otherwise the clerk list is fetched and the
        // ids ride along as the dialog sender; onSelectItem later routes the pick to
        // dispatchWithClerk.
        if (null == orderIds || orderIds.length == 0) {
            getView().showMessage("请先选择数据");
            return;
        }
        applyClerks(item -> getView().showSelectDialog("选择接驳司机", btnName, (List) item, true, orderIds));
    }

    /**
     * 选择交接站点
     */
    private void chooseHandOverStation(final String[] orderIds, final String btnName) {
        // Same guard. The chosen station returns through onSelectItem under 交接 or 批量交接 to
        // handOverWithNetwork.
        if (null == orderIds || orderIds.length == 0) {
            getView().showMessage("请先选择数据");
            return;
        }
        applyNetworks(item -> getView().showSelectDialog("选择交接小驿站", btnName, (List) item, true, orderIds));
    }

    /**
     * 确认退回
     */
    private void confirmReturn(final String[] orderIds, final String btnName, final String text) {
        if (null == orderIds || orderIds.length == 0) {
            getView().showMessage("请先选择数据");
            return;
        }
        // The id array is the dialog sender, and handleDialogConfirm casts it back to String[] for
        // the 批量退回 buttons.
        getView().showConfirmDialog("温馨提示", text, "退回", R.color.auto_sky_blue, "取消", R.color.auto_unable_text, btnName, orderIds);
    }

    /**
     * 实行退回小哥和仓库
     *
     * @param orderIds 订单
     * @param type     1：退回小哥；2：退回仓库
     */
    private void returnOrders(final String[] orderIds, final String type) {
        // type "1" returns orders to the courier and "2" to the warehouse. On success, onRefresh
        // reloads statistics and page 1.
        submitOrders(orderIds, type, data -> onRefresh());
    }

    /**
     * 选择下级站点
     */
    private void chooseSubStation(final String[] orderIds, final String btnName) {
        if (null == orderIds || orderIds.length == 0) {
            getView().showMessage("请先选择数据");
            return;
        }
        // The selected station returns under 预入仓 or 批量预入仓 and reaches inboundWithNetwork.
        applyNetworks(item -> getView().showSelectDialog("选择下级站点", btnName, (List) item, true, orderIds));
    }

    /**
     * 预入仓
     */
    private void inboundWithNetwork(final String[] orderIds, NetworkInfoBean item) {
        submitPreStock(orderIds, item, data -> onRefresh());
    }

    /**
     * 交接
     */
    private void handOverWithNetwork(final String[] orderIds, NetworkInfoBean item) {
        handoverOrdersToNetwork(orderIds, item, data -> onRefresh());
    }

    /**
     * 装车接驳
     */
    private void dispatchWithClerk(final String[] orderIds, final ClerkBean clerkBean) {
        handoverOrdersToClerk(orderIds, clerkBean, data -> onRefresh());
    }

    /**
     * 切换tab时刷新数据列表
     */
    private void refreshList() {
        // A request still running for the previous tab is stopped, so its rows do not land in the
        // new tab's list. The flag is reset so the new load is not blocked.
        if (loading) {
            loading = false;
            getModel().stopExecuteTask();
            getView().resetRefresh();
        }

        // Each tab keeps its own batch, so switching back to a tab can restore its rows.
        ScanBatch batch = getModel().getOrCreateTask(currentTab);
        if (needRefresh) {
            onBatchMode(false);
        }
        // A batch that has loaded before restores its page index, rows and load-more state without
        // any network call.
        if (batch.loaded) {
            queryOrder.pageNum = batch.pageIndex;
            List<DalsaVioUiData> items = getModel().getDalsaVioList();
            CollectionUtils.replaceList(items, batch.items);
            getView().showListResult(currentTab);
            getView().setEmptyVisible(CollectionUtils.isEmpty(items));
            getView().setLoadMoreEnabled(batch.hasMore);
        } else {
            // First visit to a tab: the list is emptied and the empty view hidden, then statistics
            // and page 1 are requested.
            getModel().getDalsaVioList().clear();
            getView().setEmptyVisible(false);
            getView().setLoadMoreEnabled(false);
            getView().showListResult(currentTab);
            loadStatistics();
            loadPage(currentTab, true, 1);
            getView().finishRefresh();
        }
    }

    /**
     * 统计已选个数-批量模式下使用
     */
    private void updateSelectionCount() {
        String[] orderIds = getModel().getCheckedOrderIds();
        // A null id array counts as zero selected.
        int n = null == orderIds ? 0 : orderIds.length;
        getView().setBatchHint(String.format(selectedCountFormat, n));
        // Select-all is ticked only when at least one row is checked and every row is checked; an
        // empty list leaves it unticked.
        boolean isAllSelected = n > 0 && n == getModel().getDalsaVioList().size();
        getView().setSelectAllChecked(isAllSelected);
    }

    /**
     * 修改站点
     */
    private void changeStation(DalsaVioUiData uiData, NetworkInfoBean item) {
        // Only the order id and the chosen small station's id and name are sent in the update.
        UpdateTransferSendOrder updateBody = new UpdateTransferSendOrder();
        updateBody.smallNetworkId = item.networkId;
        updateBody.smallNetworkName = item.networkName;
        updateBody.orderId = uiData.orderId;
        submitTransferOrder(updateBody, data -> onRefresh());
    }

    @Override
    protected TransferManagerModel createModel() {
        return new TransferManagerModel();
    }

    @Override
    void handleIntent(Intent intent) {
        // Defaults: page size 100, date type 2, and an input-store window from six days back
        // through today, which covers seven calendar days. Page 1 is requested by refreshList.
        queryOrder.pageSize = 100;
        queryOrder.dateType = 2;
        queryOrder.pageNum = 0;
        queryOrder.inputStoreStartTime = DateUtils.formatDaysOffset(-6, "yyyy-MM-dd");
        queryOrder.inputStoreEndTime = DateUtils.formatNow("yyyy-MM-dd");

        // Transfer users get the 退回小哥/预入仓/接驳中/已交接 layout and open on 接驳中; others get the layout
        // with 到件 and open on 预入仓. currentTab is still null at this point, so onSearchNumber
        // always proceeds.
        if (UserSession.getInstance().isTransferUser()) {
            arrivalMode = false;
            connectingMode = true;

            getView().setCodeInputs("退回小哥", "预入仓", "接驳中", "已交接");
            getView().setItemVisibilities(true, true, true, true);
            onSearchNumber("接驳中");
        } else {
            arrivalMode = true;
            connectingMode = false;

            getView().setCodeInputs("退回小哥", "到件", "预入仓", "接驳中");
            getView().setItemVisibilities(true, true, true, true);
            onSearchNumber("预入仓");
        }
    }

    @Override
    void onLoadMore() {
        // Skipped while a request is running, to avoid duplicate pages. The next page is the last
        // successful pageNum plus one.
        if (!loading) {
            loadPage(currentTab, false, queryOrder.pageNum + 1);
        }
    }

    @Override
    void onBatchMode(boolean enabled) {
        List<DalsaVioUiData> items = getModel().getDalsaVioList();
        // With no rows, batch mode is not toggled at all, and needRefresh keeps its value.
        if (CollectionUtils.isEmpty(items)) {
            return;
        }

        needRefresh = enabled;
        // Checks are cleared both when entering and when leaving batch mode, so a new batch always
        // starts at zero.
        getModel().clearCheckedStates();
        getView().setBatchHint(String.format(selectedCountFormat, 0));
        getView().updateButtons(enabled, currentTab);
        getView().showListResult(currentTab);
    }

    @Override
    void onRefresh() {
        // Ignored during a load. Batch mode is left first so stale checks do not survive the
        // reload.
        if (!loading) {
            if (needRefresh) {
                onBatchMode(false);
            }
            loadStatistics();
            loadPage(currentTab, true, 1);
        }
    }

    @Override
    void onConfirm() { // 再次搜索，设置查询条件
        // applyOrderData prepares the company, network and clerk lists before the filter dialog
        // opens on the current query.
        applyOrderData(queryOrder, entity -> getView().showSendOrderDialog(queryOrder, getModel().getExpressCompanyList(),
                getModel().getNetworkList(), getModel().getClerkList()));
    }

    @Override
    void onSelectAllToggle(boolean checked) {
        List<DalsaVioUiData> items = getModel().getDalsaVioList();
        for (DalsaVioUiData item : items) {
            if (isPhoneValid(item.phone)) {
                item.isChecked = checked;
            }
        }
        updateSelectionCount();
        getView().showListResult(currentTab);
    }

    @Override
    void onSelectItem(String btnName, BaseSelectItemEntity item, Object sender) {
        // The sender type depends on the button: String[] for driver, handover and pre-stock
        // picks, and the single DalsaVioUiData for 修改站点. A mismatched pairing fails the cast.
        if ("装车接驳".equals(btnName) || "批量装车接驳".equals(btnName)) {
            dispatchWithClerk((String[]) sender, (ClerkBean) item);
        } else if ("交接".equals(btnName) || "批量交接".equals(btnName)) {
            handOverWithNetwork((String[]) sender, (NetworkInfoBean) item);
        } else if ("修改站点".equals(btnName)) {
            changeStation((DalsaVioUiData) sender, (NetworkInfoBean) item);
        } else if ("预入仓".equals(btnName) || "批量预入仓".equals(btnName)) {
            inboundWithNetwork((String[]) sender, (NetworkInfoBean) item);
        }
    }

    @Override
    void onSearchNumber(String tab) {
        // Selecting the tab that is already shown does nothing, not even a reload.
        if (tab.equals(currentTab)) {
            return;
        }

        currentTab = tab;
        // pageSize also sets the load-more threshold in loadPage. For example, 接驳中 uses 50, so a
        // 50-row page keeps load-more on and 49 rows turn it off.
        switch (tab) {
            case "退回小哥":
                queryOrder.pageSize = 20;
                queryOrder.sendOrderState = 6;
                getView().setCheckedStates(true, false, false, false);
                getView().setFooterVisible(false);
                break;
            case "到件":
                queryOrder.pageSize = 20;
                queryOrder.sendOrderState = 11;

                getView().setCheckedStates(false, true, false, false);
                getView().setFooterVisible(true);
                break;
            case "预入仓":
                queryOrder.pageSize = 100;
                queryOrder.sendOrderState = 3;
                // 预入仓 is third in the arrival layout and second in the transfer layout, so the
                // highlighted slot follows arrivalMode.
                if (arrivalMode) {
                    getView().setCheckedStates(false, false, true, false);
                } else {
                    getView().setCheckedStates(false, true, false, false);
                }
                getView().setFooterVisible(true);
                break;
            case "接驳中":
                queryOrder.pageSize = 50;
                queryOrder.sendOrderState = 4;
                // The 接驳中 footer is shown only in the transfer layout.
                getView().setFooterVisible(connectingMode);
                if (arrivalMode) {
                    getView().setCheckedStates(false, false, false, true);
                } else {
                    getView().setCheckedStates(false, false, true, false);
                }
                break;
            case "已交接":
                queryOrder.pageSize = 20;
                queryOrder.sendOrderState = 5;
                getView().setCheckedStates(false, false, false, true);
                getView().setFooterVisible(false);
                break;
            default:
                break;
        }
        refreshList();
    }

    @Override
    void onOrderDialogConfirm(QuerySendOrder queryOrder) {
        // The dialog's query object replaces the current one, the model is cleared, and the view
        // then redraws and finishes the refresh.
        this.queryOrder = queryOrder;
        getModel().clearAll();
        getView().showListResult(currentTab);
        getView().finishRefresh();
    }

    @Override
    void onBatchOperation(String btnName, DalsaVioUiData item) {
        switch (btnName) {
            case "选择":
                if (isPhoneValid(item.phone)) {
                    // Taps toggle the row, then the hint and the select-all box are recomputed
                    // from the checked ids.
                    item.isChecked = !item.isChecked;
                    getView().showListResult(currentTab);
                    updateSelectionCount();
                }
                break;
            case "装车接驳":
                assignDriver(new String[]{item.orderId}, btnName);
                break;
            case "退回小哥":
            case "退回仓库":
                // For single-row returns the row itself is the dialog sender; handleDialogConfirm
                // casts it to DalsaVioUiData.
                getView().showConfirmDialog("温馨提示", "是否确认" + btnName + "？", "退回", R.color.auto_sky_blue, "取消", R.color.auto_unable_text, btnName, item);
                break;
            case "修改站点":
                // For a station edit the row is the sender, and onSelectItem passes it to
                // changeStation.
                applyNetworks(list -> getView().showSelectDialog("修改站点", btnName, (List) list, true, item));
                break;
            case "批量退回仓库":
                confirmReturn(getModel().getCheckedOrderIds(), btnName, "是否确认退回仓库？");
                break;
            case "批量退回小哥":
                confirmReturn(getModel().getCheckedOrderIds(), btnName, "是否确认退回小哥？");
                break;
            case "交接":
                if (isPhoneValid(item.phone)) {
                    chooseHandOverStation(new String[]{item.orderId}, btnName);
                }
                break;
            case "批量交接":
                chooseHandOverStation(getModel().getCheckedOrderIds(), btnName);
                break;
            case "批量装车接驳":
                assignDriver(getModel().getCheckedOrderIds(), btnName);
                break;
            case "详情":
                openOrderDetail(item);
                break;
            case "发送短信":
                // When the user's noticeSwitch is "2", SMS is blocked with a message and no dialog
                // opens.
                if (UserSession.getInstance().getUserInfo() != null
                        && "2".equals(UserSession.getInstance().getUserInfo().noticeSwitch)) {
                    getView().showWaitDialog("抱歉您的通知功能已被禁用，如需通知客户请电话联系");
                    return;
                }
                // The single row is wrapped in a list because handleDialogConfirm casts the 发送短信
                // sender to List.
                List<DalsaVioUiData> items1 = new ArrayList<>(1);
                items1.add(item);
                getView().showConfirmDialog("温馨提示", "是否发送短信？", "确定",
                        R.color.auto_sky_blue, "取消", R.color.auto_unable_text, btnName, items1);
                break;
            case "预入仓":
                chooseSubStation(new String[]{item.orderId}, btnName);
                break;
            case "批量预入仓":
                chooseSubStation(getModel().getCheckedOrderIds(), btnName);
                break;
            default:
                break;
        }
    }

    private boolean isPhoneValid(String phone) {
        return true;
    }

    @Override
    public void handleDialogConfirm(String btnName, Object sender) {
        // The parent handles the confirm first; the matching branch below then casts the sender to
        // the type its button stored, a row for single returns or ids for batch returns.
        super.handleDialogConfirm(btnName, sender);
        if ("退回仓库".equals(btnName)) {
            returnOrders(new String[]{((DalsaVioUiData) sender).orderId}, "2");
        } else if ("退回小哥".equals(btnName)) {
            returnOrders(new String[]{((DalsaVioUiData) sender).orderId}, "1");
        } else if ("批量退回仓库".equals(btnName)) {
            returnOrders((String[]) sender, "2");
        } else if ("批量退回小哥".equals(btnName)) {
            returnOrders((String[]) sender, "1");
        } else if ("发送短信".equals(btnName)) {
            sendSmsNotice((List<DalsaVioUiData>) sender, false);
        }
    }

    @Override
    public void onStart2() {
        super.onStart2();
        // Before any load has started there is no refresh to finish, so the call is skipped.
        if (!firstLoad) {
            getView().finishRefresh();
        }
    }
}
