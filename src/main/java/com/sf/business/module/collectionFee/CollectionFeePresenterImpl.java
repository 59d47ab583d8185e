/*
 * Drives the fee screen: on start it subscribes to events, asks whether withdrawal is allowed, and
 * only then loads the fee list so the view receives both together. A withdrawComplete event pushes
 * the new balance to the view. Any failure closes the loading dialog and shows the server message.
 */
package com.sf.business.module.collectionFee;

import android.content.Intent;

import app.user.UserSession;
import app.net.ExecuteObserver;
import app.common2.KeyValue;

public class CollectionFeePresenterImpl extends CollectionFeePresenter {
    @Override
    protected CollectionFeeModel createModel() {
        return new CollectionFeeModel();
    }

    private void loadFeeList() {
        getView().showLoadingDialog("加载数据...");
        getModel().loadFeeList(new ExecuteObserver<Boolean>() {
            @Override
            protected void onFailure(int errorCode, String msg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(msg);
            }

            @Override
            protected void onSuccess(Boolean data) throws Exception {
                getView().dismissLoadingDialog();
                // Reads the flag stored by the earlier queryWithdrawable call.
                getView().showFeeList(getModel().getFeeList(),getModel().getWithdrawable());
            }
        });
    }

    private void queryStatusThenLoad() {
        getView().showLoadingDialog("加载数据...");
        // The Boolean passed to onSuccess is not used; the model has already stored it.
        getModel().queryWithdrawable(true, UserSession.getInstance().getNetworkId(), new ExecuteObserver<Boolean>() {
            @Override
            protected void onFailure(int errorCode, String msg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(msg);
            }

            @Override
            protected void onSuccess(Boolean data) throws Exception {
                getView().dismissLoadingDialog();
                // Chained so the list is loaded only once the flag is known; if the query fails,
                // the list is never requested.
                loadFeeList();
            }
        });
    }

    @Override
    protected void onEvent(KeyValue data) {
        super.onEvent(data);
        if ("withdrawComplete".equals(data.key)){
            // An event without a value leaves the shown fee unchanged.
            if (data.value==null)return;
            String fee = (String)data.value;
            getView().showFee(fee);
        }
    }

    @Override
    void initWithIntent(Intent intent){
        // Events are subscribed before the first request; the intent itself is not read.
        subscribeEvents();
        queryStatusThenLoad();
    }

}
