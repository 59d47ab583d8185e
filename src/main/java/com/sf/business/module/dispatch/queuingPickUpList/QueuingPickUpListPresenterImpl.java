/*
 * Runs the queued pick-up screen. It pages orders 20 at a time into the model and filters them
 * locally or searches the server. It turns item actions into the sign, call, collect and remove
 * flows of the base presenter. Each dialog is opened with a key and data, and handleDialogConfirm
 * later dispatches on that key. pageNum and lastSearchKey let load-more continue the last query.
 */
package com.sf.business.module.dispatch.queuingPickUpList;

import android.content.Intent;

import com.sf.business.module.data.DalsaVioUiData;
import com.sf.business.module.sign.sendDetail.SendDetailActivity;
import com.sf.mylibrary.R;

import app.adapter.DispatchTaskAdapter;
import app.common.GsonUtils;
import app.common2.CollectionUtils;
import app.net.ExecuteObserver;
import app.user.UserSession;

import java.util.List;

/**
 * 排队取件
 *
 */
public class QueuingPickUpListPresenterImpl extends QueuingPickUpListPresenter implements DispatchTaskAdapter.ItemActionListener {

    /**
     * This holds the last page loaded successfully. It is set only on success, so after a failed
     * page 3 the next load-more asks for page 3 again.
     */
    private int pageNum;

    /**
     * The key of the current server search, or null when the list is not a server search.
     */
    private String lastSearchKey;

    @Override
    protected QueuingPickUpListModel createModel() {
        return new QueuingPickUpListModel();
    }

    @Override
    DispatchTaskAdapter.ItemActionListener getItemCallback() {
        return this;
    }

    @Override
    void handleIntent(Intent intent) {
        // This triggers the refresh gesture, which calls refreshList for page 1.
        getView().autoRefresh();
        intoType = "4";
    }

    @Override
    void onSearch(int type, String searchKey) {
        if (type == 0) {
            List<DalsaVioUiData> filterList = getModel().filterData(searchKey);
            getView().refreshAdapter();
            getView().setEmptyVisible(CollectionUtils.isEmpty(filterList));
            // Load-more is switched off while a local filter is shown, because any loaded page
            // resets the filtered list to all orders.
            getView().setRefreshEnabled(false);
        } else if (searchKey.length() > 4) {
            getView().showLoadingDialog("查询中...");
            getModel().clearData();
            getView().refreshAdapter();
            lastSearchKey = searchKey;
            loadData(1, searchKey, false);
        }
    }

    @Override
    void refreshList() {
        lastSearchKey = null;
        loadData(1, null, true);
    }

    @Override
    void loadNextPage() {
        // This reuses lastSearchKey, so pages after a server search stay within that search.
        loadData(pageNum + 1, lastSearchKey, false);
    }

    @Override
    void onBatchSignClick() {
        String errorMsg = getModel().getBatchSignWarning();
        // Null (nothing loaded) shows nothing. Any text other than "Ok" is a warning naming the
        // kind of order that must be signed on its own.
        if (errorMsg != null && errorMsg.equals("Ok")) {
            getView().showAlertDialog("温馨提示", "请确认包裹是否已交接？", "签收",
                    R.color.auto_sky_blue, "取消",
                    R.color.auto_gray_AAAAAA, "批量签收", null, false);
        } else if (errorMsg != null) {
            getView().showWaitDialog(errorMsg);
        }
    }

