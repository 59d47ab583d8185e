/*
 * Drives the verification screen. It seeds the model from the launching intent, tracks the chosen
 * input mode and which card side is being picked, checks the form on submit and hands the request
 * to the model. Success or failure comes back through one observer, which either closes the screen
 * or shows the error.
 */
package com.sf.business.module.setting.certification;

import android.content.Intent;

import com.sf.api.bean.incomeOrder.ContactsInfo;
import com.sf.business.module.data.WebLoadData;
import com.sf.business.web.WebActivity;

import app.common.ImageUtils2;
import app.common.ValidationUtils;
import app.net.ExecuteObserver;

public class RealNameCertificationPresenterImpl extends RealNameCertificationPresenter {

    /**
     * Starts at 0, which matches neither mode, so the first switchMode(1) from readIntent always
     * reaches the view.
     */
    private int mode;

    /**
     * Set by chooseImage and read when the picked file arrives, because onImagePicked receives
     * only the path, not the side it was for.
     */
    private boolean isBackSide;

    @Override
    protected RealNameCertificationModel createModel() {
        return new RealNameCertificationModel();
    }

    @Override
    void readIntent(Intent intent) {
        final int intoType = intent.getIntExtra("intoType", 0);
        // intoType 1 means the extra is a ContactsInfo whose phone and name prefill the form;
        // otherwise the extra is just the phone number.
        if (intoType == 1) {
            ContactsInfo info = (ContactsInfo) intent.getSerializableExtra("intoData");
            getModel().setContactsInfo(info);

            getModel().setPhone(info.phone);
            getView().setName(info.name);
        } else {
            String phone = intent.getStringExtra("intoData");
            getModel().setPhone(phone);
        }

        switchMode(1);
    }

    @Override
    void showAgreement() {
        Intent intent = new Intent(getView().getContext(), WebActivity.class);
        intent.putExtra("intoData", WebLoadData.getClause(3));
        getView().startActivityForResult2(0, intent);
    }

    @Override
    void switchMode(int mode) {
        // Repeated clicks on the current mode tab do nothing.
        if (this.mode == mode) return;
        this.mode = mode;

        getView().showMode(this.mode);
    }

    @Override
    void chooseImage(boolean isBackSide) {
        this.isBackSide = isBackSide;
        getView().showActionSheet(ImageUtils2.getPickerOptions());
    }

    @Override
    protected void onImagePicked(String filePath) {
        if (isBackSide){
            getModel().setBackImagePath(filePath);
            getView().showBackImage("file:///" + filePath);
        } else {
            getModel().setFrontImagePath(filePath);
            getView().showFrontImage("file:///" + filePath);
        }
    }

    @Override
    void submit() {
        final boolean agreement = getView().isAgreementChecked();
        // Each branch stops at the first failed check and shows its message, so only one problem
        // is reported per tap.
        if (mode == 2) {//提交方式二
            if (getModel().getFrontImage() == null) {
                getView().showMessage("请先拍摄身份证正面（头像面）照");
                return;
            }

            if (getModel().getBackImage() == null) {
                getView().showMessage("请先拍摄身份证背面（国徽面）照");
                return;
            }

            if (!agreement) {
                getView().showMessage("请先勾选隐私协议");
                return;
            }

            submitCertification(true, null, null);

        } else {//提交方式一
            String cardName = getView().getName();
            String cardNumber = getView().getIdNumber();
            // For example, a one-character name fails here even if the ID number and agreement are
            // valid.
            if (cardName.length() < 2) {
                getView().showMessage("请输入正确的姓名");
                return;
            }

            if (!ValidationUtils.isIdCard(cardNumber)) {
                getView().showMessage("请输入身份证号码");
                return;
            }

            if (!agreement) {
                getView().showMessage("请先勾选隐私协议");
                return;
            }

            submitCertification(false, cardName, cardNumber);
        }
    }

    private void submitCertification(boolean isMode2, String cardName, String cardNumber){
        getView().showLoadingDialog("上传数据...");
        ExecuteObserver<Boolean> observer = new ExecuteObserver<Boolean>() {
            @Override
            protected void onSuccess(Boolean data) throws Exception {
                getView().dismissLoadingDialog();

                getView().showMessage("认证成功");

                // Present only when the screen was opened for a contact. certify has already set
                // its certification to "1", so the caller receives the updated object.
                if (getModel().getContactsInfo() != null){
                    Intent intent = new Intent();
                    intent.putExtra("intoData", getModel().getContactsInfo());
                    getView().setResultIntent(intent);
                }

                getView().closeActivity();
            }

            @Override
            protected void onFailure(int code, String error) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(error);
            }
        };

        if (isMode2){//上传方式二的数据
            getModel().submitImageCertification(observer);
        } else {//上传方式一的数据
            getModel().submitTextCertification(cardName, cardNumber, observer);
        }
    }
}
