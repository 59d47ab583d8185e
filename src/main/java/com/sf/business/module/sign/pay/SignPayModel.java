/*
 * Wraps the payment and month-card requests for one waybill. Each request is keyed by the orderId
 * of the data the presenter stored with setDalsaVioData, so that data must be set before any call.
 * Responses are unwrapped here, and non-success codes become an ExecuteException that reaches the
 * observer's failure path with a code and a message.
 */
package com.sf.business.module.sign.pay;

import com.sf.api.bean.GetPayUrlData;
import com.sf.frame.base.BaseResult;

import app.common2.LogUtils;
import app.net.ExecuteException;
import app.net.ExecuteObserver;
import app.net.api.ApiManager;
import app.dalsavio.DalsaVioPresenter;

public class SignPayModel extends DalsaVioPresenter {

    void queryPayUrl(ExecuteObserver<GetPayUrlData> observer) {
        execute(ApiManager.getInstance().getSendOrderApi().queryPayUrl(getDalsaVioData().orderId)
                .map(r -> {
                    // Any non-200 code is thrown, so only the pay URL data reaches onSuccess.
                    if (r.code != 200) {
                        throw new ExecuteException(r.code, r.msg);
                    }
                    return r.data;
                }), observer);
    }

    void queryPayState(ExecuteObserver<BaseResult<Integer>> observer) {
        // The raw result is passed on, and the presenter reads data 1 as paid.
        execute(ApiManager.getInstance().getSendOrderApi().queryStoreCount(getDalsaVioData().orderId), observer);
    }

    void checkMonthCard(ExecuteObserver<Boolean> observer) {
        execute(ApiManager.getInstance().getSendOrderApi().checkOrderStatus(getDalsaVioData().orderId)
                .map(r -> {
                    // A failed call and a false answer both take the failure path with the same
                    // fixed message.
                    if (r.code != 200 || !r.data) {
                        throw new ExecuteException(r.code, "该单号不支持月结卡支付");
                    }
                    return true;
                }), observer);
    }

    void payByMonthCard(String cardNumber, ExecuteObserver<Boolean> observer) {
        execute(ApiManager.getInstance().getSendOrderApi().verifyCustomerCard(getDalsaVioData().orderId, cardNumber)
                .flatMap(r -> {
                    LogUtils.error(r.toString());
                    if (r.code == 200) {
                        if ("1".equals(r.data.isAvailable)) {
                            return ApiManager.getInstance().getSendOrderApi().verifyCustomerCardNo(getDalsaVioData().orderId, cardNumber);
                        } else {
                            return io.reactivex.Observable.error(new ExecuteException(-10001, "该卡号无效或已被冻结"));
                        }
                    } else {
                        return io.reactivex.Observable.error(new ExecuteException(r.code, r.msg));
                    }
                })
                .map(r -> {
                    LogUtils.error(r.toString());
                    // The second response decides the final result, and true means the card
                    // payment went through.
                    if (r.code != 200) {
                        throw new ExecuteException(r.code, r.msg);
                    }
                    return true;
                }), observer);
    }
}
