/*
 * Drives the sign, handover and label-print steps of the delivery screens. Most network methods
 * follow one pattern: show a loading dialog, call one model operation with an ExecuteObserver,
 * dismiss the dialog, then either show the error in a wait dialog or hand the result to a
 * SignCallback. For sign routing, routeSign chooses among prepareSign (a waybill query first),
 * validateSign (a pay-status query) and routeToSignPage. In routeToSignPage, flags on
 * DalsaVioUiData pick a sign page, an alert, or a direct callback with order ids. Several
 * observers are built with a payload that onSuccess reads back through getData(). Subclasses
 * supply intoType and the startSignActivity hook that actually opens pages.
 */
package app.dalsavio;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.sf.api.bean.ClerkBean;
import com.sf.api.bean.GetLabelPrint;
import com.sf.api.bean.NetworkInfoBean;
import com.sf.api.bean.QuerySendOrder;
import com.sf.api.bean.sendOrder.CheckCabinetRouteBean;
import com.sf.api.bean.sendOrder.WphOrderCollectBean;
import com.sf.api.bean.userSystem.InsteadInfoBean;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.business.module.data.UploadImageData;
import com.sf.business.module.sign.pay.SignPayActivity;
import com.sf.business.module.sign.secretKeyAuth.SecretKeyAuthActivity;
import com.sf.business.module.sign.send.SendSignActivity;
import com.sf.business.module.takePictureSign.TakePictureSignActivity;
import com.sf.frame.base.BaseResult;
import com.sf.frame.base.BasePresenter;
import com.sf.frame.base.BaseView;
import com.sf.mylibrary.R;
import com.sf.uniapp.GoToUniPageUtils;

import app.upload.BatchUploader;
import app.upload.UploadCallback;
import app.dialog.ExceptionReason;
import app.common.GsonUtils;
import app.common.ValidationUtils;
import app.common.SystemUtils;
import app.common.ViewUtils;
import app.net.ExecuteObserver;
import app.common2.CollectionUtils;
import app.common2.KeyValue;
import app.common2.RxBus;

import java.util.List;

/**
 * Generic over the view and a model M that extends DalsaVioPresenter; every getModel() call below
 * is an operation on that model.
 */
public abstract class DalsaVioPresenter2<V extends BaseView, M extends DalsaVioPresenter> extends BasePresenter<V, M> {

    // 验证提示流程
    private void validateSign(DalsaVioUiData data, SignCallback callback) {
        // Queries the order's pay status, and the Boolean result becomes routeToSignPage's
        // isReviewPayStatus, so the two pay-status branches there are reachable only through this
        // method.
        getView().showLoadingDialog("校验中...");
        getModel().queryPayStatus(data, new ExecuteObserver<Boolean>(data) {
            @Override
            protected void onFailure(int code, String msg) {
                getView().dismissLoadingDialog();
                getView().showWaitDialog((msg));
            }

            @Override
            protected void onSuccess(Boolean b) {
                getView().dismissLoadingDialog();
                // The data handed on is read back from the observer and cast to DalsaVioUiData.
                // The observer must therefore be built with a DalsaVioUiData.
                routeToSignPage(b, (DalsaVioUiData) getData(), callback);
            }
        });
    }

    /**
     * Sent as the "intoType" extra to SecretKeyAuthActivity, SignPayActivity and SendSignActivity;
     * it stays null unless a subclass assigns it.
     */
    protected String intoType;

