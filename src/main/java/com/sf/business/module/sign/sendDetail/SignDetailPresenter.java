/*
 * Presenter for a detail screen that handles one order: it loads the order named in the launching
 * intent, turns the screen's action labels into dialogs, network calls and navigation, and then
 * refreshes or closes the page. All steps share the model's current record from getDalsaVioData(),
 * along with an express-man list and a take code that the model keeps once loaded. Many actions
 * take two steps: onActionClick opens a dialog tagged with an action string, and
 * handleDialogConfirm matches that tag to carry on. Signing runs confirmSign, then an optional
 * cabinet route check, then doSign, routeSign and submitSign, and it ends by closing the page.
 * jumpToActivity has to run first, because the other methods read the record and intoType that it
 * sets up.
 */
package com.sf.business.module.sign.sendDetail;

import android.content.Intent;
import android.text.TextUtils;

import com.sf.api.bean.ClerkBean;
import com.sf.api.bean.NetworkInfoBean;
import com.sf.api.bean.sendOrder.ExpressManInfo;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.business.module.sign.send.SendSignActivity;
import com.sf.business.module.takePictureSign.TakePictureSignActivity;
import com.sf.frame.base.BaseResult;
import com.sf.mylibrary.R;

import app.user.UserSession;
import app.ui.EventTracker;
import app.common.GsonUtils;
import app.common.StatusText;
import app.common.SystemUtils;
import app.common.ValidationUtils;
import app.dialog.ExceptionReason;
import app.net.ExecuteObserver;

import java.util.ArrayList;
import java.util.List;

public class SignDetailPresenter extends SendDetailPresenter {

    /**
     * 打开界面并关闭当前页
     */
    @Override
    protected void startSignActivity(Intent intent) {
        // The new screen opens first and this page then closes, so the launched screen takes the
        // detail page's place instead of sitting above it.
        getView().launchIntent(intent);// 跳转
        getView().closeActivity();
    }

    //解析intent数据
    @Override
    protected void jumpToActivity(Intent intent) {
        // submitSign reads intoType later to pick the sign source type, so it must be stored
        // before any action runs.
        intoType = intent.getStringExtra("intoType");
        // The intent must carry intoData, because data.orderId is read on the next line without a
        // null check.
        DalsaVioUiData data = GsonUtils.getObjectExtra(intent, "intoData", DalsaVioUiData.class);
        //查询详情
        queryOrder(data.orderId, obj -> {
            // isDirectSign comes from the intent payload, not from the queried order, so it is
            // copied onto the model's record before the detail is shown.
            getModel().getDalsaVioData().isDirectSign = data.isDirectSign;
            getView().showDetail((DalsaVioUiData) obj);
        });
    }

