/*
 * Runs the scan-to-sign flow. A waybill from onPieceInput is queried through SignModel, and a
 * photo is saved or taken along the way. One match becomes the current order; several open a
 * choice dialog. On confirm the order passes through queryCabinetRoute, queryWaybill for wanted
 * orders, queryPayStatus, then SecretKeyAuthActivity, SignPayActivity or notice dialogs.
 * submitSign then uploads it and resetState gets ready for the next scan. Dialogs pause this
 * chain, and handleDialogConfirm resumes it by action flag.
 */
package com.sf.business.module.sign;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.sf.api.bean.sendOrder.CheckCabinetRouteBean;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.business.module.sign.pay.SignPayActivity;
import com.sf.business.module.sign.secretKeyAuth.SecretKeyAuthActivity;
import com.sf.frame.base.BaseResult;
import com.sf.mylibrary.R;

import app.common.FileUtils;
import app.common.GsonUtils;
import app.common.ImageUtils;
import app.common2.CollectionUtils;
import app.common2.RxUtils;
import app.net.ExecuteObserver;
import app.scan.model.RecognizeResult;
import app.user.UserSession;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SignPresenterImpl extends SignPresenter {

    /**
     * Photo processing started by onImagePicked. It is kept only so cancelTasks can dispose of it.
     */
    private Disposable scanSubscription;
    /**
     * Set as soon as a waybill is accepted. Only a failed query or resetState clears it, so after
     * a successful query more scans are ignored until a reset or a successful sign.
     */
    private RecognizeResult pendingPiece;

    /**
     * Null or empty data shows nothing. One order becomes the current order at once. With two or
     * more, for example three, a dialog shows the count 3 and carries the list under the 运单扫描
     * flag.
     */
    private void showScanResults(List<DalsaVioUiData> uiData) {
        if (!CollectionUtils.isEmpty(uiData)) {
            if (uiData.size() == 1) {
                final DalsaVioUiData signData = uiData.get(0);
                getModel().setSignData(signData);
                getView().showOrderData(signData);
            } else {
                getView().showAlertDialog("查询到该客户有",
                        uiData.size() + "个包裹在库",
                        "全部带出",
                        R.color.auto_sky_blue,
                        "仅当前单",
                        R.color.auto_unable_text,
                        "运单扫描",
                        uiData,
                        false);
            }
        }
    }

    /**
     * Reset also releases pendingPiece. The photo row returns only while auto-photo is off, and
     * scanning restarts only in camera mode.
     */
    private void resetState() {
        pendingPiece = null;
        getView().clear();
        getModel().reset();
        if (!isAutoPhoto()) {
            getView().setPhotoVisible(true);
        }
        if (isCameraMode()) {
            resumeScan();
        }
    }

    private void checkWantedOrder(final DalsaVioUiData order) {
        // On success the original order goes on to pay validation, and the returned data is not
        // used. A failure stops the chain with a wait dialog.
        this.getModel().queryWaybill(order, new ExecuteObserver<DalsaVioUiData>() {
            @Override
            protected void onFailure(int code, String msg) {
                SignPresenterImpl.this.getView().dismissLoadingDialog();
                SignPresenterImpl.this.getView().showWaitDialog(msg);
            }

            @Override
            protected void onSuccess(DalsaVioUiData data) {
                SignPresenterImpl.this.getView().dismissLoadingDialog();
                SignPresenterImpl.this.validateOrder(order);
            }
        });
    }

    private void queryPiece(final RecognizeResult recognizeResult) {
        // If the view is already detached, nothing is queried and pendingPiece stays as
        // onPieceInput set it.
        if (this.getView() == null) {
            return;
        }
        this.getView().showLoadingDialog("获取数据...");
        this.getModel().queryOrder(recognizeResult.text, new ExecuteObserver<List<DalsaVioUiData>>(recognizeResult) {
            @Override
            protected void onFailure(int code, String msg) throws Exception {
                SignPresenterImpl.this.getView().dismissLoadingDialog();
                SignPresenterImpl.this.getView().showMessage(msg);
                // Clearing pendingPiece here is what lets the next scan through after a failed
                // lookup.
                SignPresenterImpl.this.pendingPiece = null;
                SignPresenterImpl.this.getView().hideScanLine();
            }

            @Override
            protected void onSuccess(List<DalsaVioUiData> data) throws Exception {
                SignPresenterImpl.this.getView().dismissLoadingDialog();

                // The RecognizeResult given to the observer comes back through getData. If the
                // scan frame carried a bitmap, it is saved as the sign photo. Otherwise, with
                // auto-photo on, a photo is taken, and onPhotoSaved later shows the results from
                // the model's list.
                final Bitmap photo = ((RecognizeResult) this.getData()).bitmap;
                if (photo != null) {
                    uploadPhotoAndShow(photo, data);
                } else if (isAutoPhoto()) {
                    takePhoto2();
                } else {
                    showScanResults(data);
                }
            }
        });
    }

    /**
     * The bitmap travels in the observer's data so onSuccess can display it. Query results are
     * shown whether the save works or not. On failure the photo row is left as it was, so a photo
     * can still be taken by hand.
     */
    private void uploadPhotoAndShow(Bitmap bitmap, List<DalsaVioUiData> uiData) {
        this.getModel().saveSignImage(bitmap, new ExecuteObserver<String>(bitmap) {
            @Override
            protected void onFailure(int code, String msg) throws Exception {
                SignPresenterImpl.this.getView().showMessage(msg);
                SignPresenterImpl.this.showScanResults(uiData);
            }

            @Override
            protected void onSuccess(String data) throws Exception {
                SignPresenterImpl.this.getView().showPhoto(true, (Bitmap) this.getData());
                SignPresenterImpl.this.getView().setPhotoVisible(false);
                SignPresenterImpl.this.getModel().setSignImagePath(data);
                SignPresenterImpl.this.showScanResults(uiData);
            }
        });
    }

    private void submitSign(DalsaVioUiData data) {
        this.getView().showLoadingDialog("上传数据...");
        // Sends the single order id with the saved photo path (the empty string if no photo) and
        // the remark set in onConfirmClicked. On failure the form keeps its state so confirm can
        // be retried.
        this.getModel().submitSignWithFile(new String[]{data.orderId}, 10, this.getModel().getSignImagePath(), data.remark, new ExecuteObserver<BaseResult<Object>>() {
            @Override
            protected void onFailure(int code, String msg) {
                SignPresenterImpl.this.getView().dismissLoadingDialog();
                SignPresenterImpl.this.getView().showWaitDialog(msg);
            }

            @Override
            protected void onSuccess(BaseResult<Object> data) {
                SignPresenterImpl.this.getView().dismissLoadingDialog();
                SignPresenterImpl.this.getView().showMessage("签收成功");
                SignPresenterImpl.this.getView().trackEvent("签收成功");
                SignPresenterImpl.this.resetState();
            }
        });
    }

    private void routeSignFlow(DalsaVioUiData data) {
        // Orders with isSf() false are submitted at once, with no further checks. Wanted SF orders
        // pass through checkWantedOrder first. Other SF orders go straight to pay validation.
        if (!data.isSf()) {
            submitSign(data);
        } else if (data.isWanted()) {
            checkWantedOrder(data);
        } else {
            validateOrder(data);
        }

    }

    private void validateOrder(DalsaVioUiData data) {
        this.getView().showLoadingDialog("校验中...");
        // The order travels in the observer's data, and the Boolean result becomes needRecv in
        // handleSignChecks.
        this.getModel().queryPayStatus(data, new ExecuteObserver<Boolean>(data) {
            @Override
            protected void onFailure(int code, String msg) {
                SignPresenterImpl.this.getView().dismissLoadingDialog();
                SignPresenterImpl.this.getView().showWaitDialog(msg);
            }

            @Override
            protected void onSuccess(Boolean data) {
                SignPresenterImpl.this.getView().dismissLoadingDialog();
                SignPresenterImpl.this.handleSignChecks(data, (DalsaVioUiData) this.getData());
            }
        });
    }

    private void handleSignChecks(boolean needRecv, DalsaVioUiData signData) {
        Intent intent = new Intent();
        // The first matching branch wins. Confirming the payStatus-3 or receipt notice comes back
        // here with needRecv false, which skips both pay branches. Example: with needRecv true and
        // payStatus 3, the notice shows, then the rerun moves on to the receipt, isTaExpress and
        // submit steps. Both child screens use request code 100.
        if (signData.isEnableValidation()) {
            intent.setClass(getView().getContext(), SecretKeyAuthActivity.class);
            intent.putExtra("intoData", GsonUtils.toJson(signData));
            intent.putExtra("intoType", "3");
            getView().startActivityForResult2(100, intent);
        } else if (needRecv && signData.payStatus == 3) {
            getView().showAlertDialog("温馨提示", "此订单有收款项,请注意收款！", null, -1, "确定", R.color.auto_black, "未开启收款提示", signData, false);
        } else if (needRecv && signData.payStatus == 1) {
            intent.putExtra("intoType", "3");
            intent.putExtra("intoData", GsonUtils.toJson(signData));
            intent.setClass(this.getView().getContext(), SignPayActivity.class);
            getView().startActivityForResult2(100, intent);
        } else if (signData.isNeedSignReceipt()) {
            getView().showAlertDialog("温馨提示", "该单是签回单，请注意查收!", "签收", R.color.auto_sky_blue, "取消", R.color.auto_gray_AAAAAA, "签回单提示", signData, false);
        } else if (signData.isTaExpress()) {
            getView().showAlertDialog("温馨提示", "高价值快件，请仔细核对收件人信息！", null, -1, "确定", R.color.auto_black, "特安件", signData, false);
        } else {
            submitSign(signData);
        }

    }

    protected void checkCabinetRoute(final DalsaVioUiData order) {
        this.getModel().queryCabinetRoute(order.waybill, 1, new ExecuteObserver<BaseResult<CheckCabinetRouteBean>>() {
            @Override
            protected void onFailure(int code, String msg) throws Exception {
                SignPresenterImpl.this.getView().showWaitDialog(msg);
            }

            @Override
            protected void onSuccess(BaseResult<CheckCabinetRouteBean> data) throws Exception {
                // Only checkResult 2 blocks signing, and it shows the server message. Any other
                // result goes on to routeSignFlow. A null data body ends the flow with no message.
                if (data.data != null) {
                    if (data.data.checkResult == 2) {
                        SignPresenterImpl.this.getView().showWaitDialog(data.data.checkMsg);
                    } else {
                        SignPresenterImpl.this.routeSignFlow(order);
                    }
                }

            }
        });
    }

    @Override
    protected void onPhotoSaved(String path, Bitmap bitmap) {
        // Reached from onImagePicked for both auto and manual photos. It shows the model's list
        // again. setSignData has emptied that list once an order was chosen, so a photo taken
        // after choosing leaves the shown order untouched.
        this.getView().showPhoto(true, bitmap);
        this.getView().setPhotoVisible(false);
        this.getModel().setSignImagePath(path);
        this.showScanResults(this.getModel().getSignDataList());
    }

    @Override
    protected void setAutoPhoto(boolean open) {
        super.setAutoPhoto(open);
        // The photo row follows auto-photo only until a photo is saved; after that it stays hidden.
        if (TextUtils.isEmpty(this.getModel().getSignImagePath())) {
            this.getView().setPhotoVisible(!open);
        }

    }

    @Override
    void handleIntent(Intent intent) {
        // Sign photos are pruned with the current time as reference, and the screen starts with
        // auto-photo on.
        FileUtils.cleanOldFilesAsync(FileUtils.getSignDir(), System.currentTimeMillis());
        setAutoPhoto(true);
    }

    @Override
    void onResetClicked() {
        // The confirm of this dialog comes back in handleDialogConfirm under the 重置 flag.
        this.getView().showConfirmDialog("提示", "确定重置运单数据？", "确定", R.color.auto_sky_blue, "取消", R.color.auto_black, "重置", (Object) null);
    }

    @Override
    void onConfirmClicked() {
        DalsaVioUiData data = this.getModel().getDalsaVioData();
        String im = this.getModel().getSignImagePath();
        // Preconditions: a current order must exist, and an SF order needs a saved photo. For
        // other orders the photo is optional and is attached only when present.
        if (data == null) {
            this.getView().showMessage("请先扫描运单");
            return;
        }
        if (data.isSf() && TextUtils.isEmpty(im)) {
            this.getView().showMessage("请先点击底单拍照");
        } else {
            data.remark = this.getView().getRemark();
            if (!TextUtils.isEmpty(im)) {
                data.signFileImg = im;
            }

            // A specialMonthCardTag of "1" first asks for confirmation under the 电联客户 flag. That
            // confirm resumes at the same branching below.
            if ("1".equals(data.specialMonthCardTag)) {
                this.getView().showDialogWithButton("温馨提示", "此件需要电联客户请您确认是否已经联系客户", "是", R.color.auto_orange_F5AA00, "否", R.color.auto_orange_F5AA00, "电联客户", data, false, R.color.auto_btn_unable);
            } else if (UserSession.getInstance().isOutsourceEstateUser() && data.isSf()) {
                this.checkCabinetRoute(data);
            } else {
                this.routeSignFlow(data);
            }
        }

    }

    @Override
    void onPhotoClicked() {
        ArrayList<String> imgs = new ArrayList(1);
        imgs.add("file:///" + this.getModel().getSignImagePath());
        this.getView().openImagePreview(imgs);
    }

    @Override
    void onPieceInput(RecognizeResult input) {
        // pendingPiece is set before querying, so repeated scans of the same label during the
        // request are dropped.
        if (!TextUtils.isEmpty(input.text) && this.pendingPiece == null) {
            this.pendingPiece = input;
            this.showScanSuccess();
            this.queryPiece(input);
        }

    }

    @Override
    public void handleDialogAction(String actionFlag, Object actionData) {
        // For several orders, the dialog's non-confirm choice keeps only the first order as the
        // current one.
        if ("运单扫描".equals(actionFlag)) {
            List<DalsaVioUiData> orderDataList = (List) actionData;
            if (!CollectionUtils.isEmpty(orderDataList)) {
                DalsaVioUiData order = orderDataList.get(0);
                getModel().setSignData(order);
                this.getView().showOrderData(order);
            }
        }

    }

    @Override
    public void handleDialogConfirm(String actionFlag, Object actionData) {
        // The base class handles its own flags first. Each branch below matches one flag that a
        // dialog in this class sets.
        super.handleDialogConfirm(actionFlag, actionData);
        if ("重置".equals(actionFlag)) {
            this.resetState();
        } else if ("运单扫描".equals(actionFlag)) {
            // Confirming the multi-order dialog passes every order and the photo path to the list
            // screen, then resets this screen.
            List<DalsaVioUiData> uiData = (List) actionData;
            if (!CollectionUtils.isEmpty(uiData)) {
                this.getView().openSignList(uiData, this.getModel().getSignImagePath());
            }

            // openSignList hands on a copy: resetState clears signDataList, which is the list
            // instance queryOrder delivered to this dialog.
            this.resetState();
        } else if ("未开启收款提示".equals(actionFlag)) {
            this.handleSignChecks(false, this.getModel().getDalsaVioData());
        } else if ("签回单提示".equals(actionFlag)) {
            ((DalsaVioUiData) actionData).isNeedSignReceipt = false;
            this.handleSignChecks(false, this.getModel().getDalsaVioData());
        } else if ("特安件".equals(actionFlag)) {
            this.submitSign((DalsaVioUiData) actionData);
        } else if ("电联客户".equals(actionFlag)) {
            DalsaVioUiData order = (DalsaVioUiData) actionData;
            if (UserSession.getInstance().isOutsourceEstateUser() && order.isSf()) {
                this.checkCabinetRoute(order);
            } else {
                this.routeSignFlow(order);
            }
        }

    }

    @Override
    protected void onImagePicked(String path) {
        // An empty path means the capture failed. Otherwise the image is processed asynchronously,
        // and the result carries the saved path in msg and the bitmap in data.
        if (TextUtils.isEmpty(path)) {
            SignPresenterImpl.this.getView().showMessage("拍照失败，请重新拍照");
        } else {
            scanSubscription = ImageUtils.processImageAsync(path, result -> this.onPhotoSaved(result.msg, (Bitmap) result.data), exception -> {
                this.getView().showMessage("拍照失败，请重新拍照");
            });
        }
    }

    @Override
    public void cancelTasks() {
        super.cancelTasks();
        // Disposes of any photo processing still running, together with the base tasks.
        RxUtils.dispose(scanSubscription);
    }

    @Override
    protected SignModel createModel() {
        return new SignModel();
    }

    @Override
    public float getScanScale() {
        return 2.2F;
    }
}
