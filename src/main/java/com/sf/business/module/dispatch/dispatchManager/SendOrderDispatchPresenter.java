/*
 * Drives the send-order dispatch screen. It turns tab picks, query-dialog submits, list-item
 * actions and dialog confirms into model calls and view updates. One shared QuerySendOrder is
 * changed in place by the tab handlers and sent with every list and statistics request. Results
 * are cached per key of current tab plus left/right index. queryList shows a loaded cached batch
 * or fetches page 1, then fetches statistics if they are missing. Many item actions open a dialog
 * tagged with a string, and the confirm comes back through handleDialogConfirm under that same
 * tag. initData(Intent) starts everything by creating the query, setting isAgent and selecting the
 * default tab, which runs the first load.
 */
package com.sf.business.module.dispatch.dispatchManager;

import android.content.Intent;
import android.text.TextUtils;

import com.sf.api.bean.AllStatus;
import com.sf.api.bean.ClerkBean;
import com.sf.api.bean.NetworkInfoBean;
import com.sf.api.bean.QuerySendOrder;
import com.sf.api.bean.QuerySendOrderStatistics;
import com.sf.api.bean.UploadSignInfo;
import com.sf.api.bean.sendOrder.ExpressManInfo;
import com.sf.api.bean.userSystem.UserInfo;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.business.module.data.WebLoadData;
import com.sf.business.module.sign.send.SendSignActivity;
import com.sf.business.module.sign.sendDetail.SendDetailActivity;
import com.sf.business.module.takePictureSign.TakePictureSignActivity;
import com.sf.business.web.WebActivity;
import com.sf.frame.base.BaseResult;
import com.sf.mylibrary.R;

import app.adapter.DispatchTaskAdapter;
import app.user.UserSession;
import app.upload.BatchUploader;
import app.upload.UploadCallback;
import app.common.DateUtils;
import app.common.GsonUtils;
import app.dialog.ExceptionReason;
import app.net.ExecuteObserver;
import app.common2.CollectionUtils;
import app.common2.LogUtils;
import app.printer.PrinterManager;

import io.dcloud.feature.sdk.DCUniMPSDK;

import java.util.ArrayList;
import java.util.List;

public class SendOrderDispatchPresenter extends DispatchManagerPresenter implements DispatchTaskAdapter.ItemActionListener{

    /**
     * -1 means no side tab is chosen, 0 is the left tab (queryType 2) and 1 is the right tab
     * (queryType 3); together with currentTab it forms the cache key.
     */
    private int queryTypeIndex = -1;
    /**
     * Shared by every load request; the tab handlers change its fields in place, and onQuerySubmit
     * swaps in the dialog's object wholesale.
     */
    private QuerySendOrder queryOrder=new QuerySendOrder();
    /**
     * The %s gets the number of checked orders, e.g. 3 gives "已选择3单".
     */
    private String selectedCountFormat="已选择%s单";
    private List<AllStatus> allStatusList;
    private List<AllStatus> returnStatusList;
    /**
     * Label of the selected status tab; it is the switch key in onStatusSelected and countForTab,
     * part of the cache key, and passed to the view on each list refresh.
     */
    private String currentTab;
    /**
     * Set only by switchSelectMode, and only when the list is non-empty; several success callbacks
     * read it to leave select mode.
     */
    private boolean isBatchMode;
    /**
     * Stays true until queryList runs once, so onStart2 skips its auto-refresh while the screen is
     * first opening.
     */
    private boolean firstLoad=true;
    /**
     * Guards refreshData against overlapping page-1 loads; both loadPage callbacks clear it, and
     * the tab clicks clear it before queryList.
     */
    private boolean isLoadingList;
    /**
     * Set in initData from the user type; it decides the secondary action's visibility, which side
     * tab is highlighted, and whether the bottom text shows my/agent counts.
     */
    private boolean isAgent;
    private boolean isCalling;//打完电话返回时跳过一次刷新

