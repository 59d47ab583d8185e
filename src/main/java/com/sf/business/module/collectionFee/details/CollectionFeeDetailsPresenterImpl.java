/*
 * Drives the fee-details screen: reads the waybill number from the intent, queries sign status,
 * then loads fee pages through the model and pushes the model's accumulated list to the view. Sign
 * status picks the first date range, today for signed accounts and empty strings otherwise.
 * pageIndex is the next page to fetch; refresh and the date filter reset it to 1, and only a
 * successful load advances it.
 */
package com.sf.business.module.collectionFee.details;

import android.content.Intent;

import com.sf.api.bean.finance.GetfeeListByMailnoBean;

import app.common.DateUtils;
import app.user.UserSession;
import app.net.ExecuteObserver;

import java.util.List;

public class CollectionFeeDetailsPresenterImpl extends CollectionFeeDetailsPresenter {
    /**
     * Next page number to request, counting from 1.
     */
    private int pageIndex = 1;
    /**
     * Also the full-page test: a page that returns exactly this many rows keeps load-more on.
     */
    private int pageSize = 20;
    private String mailNo = "";
    private String startDate = "";
    private String endDate = "";
    private String extraValue = "";

    @Override
    protected CollectionFeeDetailsModel createModel() {
        return new CollectionFeeDetailsModel();
    }

    @Override
    boolean isSigned() {
        return getModel().isSigned();
    }

    @Override
    void readIntent(Intent intent) {
        // Without these extras both fields become null and are passed on as they are.
        mailNo = intent.getStringExtra("intoData");
        extraValue = intent.getStringExtra("intoData2");

        checkSignStatus();
    }

    @Override
    void refresh() {
        pageIndex = 1;
        // No loading dialog here, as the refresh layout's own indicator is already showing.
        loadFeeList(false);
    }

    @Override
    void loadMore() {
        // pageIndex was already advanced by the last success, so this asks for the following page.
        loadFeeList(false);
    }

    @Override
    void applyDateFilter(String startDate, String endDate) {
        pageIndex = 1;
        this.startDate = startDate;
        this.endDate = endDate;
        loadFeeList(true);
    }

    private void checkSignStatus() {
        getView().showLoadingDialog("加载数据...");
        String networkId = UserSession.getInstance().getNetworkId();
        getModel().querySignStatus(true, networkId, new ExecuteObserver<Boolean>() {
            @Override
            protected void onFailure(int code, String message) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(message);
            }

            @Override
            protected void onSuccess(Boolean signed) throws Exception {
                getView().dismissLoadingDialog();
                if (signed) {
                    startDate = DateUtils.formatNow("yyyy-MM-dd");
                    endDate = DateUtils.formatNow("yyyy-MM-dd");
                } else {
                    startDate = "";
                    endDate = "";
                }
                // The first list load waits for this result because the date range depends on it.
                loadFeeList(true);
            }
        });
    }

    private void loadFeeList(boolean loading) {
        if (loading) {
            getView().showLoadingDialog("加载数据...");
        }
        // Load-more is off while a request is in flight, so a scroll cannot fire a second fetch
        // for the same page.
        getView().setRefreshEnabled(false);
        getModel().fetchFeeList(mailNo, startDate, endDate, pageIndex, pageSize, new ExecuteObserver<List<GetfeeListByMailnoBean>>() {
            @Override
            protected void onFailure(int code, String message) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(message);
                // On failure pageIndex is unchanged and load-more is enabled again, so the same
                // page can be asked for once more.
                getView().finishLoading();
                getView().setRefreshEnabled(true);
            }

            @Override
            protected void onSuccess(List<GetfeeListByMailnoBean> list) throws Exception {
                getView().dismissLoadingDialog();
                getView().finishLoading();
                pageIndex += 1;

                getView().showFeeList(getModel().getFeeList(), getModel().isSigned(), extraValue);
                // A full page means more may follow: 20 rows keeps load-more on, while 7 rows
                // turns it off and marks the list as having no more data.
                getView().setRefreshEnabled(list.size() == pageSize);
            }
        });
    }
}
