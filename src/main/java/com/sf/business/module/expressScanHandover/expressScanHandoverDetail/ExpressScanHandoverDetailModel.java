/*
 * Wraps three send-order API calls for the detail screen: loading one order, handing orders over,
 * and changing an order's recipient. Each call maps the response inside the stream, throws
 * ExecuteException with the server's code and message when code isn't 200, and hands the result to
 * the caller's observer through execute. queryOrder also caches the converted order in
 * dalsaVioData, which the presenter later reads for the waybill number.
 */
package com.sf.business.module.expressScanHandover.expressScanHandoverDetail;

import com.sf.api.bean.sendOrder.ExpressScanHandoverBean;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.frame.base.BaseTaskExecutor;

import app.net.ExecuteException;
import app.net.ExecuteObserver;
import app.net.api.ApiManager;

import java.util.List;

public class ExpressScanHandoverDetailModel extends BaseTaskExecutor {

    /**
     * Null until queryOrder succeeds, then replaced on each successful load.
     */
    private DalsaVioUiData dalsaVioData ;

    /**
     * 交接
     */
    public void handoverOrders(List<String> orderIds, ExecuteObserver<List<ExpressScanHandoverBean>> observer) {
        ExpressScanHandoverBean.Request body = new ExpressScanHandoverBean.Request();
        // The request body takes an array, so the list is copied into one; orderIds must not be
        // null.
        body.orderIds = orderIds.toArray(new String[0]);
        body.sendOrderSource = 3;

        execute(ApiManager.getInstance()
                .getSendOrderApi()
                .queryScanHandoverList(body)
                .map(result -> {
                    if (result.code != 200) {
                        throw new ExecuteException(result.code, result.msg);
                    }
                    // result.data is the list of per-order results; the presenter treats an empty
                    // list as full success and each entry as an order with a message to show.
                    return result.data;
                }), observer);
    }

    /**
     * 修改收件人信息
     */
    public void modifyRecipient(String orderId, String tel, String
            contact, ExecuteObserver<Boolean> observer) {
        ExpressScanHandoverBean.Body body = new ExpressScanHandoverBean.Body();
        body.orderId = orderId;
        body.tel = tel;
        body.contact = contact;
        execute(ApiManager.getInstance()
                .getSendOrderApi()
                .scanHandover(body)
                .map(result -> {
                    if (result.code != 200) {
                        throw new ExecuteException(result.code, result.msg);
                    }
                    // The response body is discarded; success means only that the code check
                    // passed.
                    return true;
                }), observer);
    }

    /**
     *  获取数据
     */
    public DalsaVioUiData getDalsaVioData(){
        return dalsaVioData;
    }

    void queryOrder(String intoData, ExecuteObserver<DalsaVioUiData> observer) {

        execute(ApiManager.getInstance().getSendOrderApi().querySendOrder(intoData).map((result) -> {
            if (result.code != 200) {
                throw new ExecuteException(result.code, result.msg);
            }
            // Cached before being returned, so getDalsaVioData yields the same object that
            // showDetail receives.
            dalsaVioData =DalsaVioUiData.handlerResult(result.data, null);
            return dalsaVioData;
        }), observer);

    }
}
