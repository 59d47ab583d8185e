/*
 * Drives the handover-detail screen: loads the order named by the launching intent, copies its
 * waybill, hands it over, and submits recipient edits. Button labels from the activity arrive in
 * onButtonClick and pick the action, while orderId, set once by handleIntent, is the order every
 * later request targets. Each request shows a loading dialog first and dismisses it in both
 * callbacks, with failures shown in a wait dialog holding the server message.
 */
package com.sf.business.module.expressScanHandover.expressScanHandoverDetail;

import android.content.Intent;

import com.sf.api.bean.sendOrder.ExpressScanHandoverBean;
import com.sf.business.module.data.DalsaVioUiData;

import app.common.SystemUtils;
import app.common2.CollectionUtils;
import app.net.ExecuteObserver;

import java.util.ArrayList;
import java.util.List;

public class ExpressScanHandoverDetailPresenterImpl extends ExpressScanHandoverDetailPresenter{

    /**
     * Null until handleIntent reads the "intoData" extra.
     */
    private  String orderId;

    /**
     * 交接	 请求交接服务
     */
    private void handover(List<String> orderIds) {
        getView().showLoadingDialog("加载中...");

        getModel().handoverOrders(orderIds, new ExecuteObserver<List<ExpressScanHandoverBean>>() {

            @Override
            protected void onFailure(int i, String s) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(s);
            }

            @Override
            protected void onSuccess(List<ExpressScanHandoverBean> results) throws Exception {
                getView().dismissLoadingDialog();

                // A null or empty list counts as full success; otherwise each entry is an order
                // whose check message must be shown.
                if (CollectionUtils.isEmpty(results)) {
                    getView().showMessage("交接成功");
                } else {
                    // Builds one text from all entries, with a comma before every entry after the
                    // first and a newline after each; results A/"x" and B/"y" give "Ax\n,By\n",
                    // since orderId and checkMsg are joined with no separator.
                    StringBuffer stringBuffer = new StringBuffer();
                    for (ExpressScanHandoverBean result : results) {
                        if (stringBuffer.length() > 0) {
                            stringBuffer.append(",");
                        }
                        stringBuffer.append(result.orderId);
                        stringBuffer.append(result.checkMsg);
                        stringBuffer.append("\n");
                    }
                    if (stringBuffer.length() > 0) {
                        getView().showWaitDialog(stringBuffer.toString());
                    }
                }
            }
        });
    }

    private void loadDetail(String orderId) {
        getView().showLoadingDialog("加载数据...");

        getModel().queryOrder(orderId, new ExecuteObserver<DalsaVioUiData>() {
            @Override
            protected void onFailure(int code, String message) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(message);
            }

            @Override
            protected void onSuccess(DalsaVioUiData value) throws Exception {
                getView().dismissLoadingDialog();
                getView().showDetail(value);
            }
        });

    }

    private void submitChanges() {
        getView().showLoadingDialog("提交数据...");

        // Phone and name are read from the view's fields at this moment; the activity calls
        // onButtonClick before relocking the fields, and the relock leaves their text unchanged
        // anyway.
        getModel().modifyRecipient(orderId,getView().getPhone(), getView().getName() , new ExecuteObserver<Boolean>() {
            @Override
            protected void onFailure(int code, String message) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(message);
            }

            @Override
            protected void onSuccess(Boolean value) throws Exception {
                getView().dismissLoadingDialog();
                getView().showMessage("修改成功");

            }
        });
    }

    void handleIntent(Intent intent) {
        // This one extra serves as the order id for loading, handover and recipient edits alike.
        orderId = intent.getStringExtra("intoData");
        loadDetail(orderId);
    }

    @Override
    protected ExpressScanHandoverDetailModel createModel() {
        return new ExpressScanHandoverDetailModel();
    }

    /**
     * text must match the activity's button labels exactly; "编辑" and "取消" fall to default and do
     * nothing here, because the activity handles those modes itself.
     */
    void onButtonClick(String text) {
        switch (text) {
            case "复制运单":
                // Does nothing until loadDetail has succeeded, since the model's data is null before
                // that.
                if (getModel().getDalsaVioData() == null) {
                    break;
                }
                SystemUtils.copyToClipboard(getView().getContext(), getModel().getDalsaVioData().waybill);
                getView().showMessage("已复制运单到粘贴板");
                break;
            case "交接":
                // The handover API takes a list; this screen always sends a single-element list.
                List<String> orderIds = new ArrayList<>();
                orderIds.add(orderId);
                handover(orderIds);
                break;
            case "完成":
                submitChanges();
                break;
            default:
                break;
        }
    }
}
