/*
 * Fetches recharge amount options and submits pay orders through the finance API, and keeps each
 * successful response's data in a field for the presenter to read from its success callback. Each
 * request turns a non-200 result code into an ExecuteException carrying the server code and
 * message. Observers then see a failure, and the stored field keeps its earlier value.
 */
package com.sf.business.module.notice.recharge;

import com.sf.api.bean.finance.ChargeMoneyBean;
import com.sf.api.bean.finance.SavePayOrderBody;
import com.sf.frame.base.BaseTaskExecutor;

import app.net.api.ApiManager;
import app.common.StringUtils;
import app.net.ExecuteException;
import app.net.ExecuteObserver;

import java.util.List;

public class RechargeModel extends BaseTaskExecutor {
    private List<ChargeMoneyBean> chargeMoneyList;
    private String payParams;

    /*获取充值金额列表*/
    public List<ChargeMoneyBean> getChargeMoneyList() {
        return chargeMoneyList;
    }

    /*获取支付参数*/
    public String getPayParams() {
        // The caller parses this string with Gson, so read it only after submitOrder succeeds;
        // until then the field has never been set.
        return StringUtils.removeBackslashes(payParams);
    }

    /**
     * 获取充值金额列表
     */
    void requestChargeMoneyList(int chargeType, ExecuteObserver<Boolean> observer) {
        execute(ApiManager.getInstance().getFinanceApi().getChargeMoney(chargeType).map(result -> {
            if (result.code != 200) {
                throw new ExecuteException(result.code, result.msg);
            }
            // Replaced on every successful request; whatever data the server returns, null
            // included, is stored as is.
            chargeMoneyList = result.data;
            return true;
        }), observer);
    }

    /**
     * 提交订单
     */
    void submitOrder(SavePayOrderBody body, ExecuteObserver<Boolean> observer) {
        execute(ApiManager.getInstance().getFinanceApi().savePayOrder(body).map(result -> {
            if (result.code != 200) {
                throw new ExecuteException(result.code, result.msg);
            }
            payParams = result.data;
            return true;
        }), observer);
    }
}
