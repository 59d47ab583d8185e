/*
 * Runs the SMS recharge flow. loadData reads the WeChat app id from config and loads the amount
 * list into the view. createOrder submits a pay order and, on success, turns the model's stored
 * pay parameters into a WeChat PayReq and sends it. Payment success is not read from that call: an
 * RxBus subscription, opened in onStart2 and disposed in cancelTasks, waits for a "wxPaySuccess"
 * event and then tells the view the recharge succeeded. loadData must run before createOrder, or
 * the order body carries a null app id.
 */
package com.sf.business.module.notice.recharge;

import com.sf.api.bean.finance.ChargeMoneyBean;
import com.sf.api.bean.finance.SavePayOderBean;
import com.sf.api.bean.finance.SavePayOrderBody;
import com.tencent.mm.opensdk.modelpay.PayReq;

import app.common.ConfigUtils;
import app.common2.KeyValue;
import app.common2.RxBus;
import app.common2.RxUtils;
import app.common2.WeChatApi;
import app.net.ExecuteObserver;

import io.reactivex.disposables.Disposable;

public class RechargePresenterImpl extends RechargePresenter {
    private Disposable eventSubscription;
    private String appId; //微信AppId

    /**
     * 监听支付成功事件
     */
    private void registerPaySuccessEvent() {
        eventSubscription = RxBus.getInstance().subscribe(new RxBus.Subscriber() {
            @Override
            protected void onEvent(final KeyValue event) throws Exception {
                // Events with any other key on the shared bus are ignored.
                if ("wxPaySuccess".equals(event.key)) {
                    getView().showMessage("支付成功");
                    getView().onRechargeSuccess();
                }
            }
        });
    }

    /*调起微信支付*/
    private void invokeWxPay() {
        String json = getModel().getPayParams();
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // Each PayReq field below is copied one-to-one from this parsed bean; packageValue comes
        // from getPackageX.
        SavePayOderBean payBean = gson.fromJson(json, SavePayOderBean.class);
        PayReq req = new PayReq();
        req.appId = payBean.getAppid();
        req.partnerId = payBean.getPartnerid();
        req.prepayId = payBean.getPrepayid();
        req.nonceStr = payBean.getNoncestr();
        req.timeStamp = payBean.getTimestamp();
        req.packageValue = payBean.getPackageX();
        req.sign = payBean.getSign();
        WeChatApi.getInstance().sendRequest(req);
    }

    /*加载短信充值金额列表*/
    private void loadChargeMoneyList() {
        getView().showLoadingDialog("加载数据...");
        // The literal 2 is passed as the charge type; on success the model has already stored the
        // list, so showChargeMoney reads it from there.
        getModel().requestChargeMoneyList(2, new ExecuteObserver<Boolean>() {
            @Override
            protected void onFailure(int code, String message) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(message);

            }

            @Override
            protected void onSuccess(Boolean aBoolean) throws Exception {
                getView().dismissLoadingDialog();
                showChargeMoney();
            }
        });
    }

    /*显示短信充值金额列表*/
    private void showChargeMoney() {
        getView().showChargeMoneyList(getModel().getChargeMoneyList());
    }

    @Override
    protected RechargeModel createModel() {
        return new RechargeModel();
    }

    @Override
    public void onStart2() {
        super.onStart2();
        registerPaySuccessEvent();
    }

    @Override
    public void cancelTasks() {
        super.cancelTasks();
        // Disposing here stops pay-success events from reaching the view after tasks are
        // cancelled.
        RxUtils.dispose(eventSubscription);
    }

    /*订单提交*/
    @Override
    void createOrder(ChargeMoneyBean bean) {
        if (bean == null) {
            getView().showMessage("请选择充值套餐");
        } else {
            // bean.getId() must be a decimal integer string, or parseInt throws
            // NumberFormatException before any request is sent.
            SavePayOrderBody body = new SavePayOrderBody(appId, Integer.parseInt(bean.getId()), 1, 3);
            getModel().submitOrder(body, new ExecuteObserver<Boolean>() {
                @Override
                protected void onFailure(int code, String message) throws Exception {
                    getView().dismissLoadingDialog();
                    getView().showWaitDialog(message);
                }

                @Override
                protected void onSuccess(Boolean aBoolean) throws Exception {
                    getView().dismissLoadingDialog();
                    // The model set payParams inside the same mapped call, so the value is in
                    // place when this callback runs.
                    invokeWxPay();
                }
            });
        }
    }

    /*加载数据*/
    @Override
    void loadData() {
        // The cast assumes the config value under WX_APPID is a String; any other type throws
        // ClassCastException.
        appId = (String) ConfigUtils.getValue("WX_APPID");
        loadChargeMoneyList();
    }
}
