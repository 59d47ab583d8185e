/*
 * Runs the key-verification step of signing. initFromIntent stores the scan-sign data in the model
 * and loads the order, and the order's commandType picks the starting mode through switchMode.
 * submit checks for six characters and verifies the input either as a key or as ID-card digits. A
 * successful check turns off validation on the shared data and continues through the inherited
 * routeSign and signBatch, and their dialog confirmations come back into continueSign through
 * handleDialogConfirm.
 */
package com.sf.business.module.sign.secretKeyAuth;

import android.content.Intent;

import com.sf.api.bean.sendOrder.QueryCommandOrderInfo;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.frame.base.BaseResult;

import app.common.GsonUtils;
import app.net.ExecuteObserver;

public class SecretKeyAuthPresenterImpl extends SecretKeyAuthPresenter {

    /**
     * Stays false until switchMode runs, so a submit before the order loads treats the input as
     * ID-card digits.
     */
    private boolean isSecretKeyMode;
    @Override
    protected void startSignActivity(Intent intent) {
        getView().launchIntent(intent);
        getView().closeActivity();
    }

    @Override
    void initFromIntent(Intent intent) {
        intoType = intent.getStringExtra("intoType");
        DalsaVioUiData intoData = GsonUtils.getObjectExtra(intent, "intoData", DalsaVioUiData.class);
        getModel().setDalsaVioData(intoData);
        // Must follow setDalsaVioData, because queryOrder reads orderId from it.
        loadOrderInfo();
    }

    @Override
    void submit() {
        String secretKeyInput = getView().getSecretKeyInput();
        // Input shorter than six characters is refused with a prompt for the current mode; input
        // of six or more characters is sent as entered.
        if (secretKeyInput.length() < 6) {
            getView().showMessage(isSecretKeyMode ? "请先输入完整的密钥，再确认" : "请先输入身份证后六位，再确认");
            return;
        }
        if (isSecretKeyMode) {
            //验证密钥码
            verify(secretKeyInput,null);
        }else{
            verify(null,secretKeyInput);
        }
    }

    @Override
    void switchMode(String type) {
        // The input is cleared on every call, even for a type that matches no case, which leaves
        // the mode and screen as they were.
        getView().clearInput();
        switch (type){
            case "1":{
                //密钥验证
                isSecretKeyMode = true;
                getView().showSecretKeyMode();
                break;
            }
            case "2":{
                //身份验证
                isSecretKeyMode = false;
                getView().showIdCardMode();
                break;
            }
            case "3":{
                //均支持
                isSecretKeyMode = true;
                getView().showSecretKeyMode();
                getView().setSwitchVisible(true);
                break;
            }
        }
    }

    @Override
    protected SecretKeyAuthModel createModel() {
        return new SecretKeyAuthModel();
    }

    @Override
    public void handleDialogConfirm(String tag, Object data) {
        super.handleDialogConfirm(tag, data);
        // The receipt prompt's confirmation first clears isNeedSignReceipt on the shared data; the
        // other tag resumes with the data unchanged, and both resume with fromCodeInput false.
        if ("签回单提示".equals(tag)) {
            getModel().getDalsaVioData().isNeedSignReceipt = false;
            continueSign(false);
        } else if ("未开启收款提示".equals(tag)) {
            continueSign(false);
        }
    }

    private void verify(String key, String idCard) {
        getView().showLoadingDialog("校验中...");
        getModel().verifyKey(key, idCard, new ExecuteObserver<BaseResult<Object>>() {
            @Override
            protected void onFailure(int errCode, String errMessage) {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(errMessage);
                getView().clearInput();
            }

            @Override
            protected void onSuccess(BaseResult<Object> data) {
                // Clearing isEnableValidation marks verification as done on the shared data before
                // that data is handed to routeSign.
                getModel().getDalsaVioData().isEnableValidation = false;
                continueSign(true);
            }
        });
    }

    private void continueSign(boolean fromCodeInput) {
        routeSign(getModel().getDalsaVioData(), fromCodeInput, ignored -> {
            // Batch size is 10 when intoType is "3" and 5 otherwise, including a null intoType,
            // since "3".equals(null) is false.
            int batchSize = "3".equals(intoType) ? 10 : 5;
            DalsaVioUiData uiData = getModel().getDalsaVioData();
            signBatch(toOrderIds(uiData), batchSize, uiData.signFileImg, uiData.remark,
                    ignored2 -> getView().closeActivity());
        });
    }

    private void loadOrderInfo() {
        getView().showLoadingDialog("加载数据...");
        getModel().queryOrder(new ExecuteObserver<QueryCommandOrderInfo.Result>() {
            @Override
            protected void onFailure(int errCode, String errMessage) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(errMessage);
            }

            @Override
            protected void onSuccess(QueryCommandOrderInfo.Result data) throws Exception {
                getView().dismissLoadingDialog();
                // The server's commandType picks the mode, so the layout depends on the order, not
                // on the intent.
                switchMode(data.commandType);
                getView().showOrderInfo(data);
            }
        });
    }
}
