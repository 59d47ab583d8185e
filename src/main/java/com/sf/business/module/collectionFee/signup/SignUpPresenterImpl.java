/*
 * Checks the four sign-up fields and, when all are filled, sends them to the model in one request.
 * The first empty field stops the check with its own prompt. On success the view shows a message
 * and closes; on failure it shows the server message in a wait dialog.
 */
package com.sf.business.module.collectionFee.signup;

import android.content.Intent;
import android.text.TextUtils;

import com.sf.api.bean.finance.AddGuoSouBody;

import app.net.ExecuteObserver;

public class SignUpPresenterImpl extends SignUpPresenter {

    @Override
    protected SignUpModel createModel() {
        return new SignUpModel();
    }

    @Override
    void readIntent(Intent intent) {
    }

    @Override
    void submitSignUp(String name, String phoneNumber, String userNumber, String userAddress) {
        // TextUtils.isEmpty treats null and zero length alike, so a field of only spaces passes.
        if (TextUtils.isEmpty(name)) {
            getView().showMessage("请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            getView().showMessage("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(userNumber)) {
            getView().showMessage("请输入银身份证号");
            return;
        }
        if (TextUtils.isEmpty(userAddress)) {
            getView().showMessage("请输入通讯地址");
            return;
        }
        doSignUp(name, phoneNumber, userNumber, userAddress);
    }

    /**
     * The loading dialog is dismissed on both outcomes before anything else is shown.
     */
    private void doSignUp(String name, String phoneNumber, String userNumber, String userAddress) {
        getView().showLoadingDialog("提交中...");
        AddGuoSouBody body = new AddGuoSouBody(name, phoneNumber, userNumber, userAddress);
        getModel().signUp(body, new ExecuteObserver<Boolean>() {
            @Override
            protected void onFailure(int code, String message) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(message);
            }

            @Override
            protected void onSuccess(Boolean aBoolean) throws Exception {
                getView().dismissLoadingDialog();
                getView().showMessage("签约成功");
                getView().closeActivity();
            }
        });
    }
}