    /**
     * Handles a tap on one of the screen's action labels. Each case either acts at once or opens a
     * dialog whose tag string is later handled by handleDialogConfirm.
     */
    @Override
    void onActionClick(String action) {
        DalsaVioUiData data = getModel().getDalsaVioData();
        // If no record has loaded yet, every action is ignored. This lets the cases below read
        // fields without null checks.
        if (data == null) {
            return;
        }
        switch (action) {
            // When specialMonthCardTag is "1", a confirm dialog is shown first. It is tagged with
            // the collect-and-sign action and carries data, so handleDialogConfirm can resume the sign with
            // that object. Otherwise signing goes straight to the route check.
            case "\u7b7e\u6536":// "签收":
            case "\u6536\u6b3e/\u7b7e\u6536":// "收款/签收":
                // isPhotoSign is reset because an earlier photo-sign tap may have set it. The
                // special-parcel branch of handleDialogConfirm reads this flag to choose which
                // sign screen to open.
                data.isPhotoSign = false;
                if ("1".equals(data.specialMonthCardTag)) {
                    getView().showDialogWithButton("\u6e29\u99a8\u63d0\u793a",
                            "\u6b64\u4ef6\u9700\u8981\u7535\u8054\u5ba2\u6237\u8bf7\u60a8\u786e\u8ba4\u662f\u5426\u5df2\u7ecf\u8054\u7cfb\u5ba2\u6237",
                            "\u662f", R.color.auto_orange_F5AA00,
                            "\u5426", R.color.auto_orange_F5AA00, "\u6536\u6b3e/\u7b7e\u6536",
                            data, false, R.color.auto_btn_unable);
                } else {
                    confirmSign(data,true,1);
                }
                break;
            // Works like signing, but the record's isPhotoSign is cleared and type 2 is passed to
            // the cabinet route check instead of 1.
            case "\u6536\u6b3e/\u4e0a\u95e8\u6d3e\u4ef6":// "收款/上门派件":
                data.isPhotoSign = false;
                if ("1".equals(data.specialMonthCardTag)) {
                    getView().showDialogWithButton("\u6e29\u99a8\u63d0\u793a",
                            "\u6b64\u4ef6\u9700\u8981\u7535\u8054\u5ba2\u6237\u8bf7\u60a8\u786e\u8ba4\u662f\u5426\u5df2\u7ecf\u8054\u7cfb\u5ba2\u6237",
                            "\u662f",
                            R.color.auto_orange_F5AA00, "\u5426", R.color.auto_orange_F5AA00, action,
                            data, false, R.color.auto_btn_unable);
                } else {
                    confirmSign(data,true,2);
                }
                break;
            case "\u9000\u56de":// "退回":
                // A flagged record needs two confirmations. The first dialog is tagged with the
                // abnormal-return action, and handleDialogConfirm answers it by opening the same
                // return alert that unflagged records get straight away.
                if ("1".equals(data.specialMonthCardTag)) {
                    getView().showDialogWithButton("\u6e29\u99a8\u63d0\u793a",
                            "\u6b64\u4ef6\u9700\u8981\u7535\u8054\u5ba2\u6237\u8bf7\u60a8\u786e\u8ba4\u662f\u5426\u5df2\u7ecf\u8054\u7cfb\u5ba2\u6237",
                            "\u662f", R.color.auto_orange_F5AA00,
                            "\u5426", R.color.auto_orange_F5AA00, "\u5f02\u5e38\u9000\u56de",
                            data, false, R.color.auto_btn_unable);
                } else {
                    getView().showAlertDialog("\u6e29\u99a8\u63d0\u793a",
                            "\u786e\u8ba4\u8be5[" + getModel().getDalsaVioData().waybill
                            + "]\u8fd0\u5355\u662f\u5426\u5df2\u4ea4\u63a5\u7ed9\u5feb\u9012\uff1f",
                            "\u5df2\u9000\u56de", R.color.auto_sky_blue,
                            "\u6ca1\u6709", R.color.auto_gray_AAAAAA, "\u9000\u56de",
                            null, false);
                }
                break;
            // The dialog is tagged with the re-shelve action, and handleDialogConfirm acts on it.
            case "\u91cd\u65b0\u6d3e\u9001":// "重新派送":
                getView().showAlertDialog("\u6e29\u99a8\u63d0\u793a", "\u662f\u5426\u786e\u8ba4\u91cd\u65b0\u4e0a\u67b6\uff1f",
                       "\u91cd\u65b0\u4e0a\u67b6", R.color.auto_sky_blue,
                       "\u53d6\u6d88", R.color.auto_gray_AAAAAA, "\u91cd\u65b0\u4e0a\u67b6",
                       null, false);
                break;
            case "\u63fd\u6536":// "揽收":
                showExchangeDialog(data);
                break;
            // Sets the send type to door delivery (1) on the server. The customer self-pickup case
            // below uses 2.
            case "\u6d3e\u4ef6\u4e0a\u95e8":// "派件上门":
                setSendType(1);
                break;
            case "\u5ba2\u6237\u81ea\u53d6":// "客户自取":
                setSendType(2);
                break;
            case "\u79fb\u4ea4\u8ba2\u5355":// "移交订单":
                // ensureSignConfig runs before the dialog opens. Picking a clerk then reaches
                // onClerkSelected, which hands the order over and closes the page.
                ensureSignConfig(getModel().getDalsaVioData(), obj -> {
                    getView().showClerkDialog(getModel().getClerks(), getModel().getNetworkInfos());
                });
                break;
            case "\u62cd\u7167\u7b7e\u6536":// 拍照签收
                // Photo sign is the only sign path here that sets isPhotoSign to true, and it
                // never shows the contact-customer prompt for flagged records.
                data.isPhotoSign = true;
                confirmSign(data,true,1);
                break;
            case "\u7ed1\u5b9a\u5feb\u9012\u5458":// 绑定快递员
                // Opens the express-man picker. onExpressManSelected binds the chosen one to this
                // order.
                loadSignData();
                break;
            case "\u5f02\u5e38":// "异常":
                if ("1".equals(data.specialMonthCardTag)) {
                    getView().showDialogWithButton("\u6e29\u99a8\u63d0\u793a",
                            "\u6b64\u4ef6\u9700\u8981\u7535\u8054\u5ba2\u6237\u8bf7\u60a8\u786e\u8ba4\u662f\u5426\u5df2\u7ecf\u8054\u7cfb\u5ba2\u6237",
                            "\u662f",
                            R.color.auto_orange_F5AA00, "\u5426", R.color.auto_orange_F5AA00, action,
                            data, false, R.color.auto_btn_unable);
                } else {
                    // Without the special flag, the exception-reason list loads and the picker
                    // opens at once. onExceptionReasonSelected then uploads the chosen reason.
                    loadReceiptInfos(getModel().getDalsaVioData(), obj -> {
                        getView().showExceptionDialog((List) obj, getModel().getDalsaVioData());
                    });
                }
                break;
            case "\u53d1\u9001\u77ed\u4fe1":// "发送短信":
                // The send happens only after confirmation. handleDialogConfirm matches this
                // dialog's tag and uploads the record.
                getView().showConfirmDialog("\u6e29\u99a8\u63d0\u793a", "\u662f\u5426\u53d1\u9001\u77ed\u4fe1\uff1f",
                        "\u786e\u5b9a", R.color.auto_sky_blue,
                        "\u53d6\u6d88", R.color.auto_unable_text, "\u786e\u8ba4\u53d1\u9001\u77ed\u4fe1",
                        null);
                break;
            case "\u67e5\u770b\u5927\u56fe":// "查看大图":
                // showBigImage shows the take-code tip rather than an image.
                showBigImage(data.waybill);
                break;
            case "\u62e8\u6253\u7535\u8bdd":// "拨打电话":
                String phone = data.recipientPhone;
                // The number is checked with isPhoneOrTel before the dialer opens. A number that
                // fails the check only shows a message.
                if (ValidationUtils.isPhoneOrTel(phone)) {
                    SystemUtils.callPhone(getView().getContext(), phone);
                }else{
                    getView().showMessage("\u6536\u4ef6\u4eba\u53f7\u7801\u6709\u8bef\uff0c\u8bf7\u786e\u8ba4");
                }
                break;
            default:
                break;
        }
    }

