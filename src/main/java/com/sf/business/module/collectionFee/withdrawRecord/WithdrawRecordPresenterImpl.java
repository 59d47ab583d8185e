/*
 * Keeps one query body across requests and advances its page number after each successful load.
 * For example, with pageSize 20 and a total of 45, the list holds 40 after two pages; that is
 * below 45, so load-more stays on. Page 3 brings it to 45 and turns load-more off.
 */
package com.sf.business.module.collectionFee.withdrawRecord;

import android.content.Intent;

import com.sf.api.bean.finance.YbDetailsBean;

import app.common.DateUtils;
import app.net.ExecuteObserver;

public class WithdrawRecordPresenterImpl extends WithdrawRecordPresenter {
    private int pageSize = 20;
    private YbDetailsBean.Body queryBody = new YbDetailsBean.Body();
    @Override
    protected WithdrawRecordModel createModel() {
        return new WithdrawRecordModel();
    }

    @Override
    void initData(Intent data) {
        queryBody.beginDate = DateUtils.formatMonthStart(0, "yyyy-MM-dd");
        queryBody.endDate = DateUtils.formatMonthEnd(0, "yyyy-MM-dd");
        queryBody.accountType = 7L;
        queryBody.recordType = new String[]{"20"};
        queryBody.pageNum = 1;
        queryBody.pageSize = pageSize;

        // Only this first load shows a loading dialog; refresh and load-more rely on the list's
        // own indicators.
        loadData(true);
    }

    @Override
    void refresh() {
        // Resetting to page 1 before loading makes the model clear the list when the response
        // arrives.
        queryBody.pageNum = 1;
        loadData(false);
    }

    @Override
    void loadMore() {
        loadData(false);
    }

    private void loadData(boolean loading) {
        if (loading) {
            getView().showLoadingDialog("加载数据...");
        }

        getModel().loadRecords(queryBody, new ExecuteObserver<Integer>() {
            @Override
            protected void onFailure(int code, String errorMessage) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(errorMessage);

                getView().finishLoading();
            }

            @Override
            protected void onSuccess(Integer data) throws Exception {
                getView().dismissLoadingDialog();
                // The page number advances only on success, so a failed load-more retries the same
                // page.
                queryBody.pageNum++;

                //刷新列表
                getView().showRecords(getModel().getRecords(), data + "");

                //还有更多数据时才允许加载更多
                getView().setLoadMoreEnabled(getModel().getRecords().size() < data);

                getView().finishLoading();
            }
        });
    }
}