    @Override
    void onStatusSelected(String status) {
        // Picking the active tab again does nothing, so no reload happens.
        if(status.equals(currentTab))return;
        currentTab=status;
        // Each label sets the server type code and, for the door-delivery and self-pickup tabs,
        // the order type. An unknown label changes no fields but still reloads under its own key.
        // Only 待交接 always hides the secondary action.
        switch (status) {
            case "待交接":
                queryOrder.type= 30;
                queryOrder.orderType=null;
                queryOrder.waitDeliveredStatus=null;
                queryOrder.alreadyTakeStatus=null;
                getView().setActionVisibility(true, false);
                break;
            case "待上门":
                queryOrder.type= 1;
                queryOrder.orderType=1;
                getView().setActionVisibility(true, isAgent);
                break;
            case "待自提":
                queryOrder.type= 5;
                queryOrder.orderType=2;
                getView().setActionVisibility(true, isAgent);
                break;
            case "已完成":
                queryOrder.type= 4;
                queryOrder.orderType=null;
                getView().setActionVisibility(true, isAgent);
                break;
            case "已投柜":
                queryOrder.type= 8;
                queryOrder.orderType=null;
                getView().setActionVisibility(true, isAgent);
                break;
            case "待出库":
                queryOrder.type= 11;
                queryOrder.orderType=null;
                queryOrder.waitDeliveredStatus=null;
                queryOrder.alreadyTakeStatus=null;
                getView().setActionVisibility(true, isAgent);
                break;
            case "已出库":
                queryOrder.type= 12;
                queryOrder.orderType=null;
                queryOrder.waitDeliveredStatus=null;
                queryOrder.alreadyTakeStatus=null;
                getView().setActionVisibility(true, isAgent);
                break;

        }
        // With no date filter yet, the range covers seven calendar days including today: an offset
        // of -6 days up to now. For example, today plus the six days before it.
        if(queryOrder.dateType==null){
            queryOrder.dateType=2;
            queryOrder.inputStoreStartTime= DateUtils.formatDaysOffset(-6, "yyyy-MM-dd");
            queryOrder.inputStoreEndTime= DateUtils.formatNow("yyyy-MM-dd");
        }
        // Leaves select mode before loading the new tab, so checks and the 100-row page size are
        // not carried over.
        if(isBatchMode)switchSelectMode(false);
        getView().showStatusPanel(status);
        // Reset to -1 so the guard in onLeftTabClick does not skip the reload. Every tab
        // switch therefore reloads with queryType 2 under a key such as "待出库_0".
        queryTypeIndex =-1;
        onLeftTabClick();
    }

    @Override
    void switchSelectMode(boolean isSelectType) {
        // An empty list leaves select mode and isBatchMode unchanged, so the buttons do not
        // switch.
        if(CollectionUtils.isEmpty(getModel().getScanItems()))return;
        isBatchMode=isSelectType;
        getModel().clearCheckedItems();
        getView().setCountText(String.format(selectedCountFormat, 0));
        getView().updateButtons(isSelectType,currentTab,getModel().isAgencyPaymentEnabled());
        getView().onListRefreshed(currentTab);
        // Only 待出库 enlarges the page on entry, and it reloads at once so more rows can be checked.
        // refreshData is skipped if a load is already in flight.
        if(currentTab.equals("待出库") && isSelectType){//选择模式下,将每页的数据量调整为100
            queryOrder.pageSize=100;
            refreshData();
        }else if(!isSelectType && queryOrder.pageSize==100){//将数据量再重置为20
            queryOrder.pageSize=20;
            //清除待出库的分页缓存
            getModel().removeBatch("待出库_0");
            getModel().removeBatch("待出库_1");
        }
    }

    /**
     * For example, "待出库_1" after the right tab is clicked, or "待出库_-1" before any side tab has
     * been chosen.
     */
    String getQueryKey(){
        return currentTab+"_"+ queryTypeIndex;
    }

    @Override
    protected DispatchOrderManager createModel() {
        return new DispatchOrderManager();
    }

    @Override
    protected void startSignActivity(Intent intent) {
        getView().launchIntent(intent);
    }

    @Override
    DispatchTaskAdapter.ItemActionListener getItemListener() {
        return this;
    }

    @Override
    void refreshData() {
        // Returns at once while a load is pending. Otherwise it reloads page 1 with the loading
        // flag, and reloads statistics, for the current key.
        if(isLoadingList)return;
        isLoadingList=true;
        loadPage(getQueryKey(), 1,true);
        loadStatistics(getQueryKey());
    }

    @Override
    void onLeftTabClick() {
        // A second click on the selected tab is ignored, which is why onStatusSelected first sets
        // the index to -1.
        if (queryTypeIndex == 0) return;
        queryOrder.queryType=2;
        queryTypeIndex = 0;
        // Agents do not get the left tab highlighted here.
        getView().setPrimarySelected(!isAgent);
        // queryList sets this again only when it starts a fetch. A cached batch leaves it false,
        // so a later refreshData is not blocked by an old request.
        isLoadingList=false;
        queryList();
    }

    @Override
    void loadMoreData() {
        // Asks for the page after the last one that loaded, e.g. page 3 after page 2. There is no
        // isLoadingList guard, and useLoading is false, so a failure shows no dialog.
        loadPage(getQueryKey(), queryOrder.pageNum + 1,false);
    }

    @Override
    void onRightTabClick() {
        if (queryTypeIndex == 1) return;
        queryOrder.queryType=3;
        queryTypeIndex = 1;
        getView().setSecondarySelected();
        isLoadingList=false;
        queryList();
    }

    @Override
    void onQueryClick(){
        // The dialog opens only after ensureSendConfig calls back. It gets the current query and
        // the cached companies, networks, clerks and status lists to prefill the filters.
        ensureSendConfig(queryOrder, obj -> {
            getView().showSendOrderDialog(queryOrder,getModel().getExpressCompanies(),getModel().getNetworkInfos(),
                    getModel().getClerks(), allStatusList, returnStatusList,currentTab);
        });
    }

    @Override
    void onConfirmClick() {
        // The confirm comes back tagged "批量签收" and runs batchSign with these ids.
        String[] orderIds = getModel().getCheckedOrderIds();
        if(orderIds!=null && orderIds.length>0){
            getView().showAlertDialog("一键签收","是否确定一键签收所选中快递吗？","确定",
                    R.color.auto_sky_blue,"取消",
                    R.color.auto_unable_text,"批量签收",orderIds,false);
        }else {
            getView().showMessage("请选择订单后在操作");
        }
    }

