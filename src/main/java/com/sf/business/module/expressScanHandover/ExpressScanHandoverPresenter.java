/*
 * Runs the handover screen: it loads pages of orders into the model's shared scanned list and
 * remembers the last page that loaded. It turns row and toolbar actions into selection changes,
 * handover or delete requests, or a jump to the detail screen. onIntentData must run first,
 * because it hands the shared list to the view and loads page 1. Each network result comes back
 * through an ExecuteObserver, which dismisses the loading dialog and then either shows the error
 * text or updates the list and view state.
 */
package com.sf.business.module.expressScanHandover;

import android.content.Intent;

import com.sf.api.bean.sendOrder.ExpressScanHandoverBean;
import com.sf.business.module.expressScanHandover.expressScanHandoverDetail.ExpressScanHandoverDetailActivity;

import app.net.ExecuteObserver;
import app.common2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ExpressScanHandoverPresenter extends ExpressScanHandoverPresenterBase {

    /**
     * Number of the last page that loaded successfully; it is 0 until the first page arrives, so
     * loadNextPage then asks for page 1.
     */
    private int pageIndex = 0;
    /**
     * Sends a handover for the given ids. On success it shows the returned message and stops the
     * load-more indicator, without reloading the list.
     */
    private void handoverOrders(List<String> orderIds) {
        getView().showLoadingDialog("加载中...");
        getModel().batchHandover(orderIds, new ExecuteObserver<String>() {
            @Override
            protected void onFailure(int errCode, String errMsg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(errMsg);
            }

            @Override
            protected void onSuccess(String message) throws Exception {
                getView().dismissLoadingDialog();
                getView().showMessage(message);
                getView().finishLoadMore();
            }
        });
    }


    /**
     * Reports whether every loaded order is selected, together with the selected count: 5 loaded
     * with 5 selected gives (true, 5), and 3 of 5 gives (false, 3).
     */
    private void updateSelectionState() {
        List<ExpressScanHandoverBean> selectedOrders = getModel().getSelectedOrders();
        // getSelectedOrders returns null when nothing is loaded, so that case counts as 0.
        int size = CollectionUtils.isEmpty(selectedOrders) ? 0 : selectedOrders.size();
        if (size == getModel().getScannedOrders().size()) {
            getView().updateHandoverCount(true, size);
        } else {
            getView().updateHandoverCount(false, size);
        }
        getView().refreshAdapter();
    }

    void onItemAction(String actionType, ExpressScanHandoverBean data) {
        // Row action strings: "选择数据" toggles the row's selection, "交接" hands over just that order,
        // and "详情" opens the detail screen with the order id under "intoData". Any other string is
        // ignored.
        if ("选择数据".equals(actionType)) {
            data.setSelected(!data.isSelected());
            updateSelectionState();
            getView().refreshAdapter();
        } else if ("交接".equals(actionType)) {
            List<String> orderIds = new ArrayList<>();
            orderIds.add(data.orderId);
            handoverOrders(orderIds);
        } else if ("详情".equals(actionType)) {
            Intent intent = new Intent();
            intent.setClass(getView().getContext(), ExpressScanHandoverDetailActivity.class);
            intent.putExtra("intoData", data.orderId);
            getView().launchIntent(intent);
        }
    }

    /**
     * Takes the selected ids from the model; reached from the confirm dialog's button.
     */
    void handoverSelected() {
        List<String> orderIds = getModel().getSelectedOrderIds();
        handoverOrders(orderIds);
    }

    /**
     * The selection is handed over only after the user answers the confirm dialog, whose button
     * calls handoverSelected.
     */
    void confirmBatchHandover() {
        getView().showConfirmDialog();
    }

    void deleteSelected() {
        getView().showLoadingDialog("加载中...");
        getModel().deleteOrders(getModel().getSelectedOrderIds(), new ExecuteObserver<Boolean>() {
            @Override
            protected void onFailure(int errCode, String errMsg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(errMsg);
            }

            @Override
            protected void onSuccess(Boolean success) throws Exception {
                getView().dismissLoadingDialog();
                if (success) {
                    // After a delete the list reloads from page 1, so removed orders disappear and
                    // pageIndex restarts.
                    refreshFirstPage();
                    getView().showMessage("删除成功");
                }
            }
        });
    }

    void onIntentData(Intent intent) {
        getView().showOrders(getModel().getScannedOrders());
        refreshFirstPage();
    }

    void loadNextPage() {
        loadPage(pageIndex + 1, false);
    }

    void toggleBatchMode(boolean isEnterBatchMode) {
        // A request to enter batch mode with nothing loaded is ignored. Leaving batch mode clears
        // every selection, so the next entry starts with nothing selected.
        if (isEnterBatchMode && CollectionUtils.isEmpty(getModel().getScannedOrders())) {
            return;
        }
        if (!isEnterBatchMode) {
            getModel().selectAll(false);
        }
        getView().setBatchMode(isEnterBatchMode);
        getView().refreshAdapter();
    }

    void refreshFirstPage() {
        loadPage(1, true);
    }

    void selectAll(boolean selectAll) {
        getModel().selectAll(selectAll);
        updateSelectionState();
    }

    @Override
    protected ExpressScanHandoverModel createModel() {
        return new ExpressScanHandoverModel();
    }

    void loadPage(int pageNumber, boolean firstPage) {
        // The page number rides along as the observer's data, so onSuccess stores exactly the page
        // that answered. 20 is the page size, and the last-page test below uses the same value.
        getModel().loadOrders(pageNumber, 20, new ExecuteObserver<List<ExpressScanHandoverBean>>(pageNumber) {
            @Override
            protected void onFailure(int errCode, String errMsg) throws Exception {
                getView().dismissLoadingDialog();
                getView().finishRefreshing();
                getView().showWaitDialog(errMsg);
            }

            @Override
            protected void onSuccess(List<ExpressScanHandoverBean> data) throws Exception {
                // pageIndex moves only on success, so a failed next-page load is retried with the
                // same number.
                pageIndex = (Integer) getData();
                getView().dismissLoadingDialog();
                List<ExpressScanHandoverBean> orders = getModel().getScannedOrders();
                // A first-page load replaces the list's contents, while later pages append to it;
                // both change the shared list the adapter displays.
                if (firstPage) {
                    orders.clear();
                }
                if (!CollectionUtils.isEmpty(data)) {
                    orders.addAll(data);
                }
                getView().finishRefreshing();
                // A page with fewer than 20 items counts as the last one: 20 items keeps load-more
                // on, while 12 turns it off. Emptiness is judged on the whole list, not on this
                // page.
                getView().onLoadFinished(CollectionUtils.isEmpty(orders), data.size() < 20);
                getView().refreshAdapter();
            }
        });
    }

}