    @Override
    public void onItemAction(String action, DalsaVioUiData data) {
        // Adapter labels are mapped to codes. An unknown label stays -1 and falls through to
        // default.
        int iAction = -1;
        switch (action) {
            case "详情":
                iAction = 0;
                break;
            case "拨打电话":
                iAction = 1;
                break;
            case "签收":
                iAction = 2;
                break;
            case "收款/签收":
                iAction = 3;
                break;
            case "揽收":
                iAction = 4;
                break;
            case "移除":
                iAction = 5;
                break;
        }

        switch (iAction) {
            case 0:
                // 跳转到详情
                Intent intent = new Intent(getView().getContext(), SendDetailActivity.class);
                intent.putExtra("intoData", GsonUtils.toJson(data));
                intent.putExtra("intoType", "1");
                getView().launchIntent(intent);
                break;
            case 2:
            case 3:
                // 签收
                if ("1".equals(data.specialMonthCardTag)) {
                    getView().showDialogWithButton("温馨提示", "此件需要电联客户请您确认是否已经联系客户"
                            , "是", R.color.auto_orange_F5AA00, "否",
                            R.color.auto_orange_F5AA00, "电联用户", data, false, R.color.auto_btn_unable);
                } else {
                    handleSign(data, true);
                }
                break;
            case 1:
                // 拨打电话
                callReceiver(data, null);
                break;
            case 4:
                // 揽收
                showExchangeDialog(data);
                break;
            case 5:
                //移除
                getView().showAlertDialog("温馨提示", "确认是否移除该订单？", "移除",
                        R.color.auto_sky_blue, "取消",
                        R.color.auto_gray_AAAAAA, "移除", data, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void handleDialogConfirm(String key, Object data) {
        // The key 签收 comes from confirmSign's dialog, and its data is cast to String[] and signed
        // as a batch.
        if ("签收".equals(key)) {
            // 批量签收
            batchSign((String[]) data);
        } else if ("揽收".equals(key)) {
            // 揽收
            uploadWphCollect((DalsaVioUiData) data, value -> {
                getView().closeActivity();
            });
        } else if ("未开启收款提示".equals(key)) {
            // 签收
            handleSign((DalsaVioUiData) data, false);
        } else if ("批量签收".equals(key)) {
            // The ids cover all loaded orders, not just the filtered ones.
            if (CollectionUtils.isEmpty(getModel().getAllList())) {
                return;
            }
            batchSign(getModel().getOrderIds());
        } else if ("移除".equals(key)) {
            removeOrder((DalsaVioUiData) data);
        } else if ("电联用户".equals(key)) {
            handleSign((DalsaVioUiData) data, true);
        }
    }

    @Override
    protected void startSignActivity(Intent intent) {
        getView().launchIntent(intent);
    }

    // 批量签收
    private void batchSign(String[] orderList) {
        signBatch(orderList, 5, "", null, obj -> refreshList());
    }

    private void handleSign(DalsaVioUiData data, boolean isCheckCallUser) {
        // For outsourced estate users and orders where isSf() is true, checkCabinetRoute runs
        // first, and signing continues only in its callback.
        if (UserSession.getInstance().isOutsourceEstateUser() && data.isSf()) {
            checkCabinetRoute(data, 1, value -> confirmSign(data, isCheckCallUser));
        } else {
            confirmSign(data, isCheckCallUser);
        }
    }

    private void confirmSign(DalsaVioUiData data, boolean isCheckCallUser) {
        // routeSign runs, then its callback runs routeSign again with the same arguments. Only the
        // inner callback opens the handover dialog, keyed 签收 and carrying its value.
        routeSign(data, isCheckCallUser, value -> routeSign(data, isCheckCallUser, (value1) -> {
            getView().showAlertDialog("温馨提示", "请确认包裹是否已交接？", "签收",
                    R.color.auto_sky_blue, "取消", R.color.auto_gray_AAAAAA,
                    "签收", value1, false);
        }));
    }

    /**
     * A full page of 20 keeps load-more on. A shorter one, say 13, turns it off.
     */
    private void loadData(int pageNum, String filterStr, boolean isRefresh) {
        getModel().queryPage(pageNum, 20, filterStr, new ExecuteObserver<List<DalsaVioUiData>>() {
            @Override
            protected void onFailure(int code, String msg) throws Exception {
                getView().dismissLoadingDialog();
                getView().stopRefreshing();
                getView().stopLoadMore();
                getView().onLoadComplete(true);
            }

            @Override
            protected void onSuccess(List<DalsaVioUiData> data) throws Exception {
                getView().dismissLoadingDialog();
                QueuingPickUpListPresenterImpl.this.pageNum = pageNum;
                // A refresh replaces the loaded orders. A next page or a new server search appends
                // to them.
                if (isRefresh) {
                    getModel().setAllList(data);
                } else {
                    getModel().getAllList().addAll(data);
                }
                // Any local filter is dropped, and the shown list becomes all loaded orders again.
                getModel().setFilteredList(getModel().getAllList());
                getView().showList(getModel().getFilteredList());
                getView().setEmptyVisible(CollectionUtils.isEmpty(getModel().getFilteredList()));
                getView().onLoadComplete(true);
                getView().setRefreshEnabled(data.size() == 20);
            }
        });

    }

    private void removeOrder(DalsaVioUiData data) {
        getView().showLoadingDialog("移除中...");
        getModel().removeOrder(data, new ExecuteObserver<Boolean>() {
            @Override
            protected void onFailure(int code, String msg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(msg);
            }

            @Override
            protected void onSuccess(Boolean data) throws Exception {
                // The model removed the order only from the filtered list. refreshList reloads
                // page 1 and clears the server search key.
                getView().showMessage("移除成功");
                getView().refreshAdapter();
                refreshList();
            }
        });
    }

}
