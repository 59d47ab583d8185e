/*
 * Drives a paged list of orders for a stock-taking screen and the actions taken on selected rows.
 * handleIntent reads the filter ids and type from the launching Intent and loads the first page
 * through onRefresh. Each upload or phone request shows a loading dialog, calls the model, and
 * closes the dialog in both the success and failure callbacks. A successful out-of-stock or
 * sign-for upload sets pageNo back to 0 and reloads the list. Paging depends on the shared pageNo
 * field, which only successful loads advance.
 */
package com.sf.business.module.dispatch.stockTakingNew.noStockList;

import android.content.Intent;

import com.sf.api.bean.sendOrder.InventoryCheckListV2Body;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.frame.base.BaseResult;

import app.common.SystemUtils;
import app.common.ValidationUtils;
import app.common2.CollectionUtils;
import app.common2.KeyValue;
import app.common2.RxBus;
import app.net.ExecuteObserver;

import java.util.List;

public class NoStockListPresenter2 extends NoStockListPresenter {
    /**
     * Last page loaded successfully; 0 means none yet, so the next request asks for page 1.
     */
    private int pageNo = 0;
    private int pageSize = 20;
    /**
     * Filter ids and type from the launching Intent, passed unchanged into every list request
     * body.
     */
    private long[] intoData;
    private String intoType;
    /**
     * Select-all state, flipped on each press; the individual item toggles in onItemClick never
     * change it.
     */
    private boolean allSelected;

    @Override
    protected NoStockListModel createModel() {
        return new NoStockListModel();
    }


    /**
     * Asks the server for a number through updateItemStatus and dials it only if it passes the
     * phone or landline check; otherwise it shows an error and dials nothing.
     */
    protected void requestVirtualPhone(DalsaVioUiData uiData) {
        getView().showLoadingDialog("获取数据...");
        getModel().updateItemStatus(uiData, new ExecuteObserver<BaseResult<String>>(uiData) {
            @Override
            protected void onFailure(int code, String msg) {
                getView().showWaitDialog(msg);
                getView().dismissLoadingDialog();
            }

            @Override
            protected void onSuccess(BaseResult<String> data) {
                getView().dismissLoadingDialog();
                if (ValidationUtils.isPhoneOrTel(data.data)) {
                    SystemUtils.callPhone(getView().getContext(), data.data);
                } else {
                    getView().showMessage("收件人号码有误，请确认");
                }
            }
        });
    }

    /**
     * Marks the given orders out of stock; on success it reloads page 1 and posts a
     * "stockTakingSignInSuccess" event on the RxBus for other screens.
     */
    protected void uploadOutStock(String[] orderIds) {
        getView().showLoadingDialog("上传数据...");
        getModel().submitOrders(orderIds, new ExecuteObserver<BaseResult<Object>>() {
            @Override
            protected void onFailure(int code, String msg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(msg);
            }

            @Override
            protected void onSuccess(BaseResult<Object> data) throws Exception {
                getView().dismissLoadingDialog();
                getView().showMessage("出库成功");
                getView().trackEvent("出库成功");
                getView().showLoadingDialog("加载数据...");
                // Without this reset, onRefresh would request the page after the current one
                // instead of reloading from page 1.
                pageNo = 0;
                onRefresh();
                RxBus.getInstance().post(new KeyValue("stockTakingSignInSuccess", null));
            }
        });
    }

    /**
     * Uploads a sign-for with its type, signer and image; on success it reloads from page 1 like
     * uploadOutStock, but posts no bus event.
     */
    protected void uploadSignFor(String[] orderIds, int signType, String signer, String signImg) {
        getView().showLoadingDialog("上传数据...");
        getModel().submitOrdersWithImage(orderIds, signType, signer, signImg, new ExecuteObserver<BaseResult<Object>>(orderIds) {
            @Override
            protected void onFailure(int code, String msg) {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(msg);
            }

            @Override
            protected void onSuccess(BaseResult<Object> data) {
                getView().dismissLoadingDialog();
                getView().showMessage("签收成功");
                getView().trackEvent("签收成功");
                getView().showLoadingDialog("加载数据...");
                pageNo = 0;
                onRefresh();
            }
        });
    }