    @Override
    void onCourierSelected(String name, ExpressManInfo bean, Object obj) {
        // obj is the order-id array that selectCourier passed into showCourierDialog.
        confirmExpressMan((String[]) obj,bean);
    }

    @Override
    void onTransferResult(int selectedOption, ClerkBean selectedClerk, NetworkInfoBean selectedNetwork,DalsaVioUiData order) {
        String[] orderIds;
        // Batch mode uses every checked order, otherwise only the given order. With neither,
        // nothing is uploaded and nothing is refreshed.
        if(isBatchMode)orderIds=getModel().getCheckedOrderIds();
        else if(order!=null)orderIds=new String[]{order.orderId};
        else {
            orderIds=null;
        }
        if(orderIds!=null)uploadDelivery(selectedOption,orderIds,selectedNetwork,selectedClerk,data->{
            refreshAfterAction();
        });
    }

    @Override
    void onExceptionSelected(ExceptionReason exceptionReason, DalsaVioUiData order) {
        uploadReceipt(exceptionReason,order,data->{
            refreshAfterAction();
        });
    }

    @Override
    void onQuerySubmit(QuerySendOrder queryOrder) {
        // Later tab changes edit the submitted object, since it becomes the shared query.
        this.queryOrder=queryOrder;
        getView().showLoadingDialog("查询数据...");
        // The model is reset before queryList looks up the batch for the current key.
        getModel().reset();
        queryList();
    }

    @Override
    void onSelectAll(boolean isChecked) {
        List<DalsaVioUiData> items = getModel().getScanItems();
        // Changes each item's flag directly, so the count is the full list size when checked, and
        // 0 when not.
        for (DalsaVioUiData item : items) {
            item.isChecked = isChecked;
        }
        if (isChecked) {
            getView().setCountText(String.format(selectedCountFormat, items.size()));
        } else {
            getView().setCountText(String.format(selectedCountFormat, 0));
        }
        getView().onListRefreshed(currentTab);
        getView().setConfirmEnabled(isChecked);
    }

    @Override
    void initData(Intent intent) {
        queryOrder=new QuerySendOrder();
        // 20 must match the size switchSelectMode restores when leaving select mode, since that reset
        // only happens while pageSize is 100.
        queryOrder.pageSize=20;//默认加载20条数据.
        intoType="2";
        UserInfo userInfo = GsonUtils.getObjectExtra(intent, "intoData", UserInfo.class);
        // The user counts as an agent when the type is "05", or when it is "02" and the parent
        // type is "05".
        isAgent="05".equals(userInfo.userType)||("02".equals(userInfo.userType)&&"05".equals(userInfo.parentUserType));
        getView().setActionVisibility(true, isAgent);
        // Both branches open 待出库. Estate business users pass the outsource flag as the fourth
        // tab-visibility argument. Other users get the first tab only for type "01", or "02" under
        // a parent of "01".
        if(UserSession.getInstance().isEstateBusiness()){
            getView().setTabVisibility(false,true,true,UserSession.getInstance().isOutsourceEstateUser());
            // queryOrder is new at this point, so dateType is null and onStatusSelected applies the
            // seven-day default range.
            onStatusSelected("待出库");//默认进来显示待出库
        }else {
            boolean flag = ("01".equals(userInfo.userType)) || ("02".equals(userInfo.userType) && "01".equals(userInfo.parentUserType));
            getView().setTabVisibility(flag,true,true,false);
            onStatusSelected("待出库");//默认进来显示待出库
        }
        // Builds the filter lists and starts the config load. preloadClerks then fetches couriers
        // ahead of time so selectCourier can usually open its dialog at once.
        initData();
        preloadClerks();
    }

    private void preloadStatus(){
        // Both callbacks are empty, so the result is not handled here and a failure is silent.
        getModel().loadAgencyPaymentConfig(new ExecuteObserver<Boolean>() {

            @Override
            protected void onSuccess(Boolean data) throws Exception {
            }

            @Override
            protected void onFailure(int apiCode, String message) throws Exception {

            }
        });
    }

    /**
     * 初始化筛选状态列表
     * */
    private void initData() {
        // Each list is built only while null, so repeated calls reuse the same instances. Each
        // label is paired with the code the query dialog receives.
        if(allStatusList==null){
            allStatusList=new ArrayList<>();
            allStatusList.add(new AllStatus("全部状态",1));
            allStatusList.add(new AllStatus("正常件",2));
            allStatusList.add(new AllStatus("超时件",3));
            allStatusList.add(new AllStatus("系统代签",5));
        }
        if(returnStatusList==null){//已出库-退回状态
            returnStatusList=new ArrayList<>();
            returnStatusList.add(new AllStatus("全部状态",6));
            returnStatusList.add(new AllStatus("正常出库",7));
            returnStatusList.add(new AllStatus("退回出库",8));
        }
        preloadStatus();
    }

