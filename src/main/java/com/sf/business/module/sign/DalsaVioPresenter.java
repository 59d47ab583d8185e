/*
 * Runs the sign-off screen: a scanned barcode triggers one waybill query, and the result is shown
 * directly, or after a photo when auto photo is on. When the query returns several parcels, a
 * dialog lets the user pass all of them to the list screen or keep only the first. A photo comes
 * either from the base capture flow or from the system camera, through request code 101 and
 * saveImageCapture, and both routes end in onPictureSuccess. onConfirm checks for a waybill and a
 * photo, then uploads. A payment-needed reply opens the pay screen, and success resets the model
 * and view for the next scan.
 */
package com.sf.business.module.sign;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.sf.business.scan.decoding.DecodeResult;
import com.sf.business.utils.BitmapUtils;
import com.sf.business.utils.DateUtils;
import app.common.FileUtils;
import com.sf.frame.AppManager;
import com.sf.frame.base.BaseResult;
import com.sf.frame.execute.ExecuteObserver;
import com.sf.frame.utils.ListUtil;
import com.sf.mylibrary.R;
import com.sf.uniapp.BusinessUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DalsaVioPresenter extends DalsaVioContract.Presenter {

    /**
     * Set by onTakePicture before the camera opens and read by saveImageCapture after it returns,
     * so the two calls must happen in that order on this instance.
     */
    private String imgPath;

    public DalsaVioPresenter(Activity activity, DalsaVioContract.View view) {
        super(activity, view, 4.0F);
    }

    @Override
    protected DalsaVioModel initModel() {
        return new DalsaVioModel();
    }

    @Override
    void init(Intent intent) {
        // Starts in auto photo mode; the override below then hides the manual photo button while
        // no photo exists.
        onSwitchAutoPhoto(true);
    }

    @Override
    void onScanned(DecodeResult result) {
        // An empty barcode restarts decoding so scanning goes on instead of stopping after the
        // prompt.
        if (TextUtils.isEmpty(result.barcode)) {
            getView().showToastMessage("请先扫描运单号");
            startDecode();
        } else {
            // A query runs only while no entries are loaded, so further scans are ignored until a
            // reset clears the model.
            if (ListUtil.isEmpty(getModel().getUiData())) {
                queryWaybill(result);
            }
        }
    }

    private void queryWaybill(DecodeResult result) {
        getView().showLoading("获取数据...");
        getModel().querySendOrder(result.barcode, new ExecuteObserver<List<DalsaVioUiData>>(result) {
            @Override
            protected void onFail(int errorCode, String errorMsg) throws Exception {
                getView().dismissLoading();
                getView().showToastMessage(errorMsg);

                // Clearing the view and restarting decoding lets the user scan again right after a
                // failed query.
                getView().clear();
                startDecode();
            }

            @Override
            protected void onSuccess(List<DalsaVioUiData> uiDataList) throws Exception {
                getView().dismissLoading();
                // In auto mode the photo is taken first, and onPictureSuccess then reads the same
                // list from the model and handles it.
                if (isAutoPicture()) {
                    takePicture();
                } else {
                    onHandlerResultData(uiDataList);
                }
            }
        });
    }

    @Override
    public void onDialogConfirm(String tag, Object data) {
        super.onDialogConfirm(tag, data);
        // The tags match those passed to showPromptDialog: "重置" comes from onClear and "运单扫描" from
        // the several-parcels dialog.
        if ("重置".equals(tag)) {
            onReset();
        } else if ("运单扫描".equals(tag)) {
            // Confirming "take all" sends the full list and photo to the list screen, then resets
            // this screen.
            getView().intoSignListActivity(getModel().getUiData(), getModel().getImgFileName());
            onReset();
        }
    }

    private void onReset() {
        getView().clear();
        getModel().clear();
        // In manual mode the manual photo button is shown again, because the photo taken for the
        // last waybill is discarded.
        if (!isAutoPicture()) {
            getView().updateManualPhotoStatus(true);
        }
        // Preview and decoding restart only when OCR decoding is on.
        if (isOpenOcrDecode()) {
            onStartPreview();
            startDecode();
        }
    }

    @Override
    public void onDialogCancel(String tag, Object data) {
        if ("运单扫描".equals(tag)) {
            // Cancelling ("current only") trims the model's own list to its first entry, so the
            // upload later sees just one order.
            DalsaVioUiData uiData = getModel().getUiData().get(0);
            getModel().getUiData().clear();
            getModel().getUiData().add(uiData);
            getView().updateData(uiData);
        }
    }

    @Override
    void onClear() {
        getView().showPromptDialog("提示", "确定重置运单数据？", "确定", R.color.auto_sky_blue, "取消",
                R.color.auto_black, "重置", null);
    }

    @Override
    protected void onSwitchAutoPhoto(boolean isOn) {
        super.onSwitchAutoPhoto(isOn);
        // 判断底单是否拍照，拍照后不可更改自动/手动按钮
        if (TextUtils.isEmpty(getModel().getImgFileName())) {
            getView().updateManualPhotoStatus(!isOn);
        }
    }

    @Override
    protected void onPictureSuccess(String filePath, Bitmap bitmap) {
        // The list read here may be empty if no scan happened yet, and onHandlerResultData then
        // does nothing.
        getView().updateBitmap(true, bitmap);
        getView().updateManualPhotoStatus(false);
        getModel().setImgFileName(filePath);
        onHandlerResultData(getModel().getUiData());
    }

    private void onHandlerResultData(List<DalsaVioUiData> uiDataList) {
        if (!ListUtil.isEmpty(uiDataList)) {
            // Example: three entries show a dialog saying three parcels are in stock, one entry is
            // shown at once, and an empty or null list does nothing.
            if (uiDataList.size() == 1) {
                getView().updateData(uiDataList.get(0));
            } else {
                String msg1 = "查询到该客户有";
                String msg2 = uiDataList.size() + "个包裹在库";
                getView().showPromptDialog(msg1, msg2, "全部带出", R.color.auto_sky_blue, "仅当前单", R.color.auto_unable_text, "运单扫描", null, false);
            }
        }
    }

    @Override
    void onConfirm(String remark) {
        // The waybill is checked before the photo, so a screen missing both only asks for the
        // scan.
        if (ListUtil.isEmpty(getModel().getUiData())) {
            getView().showToastMessage("请先扫描运单");
        } else if (TextUtils.isEmpty(getModel().getImgFileName())) {
            getView().showToastMessage("请先点击底单拍照");
        } else {
            getView().showLoading("上传中...");
            getModel().uploadSignInfo(remark, new ExecuteObserver<BaseResult<Object>>() {
                @Override
                protected void onFail(int errorCode, String errorMsg) throws Exception {
                    getView().dismissLoading();
                    // -10002 is the model's payment-needed code; the first entry goes to the pay
                    // screen instead of an error dialog.
                    if (errorCode == -10002) {
                        getView().intoSignPayActivity(getModel().getUiData().get(0));
                    } else {
                        getView().showErrorDialog(errorMsg);
                    }
                }

                @Override
                protected void onSuccess(BaseResult<Object> objectBaseResult) throws Exception {
                    getView().dismissLoading();
                    getView().showToastMessage("出库成功");
                    BusinessUtil.playVoice("出库成功", "home");
                    // Resetting after success readies the screen for the next waybill.
                    onReset();
                }
            });
        }
    }

    @Override
    void onReadBitImage() {
        ArrayList<String> pictureList = new ArrayList<>(1);
        // With no photo taken this adds "", because the getter maps null to "".
        pictureList.add(getModel().getImgFileName());
        getView().intoReadBitActivity(pictureList);
    }

    @Override
    void onTakePicture() {
        // The file goes in the sign directory under a name made from the current time to the
        // second.
        imgPath = FileUtils.getSignDir() + "/" + DateUtils.getNowTime("yyyy_MM_dd_HH_mm_ss") + ".jpeg";
        File file = new File(imgPath);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            Uri uri = AppManager.getDefault().getAppBaseContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        // Request code 101 must match the check in onActivityResult.
        getView().intoActivity(101, intent);
    }

    @Override
    void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled captures are ignored, so imgPath is left unused.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            saveImageCapture();
        }
    }

    private void saveImageCapture() {
        BitmapUtils.saveImageCapture(imgPath, new Consumer<BaseResult<Bitmap>>() {
            @Override
            public void accept(BaseResult<Bitmap> bitmapBaseResult) throws Exception {
                // The result's msg is passed on as the file path and its data as the bitmap, which
                // joins the base photo flow.
                onPictureSuccess(bitmapBaseResult.msg, bitmapBaseResult.data);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                getView().showToastMessage("拍照失败，请重新拍照");
            }
        });
    }

    @Override
    protected boolean isExistWaybill() {
        return false;
    }
}
