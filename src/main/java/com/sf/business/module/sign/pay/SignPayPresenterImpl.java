/*
 * Runs the pay-then-sign flow for one waybill. handleIntent stores the parsed item in the model,
 * shows the company and checks month-card support, which ends in switchPayMode(0) on both success
 * and failure and so loads the QR code. onConfirm either uploads a month-card number or checks
 * whether the QR payment was made. Both success paths go through signAfterPay, routeSign and
 * submitSign to signBatch, then close the screen. The paid and payInfoLoaded flags stop repeat
 * taps from repeating requests that have already finished.
 */
package com.sf.business.module.sign.pay;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.sf.api.bean.GetPayUrlData;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.frame.base.BaseResult;
import com.sf.mylibrary.R;

import app.common.CourierIcons;
import app.common.GsonUtils;
import app.common.ViewUtils;
import app.net.ExecuteObserver;
import app.scanner.barcode.BarcodeBitmaps;

public class SignPayPresenterImpl extends SignPayPresenter {

    /**
     * Starts at -1 so that the first switchPayMode call, with either 0 or 1, is never skipped as a
     * repeat.
     */
    private int payMode = -1;
    /**
     * paid lets onConfirm skip the status query once payment is known. payInfoLoaded keeps the QR
     * code from being fetched again when the user returns to the freight tab.
     */
    private boolean paid, payInfoLoaded;


    private void checkPayStatus() {
        getModel().queryPayState(new ExecuteObserver<BaseResult<Integer>>() {
            @Override
            protected void onFailure(int code, String message) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(message);
            }

            @Override
            protected void onSuccess(BaseResult<Integer> response) throws Exception {
                // Only data 1 counts as paid. Any other value asks whether to leave, and the 关闭页面
                // key then closes the screen in handleDialogConfirm.
                if (response.data == 1) {
                    paid = true;
                    signAfterPay();
                } else {
                    getView().dismissLoadingDialog();
                    getView().showConfirmDialog("温馨提示",
                            "该订单未支付，请再次确认是否离开？",
                            "确认", R.color.auto_sky_blue,
                            "取消", R.color.auto_unable_text,
                            "关闭页面",
                            null);
                }
            }
        });
    }

    private void loadPayInfo() {
        if (payInfoLoaded) {
            return;
        }
        getView().showLoadingDialog("获取支付信息...");
        getModel().queryPayUrl(new ExecuteObserver<GetPayUrlData>() {
            @Override
            protected void onFailure(int code, String message) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(message);
            }

            @Override
            protected void onSuccess(GetPayUrlData response) throws Exception {
                getView().dismissLoadingDialog();
                payInfoLoaded = true;
                // The QR code is a square whose side is the dp_350 dimension in pixels, and the
                // amount is prefixed with ￥.
                int size = ViewUtils.getDimensionPixelSize2(R.dimen.dp_350);
                Bitmap bitmap = BarcodeBitmaps.encodeQrCode(response.payUrl, size, size);
                getView().showQrCode(bitmap, "￥" + response.payAmount);
            }
        });
    }


    private void signAfterPay() {
        // The stored item is routed without the dialog flag. The continuation ignores its argument
        // and submits the sign.
        routeSign(getModel().getDalsaVioData(), false, any -> submitSign());
    }

    private void checkMonthCardSupport() {
        getView().showLoadingDialog("加载中...");
        getModel().checkMonthCard(new ExecuteObserver<Boolean>() {
            @Override
            protected void onFailure(int code, String message) throws Exception {
                // On failure only fee mode is shown. showPayPanel is not called, so the month-card
                // tab is not revealed.
                switchPayMode(0);
            }

            @Override
            protected void onSuccess(Boolean response) throws Exception {
                getView().dismissLoadingDialog();
                getView().showPayPanel();
                switchPayMode(0);
            }
        });
    }


    private void uploadCardNumber(String cardNumber) {
        getView().showLoadingDialog("上传数据....");
        getModel().payByMonthCard(cardNumber, new ExecuteObserver<Boolean>() {
            @Override
            protected void onFailure(int code, String message) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(message);
            }

            @Override
            protected void onSuccess(Boolean response) throws Exception {
                getView().showMessage("支付成功");
                signAfterPay();
            }
        });
    }

    private void submitSign() {
        // intoType comes from handleIntent. The sign uses the item's own photo file name and
        // remark.
        int signLimitType = "3".equals(intoType) ? 10 : 5;
        DalsaVioUiData data = getModel().getDalsaVioData();
        signBatch(toOrderIds(data), signLimitType, data.signFileImg, data.remark, v1 -> {
            getView().showMessage("签收成功");
            getView().trackEvent("签收成功");
            getView().closeActivity();
        });
    }

    @Override
    protected void startSignActivity(Intent intent) {
        // Unlike the sign list, the next screen is started without a result and this screen closes
        // at once.
        getView().launchIntent(intent);
        getView().closeActivity();
    }

    @Override
    void onConfirm() {
        // Mode 1 needs a non-empty card number. Any other mode is the QR path, where a payment
        // that is already known goes straight to signing.
        if (payMode == 1) {
            String cc = getView().getCardNumber();
            if (!TextUtils.isEmpty(cc))
                uploadCardNumber(cc);
            else
                getView().showMessage("请输入客户月结卡号");
        } else {
            if (paid) {
                signAfterPay();
            } else {
                getView().showLoadingDialog("查询支付状态...");
                checkPayStatus();
            }
        }
    }

    @Override
    void handleIntent(Intent intent) {
        // The model data must be set here before checkMonthCardSupport runs, because every model
        // request reads its orderId.
        intoType = intent.getStringExtra("intoType");
        DalsaVioUiData data = GsonUtils.getObjectExtra(intent, "intoData", DalsaVioUiData.class);
        getModel().setDalsaVioData(data);
        getView().showCompanyInfo(data.waybill, CourierIcons.resolveImagePath(data.companyNameUrl));
        checkMonthCardSupport();
    }

    @Override
    void switchPayMode(int payMode) {
        // Repeat taps on the current tab do nothing. Switching to fee mode loads the pay info, and
        // loadPayInfo itself returns early once it has loaded.
        if (this.payMode == payMode) {
            return;
        }
        this.payMode = payMode;
        if (payMode == 1) {
            getView().showMonthCardMode();
        } else {
            loadPayInfo();
            getView().showFeeMode();
        }
    }


    @Override
    protected SignPayModel createModel() {
        return new SignPayModel();
    }

    @Override
    public void handleDialogConfirm(String action, Object value) {
        if ("关闭页面".equals(action)) {
            getView().closeActivity();
        } else if ("签回单提示".equals(action)) {
            // The 签回单提示 confirmation clears the sign-receipt flag on the stored item and signs
            // again.
            getModel().getDalsaVioData().isNeedSignReceipt = false;
            signAfterPay();
        }
    }
}
