/*
 * Fetches the fee records and the withdrawal permission from the finance API and keeps the last
 * results for the presenter to read. Each call turns a reply with code 200 into success and any
 * other code into an ExecuteException carrying the server's code and message; execute runs the
 * stream and reports to the observer.
 */
package com.sf.business.module.collectionFee;

import com.sf.api.bean.finance.GetConsignFeeListBean;
import com.sf.frame.base.BaseTaskExecutor;

import app.net.api.ApiManager;
import app.net.ExecuteException;
import app.net.ExecuteObserver;
import app.common2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectionFeeModel extends BaseTaskExecutor {
    /**
     * One list object for the model's life; loads pass it to replaceList rather than assigning a
     * new list, and getFeeList hands out this same object.
     */
    private List<GetConsignFeeListBean> feeList = new ArrayList<>();
    /**
     * False until queryWithdrawable succeeds; the presenter only reads it after that success.
     */
    private boolean withdrawable;

    public void loadFeeList(ExecuteObserver<Boolean> observer) {
        execute(ApiManager.getInstance().getFinanceApi().getConsignFees().map(result -> {
            if (result.code == 200) {
                CollectionUtils.replaceList(feeList, (List) result.data);
                return true;
            } else
                throw new ExecuteException(result.code, result.msg);
        }), observer);
    }

    public List<GetConsignFeeListBean> getFeeList() {
        return feeList;
    }

    /**
     * cache and networkId go straight to checkCashMode; the result is stored before being returned
     * so getWithdrawable can read it later.
     */
    public void queryWithdrawable(boolean cache, String networkId, ExecuteObserver<Boolean> observer) {
        execute(ApiManager.getInstance().getFinanceApi().checkCashMode(cache, networkId).map(result -> {
            if (result.code == 200) {
                withdrawable = (Boolean) result.data;
                return withdrawable;
            } else
                throw new ExecuteException(result.code, result.msg);
        }), observer);
    }

    public boolean getWithdrawable() {
        return withdrawable;
    }

}