    /**
     * The chosen reason is uploaded for the record passed in. On success the detail is redrawn
     * from the model's record so the new status appears.
     */
    @Override
    void onExceptionReasonSelected(ExceptionReason reason, DalsaVioUiData orderUiData) {
        uploadReceipt(reason, orderUiData, obj -> {
            //更新状态
            getView().showDetail(getModel().getDalsaVioData());
        });
    }

    @Override
    void onExpressManSelected(String tag, ExpressManInfo data, Object extra) {
        bindExpressMan(data);
    }

    /**
     * On failure the loading dialog closes and the server message is shown, and the model is left
     * as it was.
     */
    @Override
    void onPhoneModified(String phone) {
        getView().showLoadingDialog("\u4fee\u6539\u4e2d...");
        // The new phone is passed to the observer's constructor and read back in onSuccess through
        // getData(). So recipientPhone on the record changes only after the server accepts the
        // update.
        getModel().updateOrderPhone(phone, new ExecuteObserver<BaseResult<Object>>(phone) {
            @Override
            protected void onFailure(int errorCode, String errorMsg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResult<Object> data) throws Exception {
                getView().dismissLoadingDialog();
                getView().showMessage("\u4fee\u6539\u6210\u529f");
                getModel().getDalsaVioData().recipientPhone = getData();
                getView().setPhoneModifyState(true, false);
                EventTracker.trackEvent("OcrDecode", "ScanWaybill", "ModifyPhone");
            }
        });
    }

