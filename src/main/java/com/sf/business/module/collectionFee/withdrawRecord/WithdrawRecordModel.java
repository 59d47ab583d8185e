/*
 * Fetches pages of withdrawal records and gathers them in one list, which the screen renders
 * directly. A response code other than 200 becomes an ExecuteException. Otherwise the observer
 * receives the server's total count.
 */
package com.sf.business.module.collectionFee.withdrawRecord;

import com.sf.api.bean.finance.YbDetailsBean;
import com.sf.frame.base.BaseTaskExecutor;

import app.net.ExecuteException;
import app.net.ExecuteObserver;
import app.net.api.ApiManager;

import app.common2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class WithdrawRecordModel extends BaseTaskExecutor {
    private List<YbDetailsBean> records = new ArrayList<>();
    public List<YbDetailsBean> getRecords() {
        return records;
    }

    public void loadRecords(YbDetailsBean.Body body, ExecuteObserver<Integer> obs) {
        execute(ApiManager.getInstance().getFinanceApi().getYbDetails(body).map(baseResult -> {
            if (baseResult.code != 200) {
                throw new ExecuteException(baseResult.code, baseResult.msg);
            }

            // Page 1 starts a fresh list, so a refresh drops all earlier pages.
            if(body.pageNum == 1){
                records.clear();
            }
            if(baseResult.data == null || CollectionUtils.isEmpty(baseResult.data)){
                // An empty page reports a total of 0. The presenter then turns off load-more,
                // since the list size is never below 0.
                return 0;
            }
            records.addAll(baseResult.data);

            return baseResult.total;
        }), obs);
    }
}