    private void preloadClerks() {
        // Any failure is ignored here; selectCourier sees a null list and loads it again with a
        // loading dialog.
        getModel().loadExpressManList(new ExecuteObserver<Boolean>() {

            @Override
            protected void onSuccess(Boolean data) throws Exception {
            }

            @Override
            protected void onFailure(int apiCode, String message) throws Exception {
            }
        });
    }

    void showUpgradeDialog() {
        // The tag "version_upgrde_3.0" links to both handlers. handleDialogConfirm opens the web
        // guide page, and handleDialogAction closes this activity after the base handling.
        getView().showDialogWithButton("温馨提示",
                "请升级后使用：驿收发已全面升级为驿小店，入库扫描更快更准，更多操作请升级驿小店后使用",
                "前往", R.color.auto_gray_AAAAAA, "关闭", R.color.auto_gray_AAAAAA, "version_upgrde_3.0", null, false,
                R.color.auto_btn_unable);
    }

    private void queryList() {
        // Stops the running task before clearing items, so an older list task does not refill the
        // list.
        getModel().stopExecuteTask();
        String key = getQueryKey();
        getModel().clearScanItems();
        getView().onListRefreshed(currentTab);
        getView().setRefreshEnabled(false);
        getView().setEmptyVisible(false);
        // A loaded batch is shown straight from the cache. An unloaded batch fetches page 1.
        // Statistics are handled separately, so a loaded list can still fetch missing counts.
        ScanBatch batch = getModel().getOrCreateBatch(key);
        if(batch!=null) {
            if (batch.loaded) {
                // Restores the cached page number, so loadMoreData continues after the last cached
                // page instead of page 2.
                queryOrder.pageNum = batch.pageIndex;
                if (!CollectionUtils.isEmpty(batch.items)) {
                    getModel().replaceScanItems(batch.items);
                    getView().onListRefreshed(currentTab);
                } else {
                    getView().setEmptyVisible(true);
                }
                updatePageState(batch);
                getView().finishRefresh();
            } else {
                isLoadingList=true;
                getView().startRefresh();
                loadPage(getQueryKey(), 1, true);
            }

            if (batch.statsLoaded) {
                updateTabCounts( batch);
            } else {
                loadStatistics(key);
            }
        } else {
            // Without a batch, both the list and statistics are fetched for the current key.
            isLoadingList=true;
            getView().startRefresh();
            loadPage(getQueryKey(), 1, true);
            loadStatistics(getQueryKey());
        }
        firstLoad=false;
    }

    private int countForTab(QuerySendOrderStatistics stats) {
        //待交接|待上门|待自提|已完成|已投柜|待出库|已出库
        return currentTab.equals("待交接")?stats.readyInput: currentTab.equals("待上门") ?
                stats.waitSendCount : currentTab.equals("待自提") ?
                stats.waitSelfMention : currentTab.equals("已完成") ?
                stats.alreadySendCount : currentTab.equals("已投柜") ?
                stats.alreadyCabinetCount : currentTab.equals("待出库") ?
                stats.waitDeliveredCount : currentTab.equals("已出库") ?
                stats.alreadyTakeCount : 0;
    }

    private void loadPage(String key, int index,boolean useLoading) {
        // Only 待交接 sends transferSource 1; every other tab clears it so the value does not carry
        // over.
        if("待交接".equals(currentTab)) queryOrder.transferSource=1;
        else queryOrder.transferSource=null;
        // The key goes in as observer data, and getData() returns it. This way the response is
        // stored in the batch that was requested, even if the user switched tabs meanwhile.
        getModel().loadDalsaVioList(queryOrder, index, new ExecuteObserver<List<DalsaVioUiData>>(key) {

            @Override
            protected void onSuccess(List<DalsaVioUiData> data) throws Exception {
                isLoadingList=false;
                // The screen may be gone by the time the response arrives.
                if(getView()==null)return;
                getView().dismissLoadingDialog();
                // pageNum moves only on success, so a failed load-more asks for the same page
                // again next time.
                queryOrder.pageNum=index;
                ScanBatch batch = getModel().appendToBatch((String)getData(), queryOrder.pageNum, data, queryOrder.pageSize, useLoading);//获取更新后list数据
                getView().showSignList(currentTab,getModel().replaceScanItems(batch.items));
                getView().setEmptyVisible(batch.isEmpty);
                getView().setLoadMoreEnabled(true);
                updatePageState(batch);
                updateSelectionUi();
            }

            @Override
            protected void onFailure(int errorCode, String msg) throws Exception {
                getView().dismissLoadingDialog();
                getView().finishRefresh();
                getView().finishLoadMore();
                getView().setLoadMoreEnabled(true);
                isLoadingList=false;
                // Only page-1 reloads show the error dialog; a failed load-more just stops the
                // load-more spinner.
                if (useLoading) getView().showWaitDialog(msg);
            }
        });
    }

    private void updatePageState(ScanBatch batch) {
        // With an empty list the refresh state set earlier stays; otherwise it follows whether the
        // batch has more pages.
        if (getModel().getScanItems().size() == 0){
            return;
        }

        getView().setRefreshEnabled(batch.hasMore);
    }

