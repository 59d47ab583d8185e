/*
 * Runs the detail screen's actions. The intent code loads the order through the inherited
 * loadDalsaVio; the order is then stored in the model and shown, and its records are fetched.
 * handleAction turns a button label into a confirm dialog, a station or driver picker, or a
 * contact step. Confirmed returns come back through handleDialogConfirm and picker choices through
 * onItemSelected, both keyed by the same label. Handovers and returns close the screen on success,
 * while driver and station edits update the stored order and redraw it.
 */
package com.sf.business.module.bigPostStation.expressDetails;

import android.content.Intent;

import com.sf.api.bean.ClerkBean;
import com.sf.api.bean.NetworkInfoBean;
import com.sf.api.bean.sendOrder.QueryOperateRecord;
import com.sf.api.bean.sendOrder.UpdateTransferSendOrder;
import com.sf.business.module.data.BaseSelectItemEntity;
import com.sf.business.module.data.DalsaVioUiData;

import app.net.ExecuteObserver;

import java.util.List;

public class ExpressDetailsPresenterImpl extends ExpressDetailsPresenter {
    /**
     * Hands the given orders to the chosen station; success closes the screen.
     */
    private void transferToNetwork(String[] orderIds, NetworkInfoBean network) {
        handoverOrdersToNetwork(orderIds, network, info -> {
            getView().closeActivity();
        });
    }

    /**
     * Hands the given orders to the chosen driver; success closes the screen.
     */
    private void transferToClerk(String[] orderIds, ClerkBean clerk) {
        handoverOrdersToClerk(orderIds, clerk, info -> {
            getView().closeActivity();
        });
    }

    /**
     * Records are queried only after the order is stored, because loadRecords reads its order id
     * from the model.
     */
    private void loadOrder(String codeData) {
        loadDalsaVio(codeData, result -> {
            DalsaVioUiData signUiData = (DalsaVioUiData) result;
            getModel().setSignUiData(signUiData);
            showOrder(signUiData);
            loadOperateRecords();
        });
    }


    /**
     * Shows a loading dialog while the records are fetched; on success the list goes to the view's
     * timeline.
     */
    private void loadOperateRecords() {
        getView().showLoadingDialog("加载数据...");
        getModel().loadRecords(new ExecuteObserver<List<QueryOperateRecord>>() {
            @Override
            protected void onFailure(int errorCode, String msg) throws Exception {
                getView().showWaitDialog(msg);
                getView().dismissDialogs();
            }

            @Override
            protected void onSuccess(List<QueryOperateRecord> data) throws Exception {
                getView().dismissDialogs();
                getView().showOperateRecords(data);
            }
        });
    }

    /**
     * handleDialogConfirm sends operType "2" to return to the warehouse and "1" to return to the
     * courier; success closes the screen.
     */
    private void returnOrder(String[] orderIds, String operType) {
        submitOrders(orderIds, operType, info -> {
            getView().closeActivity();
        });
    }

    private void showOrder(DalsaVioUiData signUiData) {
        getView().showOrderData(signUiData);
    }

    @Override
    public void handleDialogConfirm(String dialogType, Object dialogData) {
        super.handleDialogConfirm(dialogType, dialogData);
        if ("退回仓库".equals(dialogType)) {
            returnOrder(new String[]{((DalsaVioUiData) dialogData).orderId}, "2");
        } else if ("退回小哥".equals(dialogType)) {
            returnOrder(new String[]{((DalsaVioUiData) dialogData).orderId}, "1");
        }
    }

    /**
     * Sends only the order id and the new driver. On success it copies the driver returned by the
     * server into the model's order, not the dialog's copy, and redraws.
     */
    private void changeClerk(DalsaVioUiData signUiData, ClerkBean selectItem) {
        UpdateTransferSendOrder data = new UpdateTransferSendOrder();
        data.connectionPersonId = selectItem.memberId;
        data.connectionPersonName = selectItem.memberName;
        data.orderId = signUiData.orderId;
        submitTransferOrder(data, result -> {
            UpdateTransferSendOrder info = (UpdateTransferSendOrder) result;
            DalsaVioUiData mSignUiData = getModel().getSignUiData();
            mSignUiData.connectionPersonId = info.connectionPersonId;
            mSignUiData.connectionPersonName = info.connectionPersonName;
            showOrder(mSignUiData);
        });
    }

    /**
     * Same as changeClerk but for the small station: only the id and the name returned by the
     * server are written back before the redraw.
     */
    private void changeNetwork(DalsaVioUiData signUiData, NetworkInfoBean network) {
        UpdateTransferSendOrder data = new UpdateTransferSendOrder();
        data.smallNetworkId = network.networkId;
        data.smallNetworkName = network.networkName;
        data.orderId = signUiData.orderId;
        submitTransferOrder(data, result -> {
            UpdateTransferSendOrder info = (UpdateTransferSendOrder) result;
            DalsaVioUiData mSignUiData = getModel().getSignUiData();
            mSignUiData.smallNetworkId = info.smallNetworkId;
            mSignUiData.smallNetworkName = info.smallNetworkName;
            showOrder(mSignUiData);
        });
    }

    @Override
    void handleIntent(Intent intent) {
        // The "intoData" extra is the code handed to loadDalsaVio.
        loadOrder(intent.getStringExtra("intoData"));
    }

    @Override
    void handleAction(final String tag) {
        switch (tag) {
            case "退回仓库":
                getView().showMessageDialog("温馨提示", "是否确认退回仓库？", "退回", tag, getModel().getSignUiData());
                break;
            case "退回小哥":
                getView().showMessageDialog("温馨提示", "是否确认退回小哥？", "退回", tag, getModel().getSignUiData());
                break;
            case "交给小驿站": // 交给小驿站
                // Fetched lists are passed raw; onItemSelected later casts the chosen item to
                // NetworkInfoBean or ClerkBean by tag.
                applyNetworks(datas -> {
                    getView().showSelectDialog("选择交接小驿站", tag, (List) datas, true, null);
                });
                break;
            case "装车接驳": // 装车接驳
                applyClerks(datas -> {
                    getView().showSelectDialog("选择接驳司机", tag, (List) datas, true, null);
                });
                break;
            case "修改站点":
                applyNetworks(datas -> {
                    getView().showSelectDialog("修改站点", tag, (List) datas, true, getModel().getSignUiData());
                });
                break;
            case "修改司机":
                applyClerks(datas -> {
                    getView().showSelectDialog("修改司机", tag, (List) datas, true, getModel().getSignUiData());
                });
                break;
            case "联系TA":
                confirmReceiver(getModel().getSignUiData(), null);
                break;

        }
    }

    @Override
    void onItemSelected(String tag, BaseSelectItemEntity item, Object extra) {
        if ("装车接驳".equals(tag)) {  // 装车接驳
            transferToClerk(new String[]{getModel().getSignUiData().orderId}, (ClerkBean) item);
        } else if ("交给小驿站".equals(tag)) {
            transferToNetwork(new String[]{getModel().getSignUiData().orderId}, (NetworkInfoBean) item);
        } else if ("修改站点".equals(tag)) {
            changeNetwork((DalsaVioUiData) extra, (NetworkInfoBean) item);
        } else if ("修改司机".equals(tag)) {
            changeClerk((DalsaVioUiData) extra, (ClerkBean) item);
        }
    }

    @Override
    protected ExpressDetailsModel createModel() {
        return new ExpressDetailsModel();
    }
}