    /**
     * Checks the flags in a fixed order and acts on the first match. For example, an order needing
     * key validation always goes to SecretKeyAuthActivity, even if it also has pay status 1 or
     * needs a signed receipt. Alert branches end by showing a dialog tagged with an event name and
     * carrying the data. Only an order with isDirectSign set and none of the earlier flags reaches
     * the callback, with a one-element order id array.
     */
    private void routeToSignPage(boolean isReviewPayStatus, DalsaVioUiData data, SignCallback callback) {
        Intent intent = new Intent();
        if (data.isEnableValidation()) {
            intent.setClass(getView().getContext(), SecretKeyAuthActivity.class);
            intent.putExtra("intoData", GsonUtils.toJson(data));
            intent.putExtra("intoType", intoType);
            startSignActivity(intent);
        } else if (isReviewPayStatus && data.payStatus == 3) {
            getView().showAlertDialog("温馨提示", "此订单有收款项,请注意收款！", null, -1, "确定", R.color.auto_black, "未开启收款提示", data, false);
        } else if (isReviewPayStatus && data.payStatus == 1) {
            intent.putExtra("intoType", intoType);
            intent.putExtra("intoData", GsonUtils.toJson(data));
            intent.setClass(getView().getContext(), SignPayActivity.class);
            startSignActivity(intent);
        } else if (data.isNeedSignReceipt()) {  // 需要签收签回单
            getView().showAlertDialog("温馨提示", "该单是签回单，请注意查收!", "签收", R.color.auto_sky_blue, "取消", R.color.auto_gray_AAAAAA, "签回单提示", data, false);
        } else if (data.isTaExpress()) {
            getView().showAlertDialog("温馨提示", "高价值快件，请仔细核对收件人信息！", null, -1, "确定", R.color.auto_black, "特安件", data, false);
        } else if (data.isPhotoSign) {  //  拍照签收
            intent.setClass(getView().getContext(), TakePictureSignActivity.class);
            // Here the whole data object is the extra, unlike the JSON string in the validation
            // and pay branches and the bare orderId sent to SendSignActivity.
            intent.putExtra("intoData", data);
            startSignActivity(intent);
        } else if (!data.isDirectSign) {    // 执行正常签收
            intent.putExtra("intoType", intoType);
            intent.putExtra("intoData", data.orderId);
            intent.setClass(getView().getContext(), SendSignActivity.class);
            startSignActivity(intent);
        } else {
            callback.accept(toOrderIds(data));
        }
    }

    // 打印标签
    private void printLabel(String model, String modelId, String programData) {
        // Private; called only from fetchAndPrintLabel, after that method has checked that model
        // and modelId are non-empty.
        getView().showLoadingDialog("打印标签...");
        // The printer model argument is always empty.
        getModel().printLabel(model, modelId, "", programData, new ExecuteObserver<Boolean>() {
            @Override
            protected void onFailure(int code, String msg) {
                getView().dismissLoadingDialog();
                getView().showWaitDialog((msg));
            }

            @Override
            protected void onSuccess(Boolean aBoolean) {
                getView().dismissLoadingDialog();
                getView().showMessage("打印成功");
            }
        });
    }
    private void prepareSign(DalsaVioUiData data, SignCallback callback) {
        // After the waybill query succeeds, validation continues with the caller's data object, so
        // the pay-status check and any page opened use that same object.
        getModel().queryWaybill(data, new ExecuteObserver<DalsaVioUiData>() {
            @Override
            protected void onFailure(int code, String msg) {
                getView().dismissLoadingDialog();
                getView().showWaitDialog((msg));
            }

            @Override
            protected void onSuccess(DalsaVioUiData dalsaVioUiData) {
                getView().dismissLoadingDialog();
                validateSign(data, callback);
            }
        });
    }

    /**
     * 检查特殊件，存在时提示单独签收，否则回调全部订单号
     */
    protected void checkSpecialItems(List<DalsaVioUiData> signDataList, SignCallback callback) {
        // Writes one line per special order; only orders whose isSf() is true are inspected, and
        // each gets just the first matching label in the chain. If any line was written the
        // callback is not called. For example, three orders where the second is a 特安件 yield
        // "以下运单\n<waybill> [特安件]\n" plus the warning and no callback. Three plain orders instead
        // pass a three-element id array.
        StringBuilder sb = new StringBuilder();
        for (DalsaVioUiData model : signDataList) {
            if (!model.isSf()) {
                continue;
            }
            if (model.isWanted()) {
                sb.append(model.waybill).append(" [极效前置件]").append("\n");
            } else if (model.isEnableValidation()) {
                sb.append(model.waybill).append(" [密钥认证件]").append("\n");
            } else if (model.isTaExpress()) {
                sb.append(model.waybill).append(" [特安件]").append("\n");
            } else if (model.isNeedPay()) {
                sb.append(model.waybill).append(" [到付/代收]").append("\n");
            } else if (model.isNeedSignReceipt()) {
                sb.append(model.waybill).append(" [签回单]").append("\n");
            } else if ("1".equals(model.specialMonthCardTag)) {
                sb.append(model.waybill).append("\n");
            }
        }

        if (sb.length() > 0) {
            String msg = "以下运单\n" + sb.toString() + ViewUtils.colorText("存在特殊件，请单独签收", R.color.auto_warning_text);
            getView().showWaitDialog(msg);
        } else {
            callback.accept(toOrderIdArray(signDataList));
        }
    }

