/*
 * Connects the sign-off screen to TakePictureSignModel. Picked images and removals edit the
 * model's photo list, and the view then receives the list and a count such as "(3/6)". Submitting
 * uploads the photos and sends the sign request. On success it reports the outcome, broadcasts a
 * signInSuccess event over RxBus and closes the screen.
 */
package com.sf.business.module.takePictureSign;

import android.content.Intent;

import com.sf.business.module.data.DalsaVioUiData;

import app.common.ImageUtils2;
import app.net.ExecuteObserver;
import app.common2.KeyValue;
import app.common2.RxBus;

import java.util.List;

public class TakePictureSignPresenterImpl extends TakePictureSignPresenter {

    @Override
    protected TakePictureSignModel createModel() {
        return new TakePictureSignModel();
    }

    @Override
    protected void onImagesSelected(List<String> list) {
        for (String filePath : list) {
            getModel().addPhoto(filePath);
        }
        getView().showPictures(getModel().getPictures());
        // getPhotoIndex is the number of filled photos, so 3 photos with a limit of 6 read (3/6).
        getView().showCountText(String.format("添加图片(%s/%s)", getModel().getPhotoIndex(), getModel().getMaxCount()));
    }

    @Override
    void onSubmit() {
        // At least one photo is required before anything is uploaded.
        if (getModel().getPhotoIndex() > 0) {
            uploadAndSign();
        } else {
            getView().showMessage("请先拍照，再签收");
        }
    }

    @Override
    void onPhotoAction(int action, int position) {
        // Action 0 opens the image picker sheet; any other action value deletes the picture at
        // that position.
        if (action == 0){
            getView().showActionSheet(ImageUtils2.getPickerOptions());
        }else{
            getModel().removePicture(position);
            getView().showPictures(getModel().getPictures());
            getView().showCountText(String.format("添加图片(%s/%s)", getModel().getPhotoIndex(), getModel().getMaxCount()));
        }
    }

    @Override
    void loadIntentData(Intent intent) {
        DalsaVioUiData signData = (DalsaVioUiData) intent.getSerializableExtra("intoData");
        getModel().setSignData(signData);
        getView().showPictures(getModel().getPictures());
    }

    /**
     * 上传并签收
     */
    private void uploadAndSign() {
        getView().showLoadingDialog("上传数据...");
        String[] orderIds = getModel().getOrderIds(getModel().getSignData());
        // Sign flag 4 and a null collection code are sent for every submit from this screen. The
        // whole picture list, placeholder included, is passed, and uploadImages drops entries that
        // have no file.
        getModel().submitSign(orderIds, 4, getModel().getPictures(),
                null, new ExecuteObserver<Boolean>(orderIds) {

                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().dismissLoadingDialog();
                        getView().showWaitDialog(msg);
                    }

                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        getView().dismissLoadingDialog();
                        getView().showMessage("签收成功");
                        getView().trackEvent("签收成功");
                        //发送消息
                        RxBus.getInstance().post(new KeyValue("signInSuccess", getData()));
                        getView().closeActivity();
                    }
                });
    }

}