    private void updateSelectionUi() {
        String[] checked = getModel().getCheckedOrderIds();
        int selectedCount = checked != null ? checked.length : 0;
        getView().setCountText(String.format(selectedCountFormat,selectedCount ));
        // "All selected" needs at least one check, so an empty list never shows all selected. For
        // example, 3 checked of 3 items gives true, and 2 of 3 gives false.
        boolean allSelected = selectedCount > 0 && selectedCount == getModel().getScanItems().size();
        getView().setAllSelected(allSelected);
        getView().setConfirmEnabled(selectedCount>0);
    }

    private void refreshAfterAction() {
        // After an upload: leave select mode, reset the model, and ask the view to start a refresh
        // so the list reloads.
        if(isBatchMode)switchSelectMode(false);
        getModel().reset();
        getView().startRefresh();
    }

    private void loadStatistics(String key) {
        getModel().queryStatistics(queryOrder, new ExecuteObserver<BaseResult<QuerySendOrderStatistics>>(key) {

            @Override
            protected void onSuccess(BaseResult<QuerySendOrderStatistics> data) throws Exception {
                getView().dismissLoadingDialog();
                if(data.data!=null){
                    // Counts are written to the batch for the key the request was made with. A
                    // response with no data changes nothing beyond closing the loading dialog.
                    ScanBatch batch = getModel().applyStatistics((String)getData(), data.data);
                    updateTabCounts( batch);
                }
            }

            @Override
            protected void onFailure(int errorCode, String msg) throws Exception {
                getView().dismissLoadingDialog();
            }
        });
    }

    private void updateTabCounts(ScanBatch bath){
        String line1="",line2="";
        // Agents see both counts from the batch, e.g. "我的(4)" and "代理(2)". Other users see one
        // line such as "共12件待出库", and it shows only when the count is above 0.
        if(isAgent){//代理
            line1=String.format("我的(%s)",bath.waitHandleCount);
            line2=String.format("代理(%s)",bath.proxyWaitHandleCount);
        }else {
            int count = countForTab(getModel().getStatistics());
            if(count>0){
                line1=String.format("共%s件"+currentTab,count);
            }
        }
        getView().setBottomTexts(line1,line2);
        if(getModel().getStatistics()!=null)getView().showStatistics(getModel().getStatistics());
    }

    private void dispatchOrders(String[] orderIds, int selectedOption) {
        // Option 1 is sent for the door-delivery actions and 2 for the self-pickup actions, as the
        // onItemAction callers show.
        updateOrderType(orderIds, selectedOption, obj -> {
            refreshAfterAction();
        });
    }

    private void selectCourier(String[] orderIds) {
        // Uses the preloaded courier list when present. Otherwise it loads the list and gets the
        // ids back through the observer data.
        if (getModel().getExpressManList() != null) {
            getView().showCourierDialog(getModel().getExpressManList(), orderIds);
        } else {
            getView().showLoadingDialog("加载数据...");
            getModel().loadExpressManList(new ExecuteObserver<Boolean>(orderIds) {

                @Override
                protected void onSuccess(Boolean data) throws Exception {
                    getView().dismissLoadingDialog();
                    getView().showCourierDialog(getModel().getExpressManList(), (String[]) getData());
                }

                @Override
                protected void onFailure(int apiCode, String message) throws Exception {
                    getView().dismissLoadingDialog();
                    getView().showWaitDialog(message);
                }
            });
        }
    }

