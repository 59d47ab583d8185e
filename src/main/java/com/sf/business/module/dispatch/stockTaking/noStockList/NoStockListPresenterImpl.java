/*
 * Pages the uncounted list and handles phone actions on its rows. handleIntent reads the list
 * type, shows a loading dialog and calls loadMore. loadMore asks for pageNo plus one and only
 * advances pageNo once that page arrives, so after a failure the next load-more asks for the same
 * page again. Row actions either call the receiver's real number, which is fetched and validated
 * first, or dial the row's virtual number directly.
 */
package com.sf.business.module.dispatch.stockTaking.noStockList;

import android.content.Intent;

import com.sf.business.module.data.DalsaVioUiData;
import com.sf.frame.base.BaseResult;

import app.common.SystemUtils;
import app.common.ValidationUtils;
import app.net.ExecuteObserver;

public class NoStockListPresenterImpl extends NoStockListPresenter {


    private int type;
    /**
     * Last page loaded; it starts at 0, so the first request is for page 1.
     */
    private int pageNo;
    private int pageSize = 20;

    @Override
    protected NoStockListModel createModel() {
        return new NoStockListModel();
    }

    protected void callPhone(DalsaVioUiData item) {
        getView().showLoadingDialog("获取数据...");
        getModel().fetchReceiverPhone(item, new ExecuteObserver<BaseResult<String>>() {
            @Override
            protected void onFailure(int code, String msg) {
                getView().showWaitDialog(msg);
                getView().dismissLoadingDialog();
            }

            @Override
            protected void onSuccess(BaseResult<String> baseResult) {
                getView().dismissLoadingDialog();
                String phone = baseResult.data;
                // A missing or invalid number is not dialed; a message is shown instead.
                if (ValidationUtils.isPhoneOrTel(phone)) {
                    SystemUtils.callPhone(getView().getContext(), phone);
                } else {
                    getView().showMessage("收件人号码有误，请确认");
                }
            }
        });
    }

    @Override
    public void handleDialogAction(String action, Object data) {
        super.handleDialogAction(action, data);
        if ("虚拟号码拨打电话".equals(action)) {
            callPhone((DalsaVioUiData) data);
        }
    }

    @Override
    public void handleDialogConfirm(String action, Object data) {
        // Both action names come from the list adapter: the first fetches the real number, while
        // the virtual-number action dials the stored number as it is.
        if ("拨打电话".equals(action)) {
            callPhone((DalsaVioUiData) data);
        }else if ("虚拟号码拨打电话".equals(action)) {
            DalsaVioUiData dalsaVioUiData = (DalsaVioUiData) data;
            SystemUtils.callPhone(getView().getContext(), dalsaVioUiData.virtualPhone);
        }

    }

    @Override
    void loadMore() {
        int newPageNo = pageNo + 1;
        getModel().queryNoStockList(type, newPageNo, pageSize, new ExecuteObserver<Boolean>(newPageNo) {
            @Override
            protected void onSuccess(Boolean isNoMoreData) throws Exception {
                // The requested page number travels as the observer's data, so the stored pageNo
                // is the page that was actually fetched.
                pageNo = (int) getData();
                getView().dismissLoadingDialog();
                getView().finishLoadMore();
                getView().showList(getModel().getScanList(), isNoMoreData);
            }

            @Override
            protected void onFailure(int code, String msg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(msg);
                getView().finishLoadMore();
            }
        });
    }

    @Override
    void handleIntent(Intent intent) {
        String stockId = intent.getStringExtra("intoData");
        // Defaults to 1 when the extra is absent.
        type = intent.getIntExtra("intoData2", 1);

        getView().showLoadingDialog("加载数据...");
        loadMore();
    }
}