    /**
     * Only the screen's modify state changes on success. Failure shows the server message in a
     * wait dialog.
     */
    @Override
    void onTakeCodeModified(String takeCode) {
        getView().showLoadingDialog("\u4fee\u6539\u4e2d...");
        getModel().updateOrderTakeCode(takeCode, new ExecuteObserver<BaseResult<Object>>() {
            @Override
            protected void onFailure(int errorCode, String errorMsg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResult<Object> data) throws Exception {
                getView().dismissLoadingDialog();
                getView().showMessage("\u4fee\u6539\u6210\u529f");
                getView().setTakeCodeModifyState(true, false);
            }
        });
    }

    @Override
    void onSignImageClick(int position) {
        // Opens the record's sign images at the tapped index.
        getView().showBigImages(getModel().getDalsaVioData().signImgList, position);
    }

    @Override
    void onClerkSelected(int sendType, ClerkBean clerkBean, NetworkInfoBean localCorp) {
        // The order is handed over with the chosen send type, clerk and local network, and the
        // page closes once that succeeds.
        uploadDelivery(sendType, toOrderIds(getModel().getDalsaVioData()), localCorp, clerkBean, obj -> {
            getView().closeActivity();
        });
    }

    /**
     * 查询快递员
     */
    private void loadSignData() {
        // The list is fetched only once. A list the model already holds, even an empty one, opens
        // the dialog with no network call.
        if (getModel().getExpressMen() != null) {
            getView().showExpressManDialog(getModel().getExpressMen());
        } else {
            getView().showLoadingDialog("\u52a0\u8f7d\u6570\u636e...");
            getModel().loadExpressMen(new ExecuteObserver<Boolean>() {

                @Override
                protected void onFailure(int errorCode, String errorMsg) throws Exception {
                    getView().dismissLoadingDialog();
                    getView().showWaitDialog(errorMsg);
                }

                @Override
                protected void onSuccess(Boolean data) throws Exception {
                    getView().dismissLoadingDialog();
                    // onSuccess ignores its Boolean and reads the list back from the model.
                    getView().showExpressManDialog(getModel().getExpressMen());
                }
            });
        }
    }