    private void confirmExpressMan(String[] orderIds, ExpressManInfo info) {
        getView().showLoadingDialog("上传数据...");
        LogUtils.debug("确定选择 -- onConfirmExpressManInfo");
        // A success only shows a message; the list is not reloaded here.
        getModel().confirmOrders(orderIds, info.expressManId, new ExecuteObserver<BaseResult<Object>>() {

            @Override
            protected void onSuccess(BaseResult<Object> data) throws Exception {
                getView().dismissLoadingDialog();
                getView().showMessage("操作成功");
            }

            @Override
            protected void onFailure(int apiCode, String message) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(message);
            }
        });
    }

    @Override
    public void onItemAction(String action, DalsaVioUiData order) {
        // Dispatches on the adapter's action label. For the batch actions the checked items are
        // used rather than the given order.
        switch (action){
            case "详情": {
                Intent intent1 = new Intent(getView().getContext(), SendDetailActivity.class);
                intent1.putExtra("intoData", GsonUtils.toJson(order));
                intent1.putExtra("intoType", "1");
                getView().launchIntent(intent1);
                break;
            }
            case "拨打电话":
                // The callback sets isCalling, so returning from the dialer skips one auto-refresh
                // in onStart2.
                callReceiver(order, obj -> {
                    isCalling=true;
                });
                break;
            case "发送短信": {
                // A notice switch of "2" blocks SMS and explains that the customer must be phoned.
                if(UserSession.getInstance().getUserInfo()!=null && "2".equals(UserSession.getInstance().getUserInfo().noticeSwitch)){
                    getView().showWaitDialog("抱歉您的通知功能已被禁用，如需通知客户请电话联系");
                    break;
                }
                List<DalsaVioUiData> sendShort = new ArrayList<>(1);
                sendShort.add(order);
                getView().showConfirmDialog("温馨提示", "是否发送短信？", "确定", R.color.auto_sky_blue, "取消",
                        R.color.auto_unable_text, "发送短信", sendShort);
                break;
            }
            case "交给他":
                // When getLoggedIn() is true, the handover actions show the upgrade dialog instead
                // of running; 批量交接, 入仓 and 一键交接 behave the same way.
                if (UserSession.getInstance().getLoggedIn()) {
                    showUpgradeDialog();
                    break;
                }
                ensureSignConfig(order, obj -> getView().showDispatchDialog(order, getModel().getClerks(),getModel().getNetworkInfos()));
                break;
            case "派件上门":
                dispatchOrders(new String[]{order.orderId}, 1);
                break;
            case "客户自提":
                dispatchOrders(new String[]{order.orderId}, 2);
                break;
            case "签收":
            case "收款/签收":
                order.isPhotoSign = false;
                // A tag of "1" first asks whether the customer was phoned. The dialog carries the
                // action as its tag, so its confirm goes to the matching branch in
                // handleDialogConfirm with the same intType.
                if ("1".equals(order.specialMonthCardTag)) {//如果是特安件
                    getView().showDialogWithButton("温馨提示", "此件需要电联客户请您确认是否已经联系客户", "是", R.color.auto_orange_F5AA00, "否",
                            R.color.auto_orange_F5AA00, action, order, false, R.color.auto_btn_unable);
                } else {
                    signOrWithPhoto(order, true, 1);
                }
                break;
            case "收款/上门派件":
                order.isPhotoSign = false;
                if ("1".equals(order.specialMonthCardTag)) {//如果是特安件
                    getView().showDialogWithButton("温馨提示", "此件需要电联客户请您确认是否已经联系客户", "是", R.color.auto_orange_F5AA00, "否",
                            R.color.auto_orange_F5AA00, action, order, false, R.color.auto_btn_unable);
                } else {
                    signOrWithPhoto(order, true, 2);
                }
                break;
            case "异常":
                if ("1".equals(order.specialMonthCardTag)) {//如果是特安件
                    getView().showDialogWithButton("温馨提示", "此件需要电联客户请您确认是否已经联系客户", "是", R.color.auto_orange_F5AA00, "否",
                            R.color.auto_orange_F5AA00, action, order, false, R.color.auto_btn_unable);
                } else {
                    loadReceiptInfos(order,data->{
                        getView().showExceptionDialog((List)data,order);
                    });
                }
                break;
            case "退回":
                // Here the confirm tag is "异常退回". It opens the same return alert that the plain
                // path shows, so both paths end with uploadSignData under the "退回" tag.
                if ("1".equals(order.specialMonthCardTag)) {//如果是特安件
                    getView().showDialogWithButton("温馨提示", "此件需要电联客户请您确认是否已经联系客户", "是", R.color.auto_orange_F5AA00, "否",
                            R.color.auto_orange_F5AA00, "异常退回", order, false, R.color.auto_btn_unable);
                } else {
                    getView().showAlertDialog("温馨提示", "确认该[" + order.waybill + "]运单是否已交接给快递？", "已退回",
                            R.color.auto_sky_blue, "没有",
                            R.color.auto_gray_AAAAAA, "退回", order, false);
                }
                break;
            case "揽收":
                showExchangeDialog(order);
                break;
            case "标签补打":
                fetchAndPrintLabel(order.orderId);
                break;
            case "选择数据":
                // Toggles one row and then recounts, so the select-all state follows.
                order.isChecked = !order.isChecked;
                getView().onListRefreshed(currentTab);
                updateSelectionUi();
                break;
            case "批量派件上门": {
                String[] orderIds1 = getModel().getCheckedOrderIds();
                if (orderIds1 != null && orderIds1.length > 0) {
                    dispatchOrders(orderIds1, 1);
                } else {
                    getView().showMessage("请选择订单后在操作");
                }
                break;
            }
            case "批量客户自提": {
                String[] orderIds1 = getModel().getCheckedOrderIds();
                if (orderIds1 != null && orderIds1.length > 0) {
                    dispatchOrders(orderIds1, 2);
                } else {
                    getView().showMessage("请选择订单后在操作");
                }
                break;
            }
            case "批量发送短信": {
                if(UserSession.getInstance().getUserInfo()!=null && "2".equals(UserSession.getInstance().getUserInfo().noticeSwitch)){
                    getView().showWaitDialog("抱歉您的通知功能已被禁用，如需通知客户请电话联系");
                    break;
                }
                List<DalsaVioUiData> checkedItems = getModel().getCheckedItems();
                if (!CollectionUtils.isEmpty(checkedItems)) {
                    // When all rows are selected, sendShortMessage asks the server for the total
                    // that matches the query before confirming. Otherwise it confirms only the
                    // checked rows.
                    if(getView().isAllSelected()){
                        sendShortMessage(checkedItems);
                    }else {
                        getView().showConfirmDialog("温馨提示", "是否发送短信？", "确定", R.color.auto_sky_blue, "取消",
                                R.color.auto_unable_text, "发送短信", checkedItems);
                    }
                } else {
                    getView().showMessage("请选择订单后在操作");
                }
                break;
            }
            case "批量交接": {
                if (UserSession.getInstance().getLoggedIn()) {
                    showUpgradeDialog();
                    break;
                }
                List<DalsaVioUiData> items = getModel().getCheckedItems();
                if(!CollectionUtils.isEmpty(items)){
                    ensureSignConfig(items.get(0), obj -> getView().showDispatchDialog(order, getModel().getClerks(),getModel().getNetworkInfos()));
                }else {
                    getView().showMessage("请选择订单后在操作");
                }
                // 不继续执行"入仓"的处理
                break;
            }
            case "入仓": {
                if (UserSession.getInstance().getLoggedIn()) {
                    showUpgradeDialog();
                    break;
                }
                List<DalsaVioUiData> single = new ArrayList<>();
                single.add(order);
                signList(single);
                break;
            }
            case "一键交接": {
                if (UserSession.getInstance().getLoggedIn()) {
                    showUpgradeDialog();
                    break;
                }
                List<DalsaVioUiData> items = getModel().getCheckedItems();
                if(!CollectionUtils.isEmpty(items)){
                    signList(items);
                }else {
                    getView().showMessage("请选择订单后在操作");
                }
                break;
            }
            case "选择快递员": {
                String[] orderIds = getModel().getCheckedOrderIds();
                if (orderIds != null && orderIds.length > 0) {
                    selectCourier(orderIds);
                } else {
                    getView().showMessage("请选择订单后在操作");
                }
                break;
            }
            case "拍照签收":
                // Photo signing skips the special-item prompt and uses intType 1.
                order.isPhotoSign = true;
                signOrWithPhoto(order, true, 1);
                break;
        }
    }

    private void sendShortMessage(List<DalsaVioUiData> items){
        getView().showLoadingDialog("加载数据...");
        getModel().queryAllSendOrders(queryOrder,new ExecuteObserver<BaseResult<Object>>(items) {

            @Override
            protected void onSuccess(BaseResult<Object> data) throws Exception {
                getView().dismissLoadingDialog();
                // total is the number of orders to notify. Zero or less shows a message and opens
                // no confirm dialog.
                int cnt = data.total;
                if(cnt<=0)getView().showMessage("暂无未短信通知的订单");
                else {
                    String txt = String.format("是否确认发送%s条短信", cnt);
                    getView().showConfirmDialog("温馨提示", txt, "确定", R.color.auto_sky_blue, "取消",
                            R.color.auto_unable_text, "发送短信", getData());
                }
            }

            @Override
            protected void onFailure(int apiCode, String message) throws Exception {
                getView().showWaitDialog(message);
                getView().dismissLoadingDialog();
            }
        });
    }

    private void sendNoticeBatch(List<DalsaVioUiData> list, boolean isAll) {
        // With isAll, the shared query is sent along with the list; otherwise null is sent. On
        // success the given rows are marked with status 4 locally, and the list is redrawn without
        // a reload.
        uploadSendOrder(list, isAll ? queryOrder : null, isAll, obj -> {
            if(isBatchMode)switchSelectMode(false);
            if (list != null) {
                for (DalsaVioUiData item : list) {
                    item.smsNoticeStatus = 4;
                }
            }
            getView().onListRefreshed(currentTab);
        });
    }

    private void signList(List<DalsaVioUiData> list) {
        batchUpload(list, obj -> {
            refreshAfterAction();
        });
    }

    private void signOrWithPhoto(DalsaVioUiData order, boolean isSign, int intType) {
        // Outsourced estate users signing an order where isSf() is true first pass the
        // cabinet-route check with intType. The sign runs only if that check calls back. intType
        // is used for nothing else.
        if(UserSession.getInstance().isOutsourceEstateUser() && order.isSf()){
            checkCabinetRoute(order,intType,obj->{
                signOrder(order, isSign);
            });
        }else {
            signOrder(order, isSign);
        }
    }

    private void signOrder(DalsaVioUiData order, boolean isSign) {
        routeSign(order, isSign, obj->{
            // routeSign calls back with the order-id array. Signing then uses type 5 when isSf()
            // is true, else 8.
            int signType = order.isSf() ? 5 : 8;
            signBatch((String[]) obj, signType, "", null, obj1->{
                refreshAfterAction();
            });
        });
    }

    private void batchSign(String[] orderIds) {
        getView().showLoadingDialog("上传数据中\n当前进度0%");
        UploadSignInfo uploadSignInfo = new UploadSignInfo();
        uploadSignInfo.orderIds = orderIds;
        StringBuffer stringBuffer = new StringBuffer();
        // The uploader is started before its callback is set.
        BatchUploader batchUploader = new BatchUploader<String[]>(orderIds, 20);
        batchUploader.start(2);
        batchUploader.setCallback(new UploadCallback() {
            @Override
            public void onProgress(Object obj, int weight) {
                getView().showLoadingDialog("批量上传数据中\n当前进度" + weight + "%");
                // Collects each distinct non-empty message once; the contains check on the whole
                // buffer drops repeats.
                if(obj!=null && !TextUtils.isEmpty(obj.toString()) && !stringBuffer.toString().contains(obj.toString())){
                    stringBuffer.append(obj.toString()).append("\n");
                }
                // At 100% it closes the progress dialog, leaves select mode, shows any collected
                // messages and refreshes.
                if(weight==100){
                    getView().dismissLoadingDialog();
                    if(isBatchMode)switchSelectMode(false);
                    if(!TextUtils.isEmpty(stringBuffer)){
                        getView().showWaitDialog(stringBuffer.toString());
                    }

                    getView().startRefresh();
                }
            }

            @Override
            public void onError(int index, Object obj) {
                // A non-empty error message is shown at once and triggers a refresh; an empty one
                // is ignored.
                if(obj!=null && !TextUtils.isEmpty(obj.toString())){
                    getView().dismissLoadingDialog();
                    getView().showWaitDialog(obj.toString());
                    getView().startRefresh();
                }
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        // Releases the printer connection after the base cleanup.
        PrinterManager.getInstance().disconnect();
    }

    @Override
    public void onStart2() {
        super.onStart2();
        // Every return to the screen after the first load refreshes, except the one right after a
        // phone call, which only clears the flag.
        if(!firstLoad){
            if(isCalling){//打完电话返回时跳过一次刷新
                isCalling=false;
            }else getView().startRefresh();
        }
    }

    @Override
    public void handleDialogAction(String tag, Object object) {
        // The base handling runs first. The upgrade tag then also closes the screen.
        super.handleDialogAction(tag,object);
        if ("version_upgrde_3.0".equals(tag))getView().closeActivity();
    }

    @Override
    public void handleDialogConfirm(String tag, Object object) {
        // Routes on the tag string that was attached when the dialog was shown. These strings must
        // match the ones used by the callers exactly, and an unknown tag does nothing.
        if ("退回".equals(tag)) {
            uploadSignData((DalsaVioUiData)object, object1 -> {
                refreshAfterAction();
            });
        } else if ("揽收".equals(tag)) {
            uploadWphCollect((DalsaVioUiData) object, obj -> {
                getView().onListRefreshed(currentTab);
            });
        } else if ("未开启收款提示".equals(tag)) {
            DalsaVioUiData dalsaVioUiData = (DalsaVioUiData) object;
            signOrWithPhoto(dalsaVioUiData, false, 1);
        } else if ("发送短信".equals(tag)) {
            sendNoticeBatch((List<DalsaVioUiData>)object,getView().isAllSelected());
        } else if ("丰网强制发送短信".equals(tag)) {
            try {
                // If the SDK event throws, the error is printed and the screen stays open.
                DCUniMPSDK.getInstance().sendUniMPEvent("goSmsSettingPage","goSmsSettingPage");
                getView().closeActivity();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("签回单提示".equals(tag)) {
            DalsaVioUiData dalsaVioUiData = (DalsaVioUiData) object;
            // Clearing the receipt flag before signing again stops the same prompt from coming
            // back, and the sign runs with isSign false.
            dalsaVioUiData.isNeedSignReceipt=false;
            signOrWithPhoto(dalsaVioUiData, false, 1);
        } else if ("批量签收".equals(tag)) {
            batchSign((String[])object);
        } else if ("特安件".equals(tag)) {
            Intent intent = new Intent();
            DalsaVioUiData order=(DalsaVioUiData)object;
            // Photo-sign orders open the picture screen with the whole order. Others open the sign
            // screen with the order id only.
            if (order.isPhotoSign) {
                intent.setClass(getView().getContext(), TakePictureSignActivity.class);
                intent.putExtra("intoData", order);
            } else {
                intent.putExtra("intoData", order.orderId);
                intent.setClass(getView().getContext(), SendSignActivity.class);
            }
            getView().launchIntent(intent);
        } else if ("version_upgrde_3.0".equals(tag)) {
            WebLoadData webLoadData = new WebLoadData();
            webLoadData.url = "https://app.example/web/#/h5/guide";
            webLoadData.title = "版本更新";
            Intent intent = new Intent(getView().getContext(), WebActivity.class);
            intent.putExtra("intoData", webLoadData);
            getView().launchIntent(intent);
        } else if ("签收".equals(tag) || "收款/签收".equals(tag)) {
            signOrWithPhoto((DalsaVioUiData)object, true, 1);
        } else if ("收款/上门派件".equals(tag)) {
            signOrWithPhoto((DalsaVioUiData)object, true, 2);
        } else if ("异常".equals(tag)) {
            loadReceiptInfos((DalsaVioUiData)object,data->{
                getView().showExceptionDialog((List)data,(DalsaVioUiData)object);
            });
        } else if ("异常退回".equals(tag)) {
            DalsaVioUiData dalsaVioUiData = (DalsaVioUiData) object;
            getView().showAlertDialog("温馨提示", "确认该[" + dalsaVioUiData.waybill + "]运单是否已交接给快递？", "已退回",
                    R.color.auto_sky_blue, "没有",
                    R.color.auto_gray_AAAAAA, "退回", dalsaVioUiData, false);
        }
    }
}
