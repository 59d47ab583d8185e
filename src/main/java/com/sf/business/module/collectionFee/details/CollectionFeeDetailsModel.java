/*
 * Talks to the finance API for the fee-details screen and caches what it learns: the sign status
 * and the fee records gathered over pages. Each call wraps an API request, turns a non-200 code
 * into an ExecuteException with the server code and message, and hands the mapped result to the
 * given observer through execute.
 */
package com.sf.business.module.collectionFee.details;

import com.sf.api.bean.finance.GetfeeListByMailnoBean;
import com.sf.frame.base.BaseTaskExecutor;

import app.net.api.ApiManager;
import app.net.ExecuteException;
import app.net.ExecuteObserver;

import java.util.ArrayList;
import java.util.List;

public class CollectionFeeDetailsModel extends BaseTaskExecutor {
    private boolean signed;
    /**
     * One list instance for the model's lifetime, cleared and refilled rather than replaced, so
     * holders of the reference see each update.
     */
    private List<GetfeeListByMailnoBean> feeList = new ArrayList<>();

    public List<GetfeeListByMailnoBean> getFeeList() {
        return feeList;
    }

    public void querySignStatus(boolean source, String networkId, ExecuteObserver<Boolean> observer) {
        execute(ApiManager.getInstance().getFinanceApi().checkCashMode(source, networkId).map(result -> {
            if (result.code != 200) {
                throw new ExecuteException(result.code, result.msg);
            }
            // Cached so isSigned can answer at once after the query returns.
            this.signed = result.data;
            return this.signed;
        }), observer);
    }

    public boolean isSigned() {
        return signed;
    }

    /**
     * 分页查询收费明细
     *
     * @param mailNo    运单号
     * @param startDate 开始日期：yyyy-MM-dd格式
     * @param endDate   结束日期：yyyy-MM-dd格式
     * @param pageindex 页号
     * @param pagesize  每页记录数
     */
    void fetchFeeList(String mailNo, String startDate, String endDate, Integer pageindex, Integer pagesize, ExecuteObserver<List<GetfeeListByMailnoBean>> observer) {
        execute(ApiManager.getInstance().getFinanceApi().getFeeListByMailno(mailNo, startDate, endDate, pageindex, pagesize).map(result -> {
            if (result.code != 200) {
                throw new ExecuteException(result.code, result.msg);
            }
            // Page 1 starts a new result set and later pages append; for example page 1 with 20
            // rows then page 2 with 7 leaves 27 rows here, while only the 7 are returned.
            if (pageindex == 1) {
                feeList.clear();
            }
            if (result.data.size() > 0) {
                feeList.addAll(result.data);
            }
            // The page itself goes on, so the presenter can tell a full page from the last one.
            return result.data;
        }), observer);
    }
}
