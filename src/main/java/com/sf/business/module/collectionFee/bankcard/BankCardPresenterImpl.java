/*
 * Runs the bank-card screen's logic: it fills the list from the intent or the server, deletes a
 * card after a tagged confirm dialog, and adds cards. Adding can come back with a message that
 * signing is needed; the presenter then queries the signing status and either resubmits the same
 * card or shows a dialog whose tag handleDialogConfirm later acts on. Tags link the dialogs shown
 * here to the branches of handleDialogConfirm, and each network call closes its loading dialog
 * before showing a result or the server message.
 */
package com.sf.business.module.collectionFee.bankcard;

import android.content.Intent;

import com.sf.api.bean.finance.AddBankCardBody;
import com.sf.api.bean.finance.BankCardListData;
import com.sf.api.bean.finance.GetBankCardListBean;
import com.sf.api.bean.finance.GetUsersYijiayiStatusBody;
import com.sf.api.bean.finance.UsersYijiayiStatusBean;
import com.sf.business.module.collectionFee.signup.SignUpActivity;

import app.net.ExecuteObserver;
import app.common2.CollectionUtils;

public class BankCardPresenterImpl extends BankCardPresenter {
    @Override
    protected BankCardModel createModel() {
        return new BankCardModel();
    }

    @Override
    public void handleDialogConfirm(String tag, Object data) {
        super.handleDialogConfirm(tag, data);
        if ("删除银行卡".equals(tag)) {
            GetBankCardListBean card = (GetBankCardListBean) data;
            getView().showLoadingDialog("提交中...");
            getModel().deleteCard(card.getId(), new ExecuteObserver<Boolean>() {
                @Override
                protected void onFailure(int errorCode, String msg) throws Exception {
                    getView().dismissLoadingDialog();
                    getView().showWaitDialog(msg);
                }

                @Override
                protected void onSuccess(Boolean data) throws Exception {
                    getView().dismissLoadingDialog();
                    getView().showMessage("删除成功");
                    // Reloads from the server so the deleted card disappears.
                    loadCardList();
                }
            });
        }else if ("签约失败".equals(tag)){
            Integer signType = (Integer)data;
            // Sign type 1 gets only a prompt to sign in the mini program; any other value opens
            // SignUpActivity.
            if (1==signType){
                getView().showMessage("请前往小程序签约提现");
            }else {
                getView().launchIntent(new Intent(getView().getContext(),SignUpActivity.class));
            }
        }else if ("丰昂签约".equals(tag)){
            // no action
        }else if ("国搜签约".equals(tag)){
            getView().launchIntent(new Intent().setClass(getView().getContext(),SignUpActivity.class));
        }
    }

    private void submitAddCard(String bankAccount, String bankCodeNo){
        getView().showLoadingDialog("提交中...");
        AddBankCardBody body = new AddBankCardBody(bankAccount, bankCodeNo,"0");
        // The body is handed to the observer so onSuccess can read the same account and number
        // back through getData for the signing check.
        getModel().addCard(body, new ExecuteObserver<String>(body) {
            @Override
            protected void onFailure(int errorCode, String msg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(msg);
            }

            @Override
            protected void onSuccess(String data) throws Exception {
                getView().dismissLoadingDialog();
                // A 200 reply can still refuse the card; this exact message text, saying signing
                // must succeed first, leads to the status check instead of a reload.
                if ("签约成功后才能添加银行卡".equals(data)) {
                    AddBankCardBody addCardBody = (AddBankCardBody) getData();
                    checkSigningStatus(addCardBody.getBankAccount(), addCardBody.getBankCodeNo());
                } else {
                    getView().showMessage("添加成功");
                    loadCardList();
                }
            }
        });
    }

    @Override
    void initFromIntent(Intent intent){
        // A list passed in by the caller is shown without a request; a missing or empty one
        // triggers a load. E.g. two cards passed: both shown at once; none passed: loadCardList
        // runs.
        BankCardListData body = (BankCardListData)intent.getSerializableExtra("intoData");
        if (body!=null&&!CollectionUtils.isEmpty(body.data)){
            CollectionUtils.replaceList(getModel().getCardList(), body.data);
            getView().showBankCards(getModel().getCardList());
        }else{
            loadCardList();
        }
    }

    private void loadCardList() {
        getView().showLoadingDialog("加载数据...");
        getModel().loadCardList(new ExecuteObserver<Boolean>() {
            @Override
            protected void onFailure(int errorCode, String msg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(msg);
            }

            @Override
            protected void onSuccess(Boolean data) throws Exception {
                getView().dismissLoadingDialog();
                getView().showBankCards(getModel().getCardList());
            }
        });
    }

    @Override
    void addBankCard(String name, String code) {
        submitAddCard(name,code);
    }

    @Override
    void confirmDelete(GetBankCardListBean card) {
        // The delete tag and the card passed here are what handleDialogConfirm's first branch
        // matches and casts back.
        getView().showMessageDialog("温馨提示", "确认删除银行卡吗？", "确定", "删除银行卡", card);
    }

    public void checkSigningStatus(String bankAccount, String bankCodeNo){
        getView().showLoadingDialog("加载数据...");
        GetUsersYijiayiStatusBody statusBody = new GetUsersYijiayiStatusBody("");
        getModel().querySigningStatus(statusBody, new ExecuteObserver<UsersYijiayiStatusBean>() {
            @Override
            protected void onFailure(int errorCode, String msg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(msg);
            }

            @Override
            protected void onSuccess(UsersYijiayiStatusBean data) throws Exception {
                getView().dismissLoadingDialog();
                // Status 3 resubmits the same card; 1 shows a waiting notice; 2 offers a retry
                // dialog carrying the sign type; any other status chooses by sign type, 1 pointing
                // to the mini program and others to SignUpActivity through the 国搜签约 tag.
                if (data.getSigningStatus()==3){
                    submitAddCard(bankAccount, bankCodeNo);
                }else if (data.getSigningStatus()==1){
                    getView().showWaitDialog("签约中");
                }else if ((data.getSigningStatus()==2)){
                    getView().showMessageDialog("温馨提示", "签约失败，是否重新签约？", "确定", "签约失败", data.getSignType());
                }else if (data.getSignType()==1){
                    getView().showMessageDialog("温馨提示", "请前往小程序进行签约","确定","丰昂签约",null);
                }else{
                    getView().showMessageDialog("温馨提示", "签约成功后才能添加银行卡", "去签约", "国搜签约", null);
                }
            }
        });
    }
}