    protected void routeSign(DalsaVioUiData data, boolean isFilter, SignCallback callback) {
        // Non-SF orders skip every check unless they are photo-sign; photo-sign non-SF orders
        // continue into the routing below.
        if (!data.isSf() && !data.isPhotoSign) {
            callback.accept(toOrderIds(data));
            return;
        }
        // Wanted orders take the extra waybill query before the pay-status validation.
        if (data.isWanted()) {
            prepareSign(data, callback);
            return;
        }
        // isFilter decides whether the pay status is queried; without it routeToSignPage gets
        // isReviewPayStatus false and never takes the pay branches.
        if (isFilter) {
            validateSign(data, callback);
            return;
        }
        routeToSignPage(false, data, callback);
    }


    protected void updateOrderType(String[] orderIds, int orderType, SignCallback callback) {
        getView().showLoadingDialog("上传中...");
        // The observer carries orderType as its payload, while the callback receives the server's
        // BaseResult rather than the ids.
        getModel().batchUpdate(orderIds, orderType,
                new ExecuteObserver<BaseResult<Object>>(orderType) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().dismissLoadingDialog();
                        getView().showWaitDialog((msg));
                    }

                    @Override
                    protected void onSuccess(BaseResult<Object> data) {
                        getView().dismissLoadingDialog();
                        getView().showMessage("操作成功");
                        callback.accept(data);
                    }
                });
    }


    protected void uploadSendOrder(List<DalsaVioUiData> signDataList, QuerySendOrder sendOrder, boolean isAllPiece, SignCallback callback) {
        String[] orderIds = null;
        // orderIds stays null when isAllPiece is true or the list is null or empty, so the model
        // gets null for the all-pieces case; two rows with isAllPiece false send a two-element
        // array in list order.
        if (!isAllPiece && !CollectionUtils.isEmpty(signDataList)) {
            orderIds = new String[signDataList.size()];
            for (int i = 0; i < signDataList.size(); i++) {
                orderIds[i] = signDataList.get(i).orderId;
            }
        }
        getView().showLoadingDialog("上传数据...");
        getModel().submitOrderOperation(sendOrder, orderIds, isAllPiece,
                new ExecuteObserver<BaseResult<Object>>(signDataList) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().dismissLoadingDialog();
                        getView().showWaitDialog(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResult<Object> data) {
                        getView().dismissLoadingDialog();
                        getView().showMessage("发送成功");
                        callback.accept(data);
                    }
                });
    }

    protected void checkCabinetRoute(DalsaVioUiData signData, int signType, SignCallback callback) {
        // No loading dialog is shown for this query, and a failure only shows the message.
        getModel().queryCabinetRoute(signData.waybill, signType, new ExecuteObserver<BaseResult<CheckCabinetRouteBean>>() {
            @Override
            protected void onFailure(int i, String s) throws Exception {
                getView().showWaitDialog(s);
            }

            @Override
            protected void onSuccess(BaseResult<CheckCabinetRouteBean> checkCabinetRouteBeanBaseResult) throws Exception {
                // checkResult 2 blocks with the server's checkMsg, and any other value passes the
                // original signData to the callback; when data is null, neither a dialog nor the
                // callback follows.
                if (checkCabinetRouteBeanBaseResult.data != null) {
                    if (checkCabinetRouteBeanBaseResult.data.checkResult == 2) {
                        getView().showWaitDialog(checkCabinetRouteBeanBaseResult.data.checkMsg);
                    } else {
                        callback.accept(signData);
                    }
                }
            }
        });
    }

    protected void batchUpload(List<DalsaVioUiData> datas, SignCallback callback) {
        getView().showLoadingDialog("上传数据中\n当前进度0%");
        // Progress is shown in the dialog text, while the StringBuffer below collects the distinct
        // non-empty className texts seen during progress, one per line.
        BatchUploader uploader = new BatchUploader(datas, 20);
        uploader.start(1);
        StringBuffer stringBuffer = new StringBuffer();
        uploader.setCallback(new UploadCallback() {
            @Override
            public void onError(int errorCode, Object data) {
                // Error 700 shows a dialog with a 去设置 button and does not call the callback. Other
                // errors call it only when data has non-empty text. A null or empty data leaves
                // the loading dialog open and the callback uncalled.
                if (errorCode == 700) {
                    // 丰网强制发送短信提示
                    getView().dismissLoadingDialog();
                    getView().showAlertDialog("温馨提示", data.toString(), "去设置", R.color.auto_sky_blue, "取消", R.color.auto_unable_text, "丰网强制发送短信", null, false);
                } else if (data != null && !TextUtils.isEmpty(data.toString())) {
                    getView().dismissLoadingDialog();
                    getView().showWaitDialog(data.toString());
                    callback.accept(data);
                }
            }

            @Override
            public void onProgress(Object className, int progress) {
                getView().showLoadingDialog("上传数据中\n当前进度" + progress + "%");
                // contains() tests the whole buffer text, so a name that is a substring of one
                // already recorded is also skipped; after "AB\n", a later "A" is not added.
                if (className != null && !TextUtils.isEmpty(className.toString()) && !stringBuffer.toString().contains(className.toString())) {
                    stringBuffer.append(className.toString()).append("\n");
                }
                // At 100% the callback gets the last className before the summary appears: the
                // collected names in a wait dialog if any were recorded, otherwise the 交接成功
                // message.
                if (progress == 100) {
                    getView().dismissLoadingDialog();
                    callback.accept(className);
                    if (!TextUtils.isEmpty(stringBuffer)) {
                        getView().showWaitDialog(stringBuffer.toString());
                    } else {
                        getView().showMessage("交接成功");
                    }
                }
            }
        });
    }

    protected void uploadSignData(DalsaVioUiData item, SignCallback callback) {
        getView().showLoadingDialog("上传数据...");
        // The item is the observer's payload, and the callback receives the server's BaseResult.
        getModel().cancelOrder(item, new ExecuteObserver<BaseResult<Object>>(item) {
            @Override
            protected void onFailure(int code, String msg) {
                getView().dismissLoadingDialog();
                getView().showWaitDialog((msg));
            }

            @Override
            protected void onSuccess(BaseResult<Object> data) {
                getView().dismissLoadingDialog();
                getView().showMessage("操作成功");
                callback.accept(data);
            }
        });
    }

    protected void fetchAndPrintLabel(String waybillNo) {//查询并打印标签
        // Failures here use showMessage rather than a wait dialog. Printing needs both model and
        // modelId non-empty, and programData is passed even when empty. Otherwise the user is
        // asked to set the label print type.
        getView().showLoadingDialog("获取打印指令...");
        getModel().queryLabelPrint(waybillNo,
                new ExecuteObserver<BaseResult<GetLabelPrint>>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().dismissLoadingDialog();
                        getView().showMessage(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResult<GetLabelPrint> data) {
                        getView().dismissLoadingDialog();
                        if (data.data != null && !TextUtils.isEmpty(data.data.model)
                                && !TextUtils.isEmpty(data.data.modelId)) {
                            printLabel(data.data.model, data.data.modelId,
                                    data.data.programData);
                        } else {
                            getView().showMessage("请先设置标签打印类型");
                        }

                    }
                });
    }

    @Override
    public void handleDialogAction(String event, Object object) {
        // Base handling runs first; for the virtual-number event the object must be a
        // DalsaVioUiData or the cast throws ClassCastException, and callReceiver is given a null
        // callback.
        super.handleDialogAction(event, object);
        if ("虚拟号码拨打电话".equals(event)) {
            callReceiver((DalsaVioUiData) object, null);
        }
    }

    @Override
    public void handleDialogConfirm(String event, Object object) {
        super.handleDialogConfirm(event, object);
        // On confirm of the same event, the virtualPhone already on the data is dialled without a
        // server query.
        if ("虚拟号码拨打电话".equals(event)) {
            DalsaVioUiData data = (DalsaVioUiData) object;
            SystemUtils.callPhone(getView().getContext(), data.virtualPhone);
        }
    }

    protected void loadReceiptInfos(DalsaVioUiData data, SignCallback callback) {
        getView().showLoadingDialog("获取数据...");
        // The callback receives the exception reason list exactly as loaded.
        getModel().loadExceptionReasons(data, new ExecuteObserver<List<ExceptionReason>>(data) {
            @Override
            protected void onFailure(int code, String msg) {
                getView().dismissLoadingDialog();
                getView().showWaitDialog((msg));
            }

            @Override
            protected void onSuccess(List<ExceptionReason> exceptionReasons) {
                getView().dismissLoadingDialog();
                callback.accept(exceptionReasons);
            }
        });
    }

    protected void ensureSignConfig(DalsaVioUiData param, SignCallback callback) {
        // Caches are loaded only when clerks or network infos are missing. The callback argument
        // differs by path: after a load it is the Boolean result, and with cached data it is param
        // itself, so callers must accept either.
        if (getModel().getClerks() == null ||
                getModel().getNetworkInfos() == null) {
            getView().showLoadingDialog("获取数据...");
            getModel().loadCaches(new ExecuteObserver<Boolean>(param) {
                @Override
                protected void onFailure(int code, String msg) {
                    getView().dismissLoadingDialog();
                    getView().showWaitDialog((msg));
                }

                @Override
                protected void onSuccess(Boolean aBoolean) {
                    getView().dismissLoadingDialog();
                    callback.accept(aBoolean);
                }
            });
            // Returning here keeps the callback from also running at once, before the load has
            // finished.
            return;
        }
        callback.accept(param);
    }

    protected void ensureSendConfig(QuerySendOrder sendOrder, SignCallback callback) {
        // If any of the three caches is missing, all caches are loaded; both paths hand sendOrder
        // to the callback.
        if (getModel().getExpressCompanies() == null ||
                getModel().getNetworkInfos() == null ||
                getModel().getClerks() == null) {
            // 缓存数据
            getView().showLoadingDialog("获取数据...");
            getModel().loadAllCaches(new ExecuteObserver<Boolean>() {
                @Override
                protected void onFailure(int code, String msg) {
                    getView().dismissLoadingDialog();
                    getView().showWaitDialog(msg);
                }

                @Override
                protected void onSuccess(Boolean aBoolean) {
                    getView().dismissLoadingDialog();
                    callback.accept(sendOrder);
                }
            });
            return;
        }
        callback.accept(sendOrder);
    }


    protected void uploadSignOrders(List<DalsaVioUiData> dalsaVioDatas, boolean signAll, SignCallback callback) {
        // Same id rule as uploadSendOrder: the ids are null when signAll is set or the list is
        // empty, otherwise one id per row in order.
        String[] orderIds = null;
        if (!signAll && !CollectionUtils.isEmpty(dalsaVioDatas)) {
            orderIds = new String[dalsaVioDatas.size()];
            for (int i = 0; i < dalsaVioDatas.size(); i++) {
                orderIds[i] = dalsaVioDatas.get(i).orderId;
            }
        }

        getView().showLoadingDialog("上传数据...");
        getModel().batchSign(orderIds, signAll,
                new ExecuteObserver<BaseResult<Object>>(dalsaVioDatas) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().dismissLoadingDialog();
                        getView().showWaitDialog(msg);
                    }

                    @Override
                    protected void onSuccess(BaseResult<Object> data) {
                        getView().dismissLoadingDialog();
                        getView().showMessage("发送成功");
                        callback.accept(data);
                    }
                });
    }

    protected void uploadDelivery(int deliveryType, String[] orderIds, NetworkInfoBean mCurrNetwork, ClerkBean clerkBean, SignCallback callback) {
        getView().showLoadingDialog("上传数据...");
        // The callback receives the server's BaseResult after the 已交接 message.
        getModel().transferOrders(deliveryType, orderIds, mCurrNetwork, clerkBean,
                new ExecuteObserver<BaseResult<Object>>() {
                 @Override
                 protected void onFailure(int i, String s) {
                     getView().dismissLoadingDialog();
                     getView().showWaitDialog((s));
                 }

                 @Override
                 protected void onSuccess(BaseResult<Object> tBaseResult) {
                     getView().dismissLoadingDialog();
                     getView().showMessage("已交接");
                     callback.accept(tBaseResult);
                 }
             });
    }

    protected void confirmSign(DalsaVioUiData data, SignCallback callback) {
        getView().showLoadingDialog("上传数据...");
        // No success message is shown here; the callback gets the Boolean result directly.
        getModel().restoreOrderStatus(data, new ExecuteObserver<Boolean>() {
            @Override
            protected void onFailure(int code, String msg) {
                getView().dismissLoadingDialog();
                getView().showWaitDialog((msg));
            }

            @Override
            protected void onSuccess(Boolean b) {
                getView().dismissLoadingDialog();
                callback.accept(b);
            }
        });
    }

    protected void uploadReceipt(ExceptionReason reason, DalsaVioUiData data, SignCallback callback) {
        getView().showLoadingDialog("上传数据...");
        // date stays "" unless the reason needs a date, so a selectedDate on a dateless reason is
        // never sent.
        String date = "";
        if (reason.needsDateSelect) {  // 是否需要选择日期
            date = reason.selectedDate;
        }
        getModel().markException(data, reason.text, reason.reasonCode, date,
                new ExecuteObserver<Boolean>(data) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().dismissLoadingDialog();
                        getView().showWaitDialog((msg));
                    }

                    @Override
                    protected void onSuccess(Boolean b) {
                        getView().dismissLoadingDialog();
                        getView().showMessage("操作成功");
                        callback.accept(b);
                    }
                });
    }

    protected void uploadWphCollect(DalsaVioUiData data, SignCallback callback) {
        getView().showLoadingDialog("上传数据...");
        getModel().queryWphOrderCollect(data, new ExecuteObserver<WphOrderCollectBean>(data) {
            @Override
            protected void onFailure(int code, String msg) {
                getView().dismissLoadingDialog();
                getView().showWaitDialog((msg));
            }

            @Override
            protected void onSuccess(WphOrderCollectBean bean) {
                getView().dismissLoadingDialog();
                // Sends the mini-program a JSON event holding dispatchOrderId from the observer
                // payload and collectOrderId from the response; the activity closes only when
                // sending returns true.
                if (GoToUniPageUtils.sendUniMPEvent("goCollectSuccessPage", String.format("{\"dispatchOrderId\":\"%s\",\"collectOrderId\":\"%s\",\"isWphCollect\":true}", ((DalsaVioUiData) getData()).orderId, bean.incomeOrderId))) {
                    getView().closeActivity();
                }
            }
        });
    }

    protected void queryOrder(String code, SignCallback callback) {
        getView().showLoadingDialog("查询数据...");
        getModel().queryOrderDetail(code, new ExecuteObserver<DalsaVioUiData>() {
            @Override
            protected void onFailure(int i, String s) throws Exception {
                getView().dismissLoadingDialog();
                getView().showWaitDialog(s);
            }

            @Override
            protected void onSuccess(DalsaVioUiData dalsaVioUiData) throws Exception {
                getView().dismissLoadingDialog();
                // The model holds the queried order before the callback runs.
                getModel().setDalsaVioData(dalsaVioUiData);
                callback.accept(dalsaVioUiData);
            }
        });
    }

    protected void callReceiver(DalsaVioUiData data, SignCallback callback) {
        getView().showLoadingDialog("获取数据...");
        getModel().queryOrderCode(data,
                new ExecuteObserver<BaseResult<String>>(data) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showWaitDialog(msg);
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    protected void onSuccess(BaseResult<String> result) {
                        getView().dismissLoadingDialog();
                        // Only a number passing isPhoneOrTel is dialled; otherwise a message shows
                        // and the callback is skipped. callback may be null, as it is from
                        // handleDialogAction.
                        if (ValidationUtils.isPhoneOrTel(result.data)) {
                            SystemUtils.callPhone(getView().getContext(), result.data);
                            if (callback != null) callback.accept(result);
                        } else {
                            getView().showMessage("收件人号码有误，请确认");
                        }
                    }
                });
    }

    protected void showExchangeDialog(DalsaVioUiData data) {
        // Only shows the dialog; the data travels with the 揽收 event tag.
        getView().showAlertDialog("温馨提示", "该快件为退换一体服务，需要先收回旧货，才能签收新货。", "去收件", R.color.auto_sky_blue, "取消", R.color.auto_gray_AAAAAA, "揽收", data, false);
    }

    protected void showReviewQrCode(String[] orderId, SignCallback callback) {
        getView().showLoadingDialog("加载中...");
        // On failure the callback receives false; on success the bitmap is shown in a picture
        // dialog and the callback is not called.
        getModel().generateGradeBitmap(orderId, new ExecuteObserver<Bitmap>() {
            @Override
            protected void onFailure(int i, String s) throws Exception {
                getView().dismissLoadingDialog();
                callback.accept(false);
            }

            @Override
            protected void onSuccess(Bitmap bitmap) throws Exception {
                getView().dismissLoadingDialog();
                getView().showPictureDialog("微信扫描评价", "您的评价\n是我们前进的动力", bitmap, "评价");
            }
        });
    }

    protected String[] toOrderIds(DalsaVioUiData data) {
        // Wraps a single order id as a one-element array for callbacks that expect id arrays.
        return new String[]{data.orderId};
    }

    protected String[] toOrderIdArray(List<DalsaVioUiData> signDataList) {
        // An empty list gives an empty array, and a null list throws NullPointerException at
        // size().
        String[] orderIds = new String[signDataList.size()];
        for (int j = 0; j < orderIds.length; j++) {
            orderIds[j] = signDataList.get(j).orderId;
        }
        return orderIds;
    }

    protected void uploadSignInfo(String[] orderIds, InsteadInfoBean infoBean, InsteadInfoBean info, List<UploadImageData> images, String msg, SignCallback callback) {
        getView().showLoadingDialog("上传数据...");
        // The sign type is fixed at 6 here. Because the observer payload is orderIds, the
        // signInSuccess event posted on RxBus carries that id array through getData().
        getModel().submitInsteadWithImages(orderIds, 6, infoBean, info, images, msg,
                new ExecuteObserver<Boolean>(orderIds) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().dismissLoadingDialog();
                        getView().showWaitDialog((msg));
                    }

                    @Override
                    protected void onSuccess(Boolean result) {
                        getView().dismissLoadingDialog();
                        getView().showMessage("签收成功");
                        getView().trackEvent("签收成功");
                        RxBus.getInstance().post(new KeyValue("signInSuccess", getData()));
                        callback.accept(result);
                    }
                });
    }

    protected void signBatch(String[] orderIds, int signType, String filePath, String remark, SignCallback callback) {
        getView().showLoadingDialog("上传数据...");
        // The callback receives the server's BaseResult after the success message and tracking
        // event.
        getModel().submitSignWithFile(orderIds, signType, filePath, remark, new ExecuteObserver<BaseResult<Object>>(orderIds) {
            @Override
            protected void onFailure(int code, String msg) {
                getView().dismissLoadingDialog();
                getView().showWaitDialog((msg));
            }

            @Override
            protected void onSuccess(BaseResult<Object> result) {
                getView().dismissLoadingDialog();
                getView().showMessage("签收成功");
                getView().trackEvent("签收成功");
                // As in uploadSignInfo, the posted payload is the orderIds array.
                RxBus.getInstance().post(new KeyValue("signInSuccess", getData()));
                callback.accept(result);
            }
        });
    }

    protected void signWithImages(String[] orderIds, int signType, List<UploadImageData> images, String msg, SignCallback callback) {
        getView().showLoadingDialog("上传数据...");
        getModel().submitSignImages(orderIds, signType, images, msg, new ExecuteObserver<Boolean>(orderIds) {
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
                // Again the event payload is the orderIds array given to the observer.
                RxBus.getInstance().post(new KeyValue("signInSuccess", getData()));
                callback.accept(aBoolean);
            }
        });
    }

    /**
     * Does nothing here, yet every routing branch that builds an Intent calls it, so a subclass
     * must override it for any sign page to open.
     */
    protected void startSignActivity(Intent intent) {
    }
}