    /**
     * 绑定快递员
     */
    private void bindExpressMan(ExpressManInfo expressMan) {
        getView().showLoadingDialog("\u4e0a\u4f20\u6570\u636e...");
        // Only the current order is bound, sent as a one-element id array to the batch submit.
        final String[] orderIds = new String[]{getModel().getDalsaVioData().orderId};
        getModel().submitBatch(orderIds, expressMan.expressManId, new ExecuteObserver<BaseResult<Object>>() {

            @Override
            protected void onFailure(int errorCode, String errorMsg) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(errorMsg);
            }

            @Override
            protected void onSuccess(BaseResult<Object> data) throws Exception {
                getView().dismissLoadingDialog();
                getView().showMessage("\u64cd\u4f5c\u6210\u529f");
                // The order is queried again after binding so the detail shows the newly bound
                // express man.
                queryOrder(getModel().getDalsaVioData().orderId, obj ->
                        getView().showDetail((DalsaVioUiData) obj)
                );
            }
        });
    }

    /**
     * routeSign runs first, and only its success callback submits the sign for the model's record.
     */
    private void doSign(DalsaVioUiData data, boolean isReceive) {
        routeSign(data, isReceive, obj -> {//签收成功进行提交逻辑
            submitSign(getModel().getDalsaVioData());
        });
    }

    /**
     * 校验路由后签收
     */
    private void confirmSign(DalsaVioUiData data, boolean isReceive,int type) {
        // Only outsourced estate users working on records where isSf() is true go through
        // checkCabinetRoute, and only they use type (1 for signing, 2 for door delivery). Everyone
        // else goes straight to doSign.
        if (UserSession.getInstance().isOutsourceEstateUser() && data.isSf()) {
            checkCabinetRoute(data, type,result -> {
                doSign(data,isReceive);
            });
        } else {
            doSign(data,isReceive);
        }
    }

    /**
     * 提交签收
     */
    private void submitSign(DalsaVioUiData data) {
        // The source type is 10 when the page was opened with intoType "3" and 5 otherwise. A null
        // intoType gives 5 because the comparison is made on the literal.
        int sourceType = "3".equals(intoType) ? 10 : 5;
        // Order ids come from the model's record, and the image and remark come from data. Every
        // caller in this class passes the model's record, so all of them come from one object.
        signBatch(toOrderIds(getModel().getDalsaVioData()),sourceType,data.signFileImg,data.remark,result->{
            getView().closeActivity();
        });
    }

    /**
     * The record's sendType and its display text from StatusText change only after updateOrderType
     * succeeds. The detail is then redrawn.
     */
    private void setSendType(int sendType) {
        updateOrderType(toOrderIds(getModel().getDalsaVioData()), sendType, obj -> {
            getModel().getDalsaVioData().sendType = sendType;
            DalsaVioUiData data = getModel().getDalsaVioData();
            data.sendTypeDescribe = StatusText.getStatusText(sendType);
            data.sendType = sendType;
            getView().showDetail(getModel().getDalsaVioData());
        });

    }

    private void showBigImage(String waybill) {
        // A take code already held by the model is shown at once, with no network call.
        if (!TextUtils.isEmpty(getModel().getTakeCode())) {
            getView().showTip(getModel().getTakeCode());
        } else {
            getView().showLoadingDialog("\u83b7\u53d6\u56fe\u7247\u4e2d...");
            getModel().loadTakeCode(waybill, new ExecuteObserver<String>() {
                @Override
                protected void onFailure(int errorCode, String errorMsg) throws Exception {
                    getView().dismissLoadingDialog();
                    getView().showWaitDialog(errorMsg);
                }

                @Override
                protected void onSuccess(String data) throws Exception {
                    getView().dismissLoadingDialog();
                    // The tip reads the take code from the model, not from the callback's
                    // argument.
                    getView().showTip(getModel().getTakeCode());
                }
            });
        }
    }
    /**
     * Only one dialog tag is recognised here. It submits the sign directly and skips routeSign and
     * the cabinet check. Any other tag does nothing.
     */
    @Override
    public void handleDialogAction(String action, Object object) {
        if ("\u6536\u6b3e\u63d0\u793a".equals(action)) {
            submitSign(getModel().getDalsaVioData());
        }
    }

    /**
     * Carries on an action after its dialog is confirmed. The branch is chosen by the tag string
     * that onActionClick or another dialog attached.
     */
    @Override
    public void handleDialogConfirm(String action, Object object) {
        if ("\u9000\u56de".equals(action)) {//退回
            // The return is uploaded and the page closes once the upload succeeds.
            uploadSignData(getModel().getDalsaVioData(), obj -> getView().closeActivity());
        } else if ("\u91cd\u65b0\u4e0a\u67b6".equals(action)) {//重新上架
            // Confirming re-shelving runs confirmation again on the current record and redraws the
            // detail when it finishes.
            confirmSign(getModel().getDalsaVioData(), obj -> getView().showDetail(getModel().getDalsaVioData()));
        } else if ("\u63fd\u6536".equals(action)) {//揽收
            // Confirming collection uploads it for the current record and closes the page.
            uploadWphCollect(getModel().getDalsaVioData(), obj -> getView().closeActivity());
        } else if ("\u7b7e\u6536".equals(action)) {//签收
               routeSign(getModel().getDalsaVioData(),true,obj->submitSign(getModel().getDalsaVioData()));
        } else if ("\u7b7e\u56de\u5355\u63d0\u793a".equals(action)) {//签回单
            // isNeedSignReceipt is cleared on the record before routing, and routeSign then runs
            // with isReceive false.
            getModel().getDalsaVioData().isNeedSignReceipt = false;
            routeSign(getModel().getDalsaVioData(),false,obj->submitSign(getModel().getDalsaVioData()));
        } else if ("\u786e\u8ba4\u53d1\u9001\u77ed\u4fe1".equals(action)) {
            // uploadSignOrders takes a list, so the single record is wrapped in a one-element
            // list.
            List<DalsaVioUiData> orders = new ArrayList<>(1);
            orders.add(getModel().getDalsaVioData());
            uploadSignOrders(orders, false, obj -> {
                DalsaVioUiData uiData = getModel().getDalsaVioData();
                // smsNoticeStatus is set to 1 locally once the upload succeeds, so the SMS button
                // updates without querying the order again.
                uiData.smsNoticeStatus = 1;
                getView().updateSmsButton(uiData);
            });
        } else if ("\u672a\u5f00\u542f\u6536\u6b3e\u63d0\u793a".equals(action)) {//未开启收款
            routeSign(getModel().getDalsaVioData(),false,obj->submitSign(getModel().getDalsaVioData()));
        } else if ("\u7279\u5b89\u4ef6".equals(action)) {//特安件
            Intent intent = new Intent();
            // object is the record attached to the dialog, and its isPhotoSign flag picks the
            // screen. The photo screen receives the whole record, while the other sign screen
            // receives only orderId.
            DalsaVioUiData uiData = (DalsaVioUiData) object;
            if (uiData.isPhotoSign) {
                intent.setClass(getView().getContext(), TakePictureSignActivity.class);
                intent.putExtra("intoData", uiData);
            } else {
                intent.putExtra("intoData", uiData.orderId);
                intent.setClass(getView().getContext(), SendSignActivity.class);
            }
            // The sign screen opens directly, not through startSignActivity, so this detail page
            // stays open behind it.
            getView().launchIntent(intent);
        } else if ("\u7b7e\u6536".equals(action) || "\u6536\u6b3e/\u7b7e\u6536".equals(action)) {
            // The record comes from the dialog's object, which onActionClick attached when the
            // collect-and-sign prompt opened, and signing resumes with type 1.
            confirmSign((DalsaVioUiData) object, true, 1);
        } else if ("\u5f02\u5e38".equals(action)) {
            loadReceiptInfos(getModel().getDalsaVioData(), obj -> {
                getView().showExceptionDialog((List) obj, getModel().getDalsaVioData());
            });
        } else if ("\u6536\u6b3e/\u4e0a\u95e8\u6d3e\u4ef6".equals(action)) {
            // Door-delivery collection resumes from the dialog's record with type 2.
            confirmSign((DalsaVioUiData) object, true, 2);
        } else if ("\u5f02\u5e38\u9000\u56de".equals(action)) {// "异常退回":
            // Second step of the flagged-return path: this alert is tagged with the return action,
            // and confirming it uploads the return.
            getView().showAlertDialog("\u6e29\u99a8\u63d0\u793a",
                    "\u786e\u8ba4\u8be5[" + getModel().getDalsaVioData().waybill
                    + "]\u8fd0\u5355\u662f\u5426\u5df2\u4ea4\u63a5\u7ed9\u5feb\u9012\uff1f",
                    "\u5df2\u9000\u56de", R.color.auto_sky_blue,
                    "\u6ca1\u6709", R.color.auto_gray_AAAAAA, "\u9000\u56de",
                    null, false);
        }

    }

    /**
     * Creates the SendDetailModel whose record and loaded lists all the methods above read and
     * update.
     */
    @Override
    protected SendDetailModel createModel() {
        return new SendDetailModel();
    }
}