    @Override
    void onOutOfStockClick() {
        List<DalsaVioUiData> selects = getModel().getSelectedItems();
        if (!CollectionUtils.isEmpty(selects)) {
            uploadOutStock(getModel().getOrderIds(selects));
        } else {
            getView().showMessage("请选择订单后在操作");
        }

    }

    @Override
    void onAbnormalDeliveryClick() {
        List<DalsaVioUiData> selects = getModel().getSelectedItems();
        if (!CollectionUtils.isEmpty(selects)) {
            // Abnormal delivery is sent through the sign-for upload with type 8 and an empty
            // signer and image.
            uploadSignFor(getModel().getOrderIds(selects), 8, "", "");
        } else {
            getView().showMessage("请选择订单后在操作");
        }

    }

    @Override
    void onItemClick(String operateType, DalsaVioUiData uiData) {
        switch (operateType) {
            case "拨打电话":
                requestVirtualPhone(uiData);
                break;

            case "选择数据":
                // Toggles the row in place and only redraws the list; nothing is sent to the
                // server.
                uiData.isChecked = !uiData.isChecked;
                getView().refreshList();
                break;
        }
    }

    @Override
    public void handleDialogAction(String action, Object data) {
        // The base class handles its own actions first; this override only adds the virtual-number
        // call.
        super.handleDialogAction(action, data);
        if ("虚拟号码拨打电话".equals(action)) {
            requestVirtualPhone((DalsaVioUiData) data);
        }
    }

    @Override
    public void handleDialogConfirm(String action, Object data) {
        super.handleDialogConfirm(action, data);
        if ("虚拟号码拨打电话".equals(action)) {
            DalsaVioUiData uiData = (DalsaVioUiData) data;
            // Confirming dials the virtualPhone already stored on the item, with no server
            // request.
            SystemUtils.callPhone(getView().getContext(), uiData.virtualPhone);
        }
    }

    @Override
    void onRefresh() {
        // The next page is derived from pageNo, for example pageNo 0 requests page 1 and pageNo 1
        // requests page 2.
        int nextPage = pageNo + 1;
        if (intoData == null) {
            // getLongArrayExtra returns null when the Intent has no such extra, so an empty array
            // is used instead of passing null into the body.
            intoData = new long[]{};
        }
        InventoryCheckListV2Body checkListV2Body = new InventoryCheckListV2Body(intoData, intoType, nextPage, pageSize);
        getModel().loadItems(nextPage, checkListV2Body, new ExecuteObserver<Boolean>(nextPage) {
            @Override
            protected void onFailure(int code, String msg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(msg);
                getView().finishRefresh();
            }

            @Override
            protected void onSuccess(Boolean hasNext) throws Exception {
                // getData returns the nextPage given to the observer's constructor, so pageNo
                // moves forward only on success and a failed load retries the same page.
                pageNo = (int) getData();
                getView().dismissLoadingDialog();
                getView().finishRefresh();
                getView().showList(getModel().getItems(), hasNext);
            }
        });
    }

    @Override
    void handleIntent(Intent mIntent) {
        // Both extras are read before the first load, because onRefresh builds its request body
        // from them.
        intoData = mIntent.getLongArrayExtra("intoData");
        intoType = mIntent.getStringExtra("intoType");
        getView().showLoadingDialog("加载数据...");
        onRefresh();
    }

    @Override
    public void onSelectAllClick() {
        // The flag is flipped from its own last value rather than read from the items, and the
        // result is then applied to every loaded item.
        allSelected = !allSelected;
        for (DalsaVioUiData item : getModel().getItems()) {
            item.setSelected(allSelected);
        }
        getView().refreshList();
        getView().setSelectAllChecked(allSelected);
    }

}
