/*
 * Decides what each signing-screen action does. initFromIntent parses the waybill ids, opens the
 * 签字 tab and, for a single id, checks whether a review QR will follow the upload. The
 * bottom-button labels arrive in onSubmitTypeSelected: 代签 saves the drawing and hands off to
 * ReplaceSignActivity, 本人签 uploads the drawing or the picked images, and the photo tab takes and
 * uploads one photo. Uploads go through the inherited signWithImages and end by closing the
 * screen. currentTab decides whether a picked image becomes the photo path or fills a model slot.
 */
package com.sf.business.module.sign.send;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.sf.business.module.data.DalsaVioUiData;
import com.sf.business.module.sign.send.replaceSign.ReplaceSignActivity;

import app.common.DateUtils;
import app.common.FileUtils;
import app.common.ImageUtils;
import app.common.ImageUtils2;
import app.common2.LogUtils;
import app.common2.RxUtils;
import app.net.ExecuteObserver;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SendSignPresenterImpl extends SendSignPresenter {
    /**
     * Set only after a QR loads, so entering the scan tab again retries a failed request but never
     * repeats a successful one.
     */
    private boolean qrLoaded;
    /**
     * Stays false unless checkNeedReplace finds exactly one id; it is then true when the order has
     * enableSubMailno off and businessType "8".
     */
    private boolean needReplaceSign;
    private String currentTab;
    /**
     * Holds only the most recent image-save task, which cancelTasks disposes.
     */
    private Disposable subscription;

    private void loadQrCode() {
        if (qrLoaded) {
            return;
        }
        getModel().requestQrCode(new ExecuteObserver<Bitmap>() {
            @Override
            protected void onFailure(int errCode, String errMessage) throws Exception {
                getView().showMessage(errMessage);
            }

            @Override
            protected void onSuccess(Bitmap data) throws Exception {
                qrLoaded = true;
                getView().showSignImage(data);
            }
        });
    }

    private void exportSignature() {
        Bitmap signBitmap = getView().getSignBitmap();
        if (signBitmap == null) {
            getView().showMessage("请先签字");
        } else {
            getView().showLoadingDialog("图片导出中...");
            String signFilePath = FileUtils.getSignDir() + "/" + DateUtils.formatNow("yyyy_MM_dd_HH_mm_ss") + ".png";
            subscription = ImageUtils.saveImageAsync(signFilePath, signBitmap,
                    filePath -> {
                        try {
                            Intent intent = new Intent(getView().getContext(), ReplaceSignActivity.class);
                            intent.putExtra("intoData", (Serializable) getModel().getSelectedIds());
                            intent.putExtra("isEvaluate", needReplaceSign);
                            // The saved file path, not the bitmap, is what buildImageList adds to
                            // the picked images passed on.
                            intent.putExtra("intoData2", (Serializable) getModel().buildImageList(filePath, getModel().getImageList()));
                            getView().startActivityForResult2(101, intent);
                            getView().closeActivity();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    },
                    throwable -> {
                        try {
                            getView().dismissLoadingDialog();
                            getView().showMessage("签名图片导出失败，请重试！");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
        }
    }

    private void submitSignature() {
        Bitmap bitmap = getView().getSignBitmap();
        // A drawing takes priority: it is saved and uploaded as image type 3 together with any
        // picked images, and the method returns before the path for picked images only.
        if (bitmap != null) {
            getView().showLoadingDialog("图片导出中...");
            String signFilePath = FileUtils.getSignDir() + "/" + DateUtils.formatNow("yyyy_MM_dd_HH_mm_ss") + ".png";
            subscription = ImageUtils.saveImageAsync(signFilePath, bitmap,
                    filePath -> uploadImages(3, filePath),
                    throwable -> {
                        try {
                            getView().dismissLoadingDialog();
                            getView().showMessage("签名图片导出失败，请重试！");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
            return;
        }

        // With no drawing, at least one filled slot is required; only the picked images are then
        // uploaded, as type 4 with no signature path.
        if (getModel().getEmptyImageIndex() > 0) {
            uploadImages(4, null);
        } else {
            try {
                getView().showMessage("请签字或者选择图片");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void checkNeedReplace() {
        // Only a single selected id is checked, so a sign-off with several ids keeps
        // needReplaceSign false.
        if (getModel().getSelectedIds().size() != 1) return;
        queryOrder(getModel().getSelectedIds().get(0), done -> {
            DalsaVioUiData signData = getModel().getDalsaVioData();
            needReplaceSign = !signData.enableSubMailno
                    && "8".equals(signData.businessType);
        });

    }

    private void uploadImages(int imageType, String bitmapPath) {
        String[] waybills = getModel().getSelectedIds().toArray(new String[0]);
        signWithImages(waybills, imageType, getModel().buildImageList(bitmapPath, getModel().getImageList()),
                null,
                done -> {
                    // The review QR is shown only when needReplaceSign is true; the screen closes
                    // in both cases once the upload callback runs.
                    if (needReplaceSign) {
                        showReviewQrCode(waybills, done1 -> {
                            getView().closeActivity();
                        });
                    } else {
                        getView().closeActivity();
                    }
                });
    }

    @Override
    void initFromIntent(Intent intent) {
        try {
            String type = intent.getStringExtra("intoType");
            String intoData = intent.getStringExtra("intoData");
            List<String> ids = new ArrayList<>();
            // "A,B" gives [A, B] and "A" gives [A]; a missing extra makes contains throw, and the
            // catch shows 参数异常 and closes the screen.
            if(intoData.contains(",")){
                ids.addAll(Arrays.asList(intoData.split(",")));
            }else{
                ids.add(intoData);
            }
            // Type "4" hides secondText, the button that opens the QR tab.
            if ("4".equals(type)) {
                getView().hideUploadButton();
            }
            // The ids are stored before checkNeedReplace, which reads them.
            getModel().setSelectedIds(ids);
            switchTab("签字");
            checkNeedReplace();
        } catch (Exception e) {
            LogUtils.logException(e);
            getView().showMessage("参数异常");
            getView().closeActivity();
        }
    }

    @Override
    void onSubmitTypeSelected(String tab) {
        switch (tab) {
            case "代签":
                exportSignature();
                break;
            case "本人签":
                submitSignature();
                break;

            case "拍照":
                takePhoto();
                break;
            case "上传签收":
                // 上传签收 needs a photo already taken on this tab, and that path is uploaded as type
                // 4.
                if (!TextUtils.isEmpty(getModel().getPhotoPath())) {
                    uploadImages(4, getModel().getPhotoPath());
                } else {
                    getView().showMessage("请先拍照，再签收");
                }
                break;
        }
    }

    @Override
    void onImageClicked(int action, int position) {
        // An action of 0 opens the picker. Otherwise the image at position is removed and the
        // dialog is refreshed.
        if (action == 0) {
            getView().showActionSheet(ImageUtils2.getPickerOptions());
        } else {
            getModel().removeImage(position);
            getView().showUploadDialog(getModel().getMaxImageCount(), getModel().getEmptyImageIndex(), getModel().getImageList());
        }
    }

    @Override
    void switchTab(String tab) {
        // Repeated taps on the active tab do nothing, so the tab's view and QR request are not
        // redone.
        if (tab.equals(currentTab)) return;
        currentTab = tab;
        switch (tab) {
            case "签字":
                getView().showProxySignTab();
                break;
            case "扫码":
                getView().showSelfSignTab();
                loadQrCode();
                break;
            case "拍照":
                getView().showPhotoTab();
                break;

        }
    }

    @Override
    void refreshImageList() {
        getView().showUploadDialog(getModel().getMaxImageCount(), getModel().getEmptyImageIndex(), getModel().getImageList());
    }

    @Override
    protected void onImagePicked(String path) {
        // The photo tab's camera shot is the photo that 上传签收 sends.
        if ("拍照".equals(currentTab)) {
            getModel().setPhotoPath(path);
        }
    }

    @Override
    protected void onImagesSelected(List<String> files) {
        // On the photo tab the shot is kept by onImagePicked, not added to the image slots.
        if ("拍照".equals(currentTab)) {
            return;
        }
        // Each file fills the current placeholder in turn, then the dialog is refreshed with the
        // new count.
        for (String imagePath : files) {
            getModel().fillLastImage(imagePath);
        }
        getView().showUploadDialog(getModel().getMaxImageCount(), getModel().getEmptyImageIndex(), getModel().getImageList());
    }

    @Override
    protected SendSignModel createModel() {
        return new SendSignModel();
    }

    @Override
    public void handleDialogConfirm(String tag, Object data) {
        // Only the 评价 confirmation is handled here, and the base handleDialogConfirm is not called
        // for any tag.
        if ("评价".equals(tag)) {
            getView().closeActivity();
        }
    }

    @Override
    public void cancelTasks() {
        super.cancelTasks();
        // The pending signature save is disposed after the base tasks are cancelled.
        RxUtils.dispose(subscription);
    }


}
