/*
 * Runs the send-time screen's requests and reloads the list after each add or delete. loadData
 * fetches into the model's list and then passes it to the view. Add and delete only report success
 * and then call loadData, so the shown list changes only once that reload completes.
 */
package com.sf.business.module.notice.customSendTime;

import android.content.Intent;

import com.sf.api.bean.userSystem.SystemSendV2AddBody;

import app.net.ExecuteObserver;

public class CustomSendTimePresenterImpl extends CustomSendTimePresenter {

    private void loadData() {
        getView().showLoadingDialog("加载数据...");

        getModel().queryList(new ExecuteObserver<Boolean>() {
            @Override
            protected void onFailure(int code, String message) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(message);
            }

            @Override
            protected void onSuccess(Boolean value) throws Exception {
                getView().dismissLoadingDialog();
                getView().showSendTimes(getModel().getSendTimes());
            }
        });
    }

    @Override
    protected CustomSendTimeModel createModel() {
        return new CustomSendTimeModel();
    }

    @Override
    void handleIntent(Intent intent) {
        loadData();
    }

    @Override
    void addSendTime(String time) {
        getView().showLoadingDialog("提交中...");

        // time arrives in the "HH:00" form built by the activity.
        SystemSendV2AddBody body = new SystemSendV2AddBody(time);
        getModel().addSendTime(body, new ExecuteObserver<Boolean>() {
            @Override
            protected void onFailure(int code, String message) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(message);
            }

            @Override
            protected void onSuccess(Boolean value) throws Exception {
                // The loading dialog shown above is not dismissed here; loadData, called next,
                // shows its own and dismisses it on either outcome. The list passed here is still
                // the one from before the add.
                getView().showSendTimes(getModel().getSendTimes());
                getView().showMessage("添加成功");
                loadData();
            }
        });
    }

    @Override
    void deleteSendTime(String time) {
        getView().showLoadingDialog("删除中...");

        getModel().deleteSendTime(time, new ExecuteObserver<Boolean>() {
            @Override
            protected void onFailure(int code, String message) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(message);
            }

            @Override
            protected void onSuccess(Boolean value) throws Exception {
                // Same sequence as for add: the list is unchanged until loadData's reload refills
                // it.
                getView().showSendTimes(getModel().getSendTimes());
                getView().showMessage("删除成功");
                loadData();
            }
        });
    }
}
