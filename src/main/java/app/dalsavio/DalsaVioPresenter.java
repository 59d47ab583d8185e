/*
 * Loads and submits send-order data for one scanned order and hands every request to the inherited
 * execute together with the caller's observer. Most methods map the server's BaseResult, turn any
 * code other than 200 into an ExecuteException, and emit either a plain value or the
 * DalsaVioUiData they were given, which some of them update on success. Express company, network
 * and clerk lists are cached in fields, filled lazily one request after another by loadCaches or
 * loadAllCaches, and read back through the getters. The sign flows run uploadImages first and pass
 * the comma-joined image paths to the commit call.
 */
package app.dalsavio;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.sf.api.bean.ClerkBean;
import com.sf.api.bean.GetLabelPrint;
import com.sf.api.bean.NetworkInfoBean;
import com.sf.api.bean.QuerySendOrder;
import com.sf.api.bean.SendExceptionBean;
import com.sf.api.bean.WantedCodeState;
import com.sf.api.bean.sendOrder.CheckCabinetRouteBean;
import com.sf.api.bean.sendOrder.WphOrderCollectBean;
import com.sf.api.bean.userSystem.InsteadInfoBean;
import com.sf.api.bean.userSystem.QueryExpressCompanyList;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.business.module.data.UploadImageData;
import com.sf.frame.base.BaseResult;
import com.sf.frame.base.BaseTaskExecutor;
import com.sf.mylibrary.R;

import app.net.api.ApiManager;
import app.scanner.barcode.BarcodeBitmaps;
import app.dialog.ExceptionReason;
import app.common.StatusText;
import app.common.ViewUtils;
import app.network.SessionStore;
import app.net.ExecuteException;
import app.net.ExecuteObserver;
import app.common2.CollectionUtils;
import app.printer.PrinterManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码签收 Presenter
 * 负责数据加载
 */
public class DalsaVioPresenter extends BaseTaskExecutor {

    /**
     * Filled only by loadAllCaches; stays null until that chain succeeds.
     */
    private List<QueryExpressCompanyList> expressCompanies;
    /**
     * Filled by either loadCaches or loadAllCaches; once non-null it is never requested again.
     */
    private List<NetworkInfoBean> networkInfos;
    /**
     * Filled by either loadCaches or loadAllCaches, with the same fetch-once rule as networkInfos.
     */
    private List<ClerkBean> clerks;
    /**
     * Set only through setSelectedIds, which stores the caller's list itself; nothing in this
     * class reads it.
     */
    private List<String> selectedIds;
    /**
     * Held only for the getter and setter; methods that take a dalsaVioData parameter use that
     * argument, not this field.
     */
    private DalsaVioUiData dalsaVioData;

    // ==================== 数据查询 ====================

    /**
     * 根据运单号校验通缉状态，通缉件返回错误
     */
    public void queryWaybill(DalsaVioUiData dalsaVioData, ExecuteObserver<DalsaVioUiData> observer) {
        // The mapping runs only when execute subscribes, so the wanted check and the change to
        // wantedCodeState happen at that point, not when this method returns.
        Observable<DalsaVioUiData> request = ApiManager.getInstance().getSendOrderApi().queryWantedCodeState(dalsaVioData.waybill).map(result -> {
            // Any code other than 200 becomes an ExecuteException carrying the server code and
            // message, so the observer receives an error instead of a value; the same check guards
            // every mapped request in this class.
            if (result.code != 200) {
                throw new ExecuteException(result.code, result.msg);
            }
            // A wanted waybill fails with code -10001 and the server's wantedInfo as the message,
            // so the caller's object is not touched.
            if (result.data != null && result.data.isWanted()) {
                throw new ExecuteException(-10001, result.data.wantedInfo);
            }
            // On a pass, a wantedCode left from an earlier check is cleared, and the same instance
            // that was passed in is emitted.
            WantedCodeState wantedCodeState = dalsaVioData.wantedCodeState;
            if (wantedCodeState != null) {
                wantedCodeState.wantedCode = null;
            }
            return dalsaVioData;
        });
        execute(request, observer);

    }

    /**
     * 查询订单详情
     */
    public void queryOrderDetail(String orderId, ExecuteObserver<DalsaVioUiData> observer) {
        Observable<DalsaVioUiData> request = ApiManager.getInstance().getSendOrderApi().querySendOrder(orderId).map(result -> {
            if (result.code != 200) {
                throw new ExecuteException(result.code, result.msg);
            }
            // A 200 reply with no data is still treated as a failure, so the observer never gets a
            // null order.
            if (result.data == null) {
                throw new ExecuteException(-10001, "未查询到订单详情数据");
            }

            QuerySendOrder.Result r = result.data;
            // The emitted value comes from handlerResult with the order data and a null second
            // argument, not from any object the caller passed in.
            return DalsaVioUiData.handlerResult(r,null);
        });
        execute(request, observer);
    }

    /**
     * 根据订单Id获取快递单号
     */
    void queryOrderCode(DalsaVioUiData dalsaVioData, ExecuteObserver<BaseResult<String>> observer) {
        // The raw BaseResult goes to the observer without a code check, so the caller must look at
        // its code itself.
        execute(ApiManager.getInstance().getSendOrderApi().queryPhone(dalsaVioData.orderId), observer);
    }

    /**
     * 查询缓存数据
     */
    void loadCaches(ExecuteObserver<Boolean> observer) {
        // The two lookups run one after another through flatMap: clerks first, then networks. A
        // field that is already set is skipped with just(true), so a second call with both filled
        // sends no request.
        Observable<Boolean> request = Observable.just(true)
                .flatMap(aBoolean -> {
                    if (clerks == null) {
                        return ApiManager.getInstance().getUserSystemApi().getClerks().map(result -> {
                            if (result.code != 200) {
                                throw new ExecuteException(result.code, result.msg);
                            }
                            // If the server returns a null list, the field stays null and the next
                            // call asks for it again.
                            clerks = result.data;
                            return true;
                        });
                    }
                    return Observable.just(true);
                })
                .flatMap(aBoolean -> {
                    if (networkInfos == null) {
                        return ApiManager.getInstance().getSendOrderApi().queryNetworkList().map(result -> {
                            if (result.code != 200) {
                                throw new ExecuteException(result.code, result.msg);
                            }
                            networkInfos = result.data;
                            return true;
                        });
                    }
                    return Observable.just(true);
                });
        execute(request, observer);

    }

    /**
     * 查询缓存数据
     */
    void loadAllCaches(ExecuteObserver<Boolean> observer) {

        // Same fetch-once chain as loadCaches, with express companies added first. If a later step
        // fails, the lists loaded by earlier steps stay cached and the next call only fetches the
        // missing ones.
        Observable<Boolean> request = Observable.just(true)
                .flatMap(aBoolean -> {
                    // 快递公司
                    if (expressCompanies == null) {
                        return ApiManager.getInstance().getUserSystemApi().getExpressCompanies().map(result -> {
                            if (result.code != 200) {
                                throw new ExecuteException(result.code, result.msg);
                            }
                            expressCompanies = result.data;
                            return true;
                        });
                    }
                    return Observable.just(true);
                })
                .flatMap(aBoolean -> {
                    if (networkInfos == null) {
                        return ApiManager.getInstance().getSendOrderApi().queryNetworkList().map(result -> {
                            if (result.code != 200) {
                                throw new ExecuteException(result.code, result.msg);
                            }
                            networkInfos = result.data;
                            return true;
                        });
                    }
                    return Observable.just(true);
                })
                .flatMap(aBoolean -> {
                    if (clerks == null) {
                        return ApiManager.getInstance().getUserSystemApi().getClerks().map(result -> {
                            if (result.code != 200) {
                                throw new ExecuteException(result.code, result.msg);
                            }
                            clerks = result.data;
                            return true;
                        });
                    }
                    return Observable.just(true);
                });
        execute(request, observer);
    }

    /**
     * 加载异常原因列表
     */
    void loadExceptionReasons(DalsaVioUiData dalsaVioData, ExecuteObserver<List<ExceptionReason>> observer) {
        Observable<List<ExceptionReason>> request = ApiManager.getInstance().getSendOrderApi().querySendExceptions(1, dalsaVioData.expressId).map(result -> {
            if (result.code != 200) {
                throw new ExecuteException(result.code, result.msg);
            }
            List<ExceptionReason> exceptionReasons = new ArrayList<>();
            // A null data list is treated as empty, so the observer then receives an empty list
            // rather than an error.
            for (SendExceptionBean sendExceptionBean : result.data != null ? result.data : new ArrayList<SendExceptionBean>()) {
                ExceptionReason exceptionReason = new ExceptionReason(
                        sendExceptionBean.id,
                        sendExceptionBean.stayWhyCode,
                        sendExceptionBean.exceptionReason,
                        sendExceptionBean.type,
                        sendExceptionBean.exceptionSort,
                        sendExceptionBean.exceptionType
                );
                // The input flags come only from stayWhyCode: "7" sets needsDateSelect, while
                // "1018" or "0" set needsInput; any other code leaves both false.
                exceptionReason.needsDateSelect = "7".equals(sendExceptionBean.stayWhyCode);
                exceptionReason.needsInput = "1018".equals(sendExceptionBean.stayWhyCode) || "0".equals(sendExceptionBean.stayWhyCode);
                exceptionReasons.add(exceptionReason);
            }
            return exceptionReasons;
        });
        execute(request, observer);
    }

    /**
     * 查询订单支付状态
     * 支付状态为 1 或 3 时返回 true，否则返回 false
     */
    public void queryPayStatus(DalsaVioUiData dalsaVioData, ExecuteObserver<Boolean> observer) {
        Observable<Boolean> request = ApiManager.getInstance().getSendOrderApi().queryStoreCount(dalsaVioData.orderId).map(result -> {
            if (result.code != 200) {
                throw new ExecuteException(result.code, result.msg);
            }
            // payStatus is written to the caller's object before the check, so it is updated even
            // when false is emitted; for example, data 2 stores 2 and emits false.
            dalsaVioData.payStatus = result.data;
            return result.data == 3 || result.data == 1;
        });
        execute(request, observer);
    }

    // ==================== 签收操作 ====================

    /**
     * 代替人信息录入后，再提交签收（先上传图片，再提交代签信息）
     */
    void submitInsteadWithImages(String[] orderId, int type, InsteadInfoBean userInfo,
                                 InsteadInfoBean recipientInfo, List<UploadImageData> images,
                                 String signImagePath, ExecuteObserver<Boolean> observer) {
        Observable<Boolean> request;
        // A null list skips uploading and sends null image paths. A non-null list always goes
        // through uploadImages, and an empty list, or one with no file paths, sends "" instead.
        if (images != null) {
            request = uploadImages(images)
                    .flatMap(imagePath -> commitInsteadSign(orderId,
                            userInfo, recipientInfo, type, imagePath, signImagePath));
        } else {
            request = commitInsteadSign(orderId, userInfo, recipientInfo, type, null, signImagePath);
        }
        execute(request, observer);
    }

    /**
     * 签收图片填写后，再提交签收（先上传图片，再提交签收图片）
     */
    void submitSignImages(String[] orderId, int type, List<UploadImageData> images,
                          String signImagePath, ExecuteObserver<Boolean> observer) {
        // The null rule for images matches submitInsteadWithImages: null sends null paths, and a
        // list whose entries all lack a file path sends "".
        Observable<Boolean> request;
        if (images != null) {
            request = uploadImages(images)
                    .flatMap(imagePath -> commitSignImage(orderId, type, imagePath, signImagePath));
        } else {
            request = commitSignImage(orderId, type, null, signImagePath);
        }
        execute(request, observer);
    }

    /**
     * 标记异常
     */
    void markException(DalsaVioUiData dalsaVioData, String exceptionCode, String stayWhyCode,
                       String deliveryTime, ExecuteObserver<Boolean> observer) {
        Observable<Boolean> request = ApiManager.getInstance().getSendOrderApi().uploadSingleSignInfo(dalsaVioData.orderId, exceptionCode, stayWhyCode, deliveryTime).map(result -> {
            if (result.code != 200) {
                throw new ExecuteException(result.code, result.msg);
            }
            // Status 60 is set locally only after the server accepts the exception, so a failed
            // request leaves the object as it was.
            dalsaVioData.status = 60;
            // The reschedule text is only written for stayWhyCode "7"; for other codes any earlier
            // exceptionDescribe is left unchanged.
            if ("7".equals(stayWhyCode)) {
                dalsaVioData.exceptionDescribe = "改派时间：" + deliveryTime;
            }
            dalsaVioData.sendTypeDescribe = "异常";
            return true;
        });
        execute(request, observer);
    }

    /**
     * 清除异常，订单状态置为 20
     */
    void restoreOrderStatus(DalsaVioUiData dalsaVioData, ExecuteObserver<Boolean> observer) {
        // The single order is wrapped in a one-element array because updateSendOrderData takes a
        // batch of ids.
        String[] orderIds = {dalsaVioData.orderId};
        Observable<Boolean> request = ApiManager.getInstance().getSendOrderApi().updateSendOrderData(orderIds).map(result -> {
            if (result.code != 200) {
                throw new ExecuteException(result.code, result.msg);
            }
            dalsaVioData.status = 20;
            // The status text is rebuilt from sendType, replacing the "异常" label that
            // markException wrote.
            dalsaVioData.sendTypeDescribe = StatusText.getStatusText(dalsaVioData.sendType);
            dalsaVioData.exceptionDescribe = null;
            return true;
        });
        execute(request, observer);
    }


    // ==================== 上传 ====================

    /**
     * 批量上传图片，返回以逗号分隔的图片路径
     */
    Observable<String> uploadImages(List<UploadImageData> imageDataList) {

        //需要上传的图片
        List<UploadImageData> filterImageDataList = new ArrayList<>();

        //过滤图片路径
        for (UploadImageData imageData : imageDataList) {
            // Entries whose filePath is null or empty are dropped and never uploaded.
            if (!TextUtils.isEmpty(imageData.filePath)) {
                filterImageDataList.add(imageData);
            }
        }

        if (filterImageDataList.isEmpty()) {
            // With nothing to upload this emits "" at once, so commit calls get an empty string
            // rather than null.
            return Observable.just("");
        } else {
            int size = filterImageDataList.size();
            // One upload Observable is built per kept image, in list order.
            final Observable<UploadImageData>[] fIds = new Observable[size];
            for (int i = 0; i < filterImageDataList.size(); i++) {
                fIds[i] = ApiManager.getInstance().getUploadFileApi().uploadImageIfNeeded(filterImageDataList.get(i));
            }

            // zipArray waits for one result from every upload and keeps the source order, and
            // delayError set to true lets the other uploads finish before an error is reported.
            // Any single failure fails the whole batch, so no commit call is made.
            return Observable.zipArray(objects -> objects, true, size, fIds)
                    .flatMap(uploadImageIds -> {
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < uploadImageIds.length; i++) {
                            UploadImageData uploadImageData = (UploadImageData) uploadImageIds[i];
                            // For three images where the middle one has no file path, two uploads
                            // run and the result is "pathA,pathC", with no trailing comma.
                            sb.append(uploadImageData.imagePath);
                            if (i < uploadImageIds.length - 1) {
                                sb.append(",");
                            }
                        }
                        return Observable.just(sb.toString());
                    });
        }
    }

    /**
     * 提交代替签收
     */
    private Observable<Boolean> commitInsteadSign(String[] orderIdList, InsteadInfoBean senderInfo,
                                                   InsteadInfoBean receiverInfo, int sign,
                                                   String codeIds, String receiverSignImage) {
        // Both info beans must be non-null because signContent is read from each while the request
        // is built.
        return ApiManager.getInstance().getSendOrderApi().uploadInsteadSign(orderIdList,
                senderInfo.signContent,
                receiverInfo.signContent,
                sign,
                codeIds,
                receiverSignImage).map(result -> {
            if (result.code != 200) {
                throw new ExecuteException(result.code, result.msg);
            }
            return true;
        });
    }

    /**
     * 提交签收图片
     */
    private Observable<Boolean> commitSignImage(String[] orderIdList, int sign, String codeIds, String signImage) {
        // Emits true only for a 200 reply; the upload paths arrive as codeIds and are sent as they
        // are.
        return ApiManager.getInstance().getSendOrderApi().uploadSignInfo(orderIdList, sign, codeIds, signImage).map(result -> {
            if (result.code != 200) {
                throw new ExecuteException(result.code, result.msg);
            }
            return true;
        });
    }

    /**
     * Only one of the two transfer calls is made, and the raw BaseResult reaches the observer
     * without a code check.
     */
    void transferOrders(int deliveryType, String[] orderId, NetworkInfoBean siteInfoBean,  ClerkBean clerkData, ExecuteObserver<BaseResult<Object>> observer) {
        Observable request;
        // A deliveryType of 1 sends the site branch with siteInfoBean, and any other value sends
        // clerkData. The argument that is not chosen is never read.
        if (deliveryType == 1) {
            request = ApiManager.getInstance().getSendOrderApi().transferToNetwork(orderId, siteInfoBean);
        } else {
            request = ApiManager.getInstance().getSendOrderApi().transferToClerk(orderId, clerkData);
        }
        execute(request, observer);
    }

    /**
     * 根据订单id提交操作
     */

    void submitOrderOperation(QuerySendOrder dalsaVioData, String[] orderId, boolean isPhoneNotice, ExecuteObserver<BaseResult<Object>> observer) {
        // The raw result goes to the observer unchecked, so the caller must read its code.
        execute(ApiManager.getInstance().getSendOrderApi().batchSendSmsToNetwork(dalsaVioData, orderId, isPhoneNotice),observer);
    }

    /**
     * 取消订单
     */

    void cancelOrder( DalsaVioUiData dalsaVioData, ExecuteObserver<BaseResult<Object>> observer) {
        // Only orderId is read from the caller's object, and the object is not changed here.
        execute(ApiManager.getInstance().getSendOrderApi().updateSendOrderByOrderId(dalsaVioData.orderId),observer);
    }

    /**
     * 生成分数图
     */

    void generateGradeBitmap(String[] orderId, ExecuteObserver<Bitmap> observer) {
        // The QR bitmap is produced inside create, so it is built only when execute subscribes.
        Observable request = Observable.create(emitter -> {
            try {
                String baseUrl = SessionStore.getBaseUrl();
                // Only the first id is used, and the current time is appended so each call encodes
                // a different URL.
                String gradeUrl =baseUrl + "/xgProjectRoot/grade?type=1&orderId=" + orderId[0]+"&timestamp="+System.currentTimeMillis();
                // The QR image is square, with both sides taken from the same dimension resource.
                int size = ViewUtils.getDimensionPixelSize2(R.dimen.dp_350);
                Bitmap bitmap = BarcodeBitmaps.encodeQrCode(gradeUrl, size, size);
                emitter.onNext(bitmap);
            } catch (Exception e) {
                // Any failure, including an empty or null orderId array that breaks the orderId[0]
                // read, is reported as ExecuteException -10006.
                emitter.onError(new ExecuteException(-10006,"图片生成识别"));
            }
        });
        execute(request,observer);
    }

    void printLabel(String model, String modelId, String printerModel, String programData, ExecuteObserver<Boolean> observer) {

        // The printer request comes ready-made from PrinterManager and is passed to the
        // four-argument execute overload with the flags false and true.
        Observable<Boolean> request = PrinterManager.getInstance().print(model, modelId, printerModel, programData);
        execute(request, observer, false, true);
    }

    /**
     * 根据订单Id 查询 Wph 订单揽收信息
     */
    void queryWphOrderCollect(DalsaVioUiData dalsaVioData, ExecuteObserver<WphOrderCollectBean> observer) {
        Observable<WphOrderCollectBean> request = ApiManager.getInstance().getSendOrderApi().queryWphOrderCollect(dalsaVioData.orderId).map(result -> {
            if (result.code != 200) {
                throw new ExecuteException(result.code, result.msg);
            }
            // isWphReplacement is cleared only after a 200 reply, and result.data is emitted
            // unchanged.
            dalsaVioData.isWphReplacement = false;
            return result.data;
        });

        execute(request, observer);
    }

    /**
     * 根据订单Id 查询打印信息
     */
    void queryLabelPrint(String orderId, ExecuteObserver<BaseResult<GetLabelPrint>> observer) {
        // The observer receives the raw BaseResult and must check its code itself.
        Observable<BaseResult<GetLabelPrint>> request = ApiManager.getInstance().getSendOrderApi().queryLabelPrint(orderId);
        execute(request, observer);
    }

    /**
     * 批量更新
     */
    void batchUpdate(String[] orderIds, int orderType, ExecuteObserver<BaseResult<Object>> observer) {
        // The request is passed on unchecked, so the observer sees the server's code.
        Observable request = ApiManager.getInstance().getSendOrderApi().updateOrderType(orderIds, orderType);
        execute(request, observer);
    }

    /**
     * 查询快递柜路由信息
     */
    public void queryCabinetRoute(String orderId, int batchId, ExecuteObserver<BaseResult<CheckCabinetRouteBean>> observer) {
        // No code check here; the caller reads the route result from the BaseResult.
        Observable<BaseResult<CheckCabinetRouteBean>> request = ApiManager.getInstance().getSendOrderApi().checkCabinetRoute(orderId,batchId);
        execute(request, observer);
    }

    void batchSign(String[] orderId, boolean writeExpressNo, ExecuteObserver<BaseResult<Object>> observer) {
        // This is the same batchSendSmsToNetwork call as submitOrderOperation, but with no order object.
        Observable request = ApiManager.getInstance().getSendOrderApi().batchSendSmsToNetwork(null, orderId, writeExpressNo);
        execute(request, observer);
    }

    /**
     * 统一组装签收图片列表，规则：只有有值才参与签收上传。
     */
    public List<UploadImageData> buildImageList(String signImagePath,
                                                List<UploadImageData> resultImages) {
        // The sign image, when present, is always first, so after uploadImages its path leads the
        // comma-joined string.
        List<UploadImageData> images = new ArrayList<>();
        if (!TextUtils.isEmpty(signImagePath)) {
            UploadImageData signImageData = new UploadImageData();
            signImageData.filePath = signImagePath;
            images.add(signImageData);
        }
        // Result images keep their given order; a null or empty list adds nothing, so two empty
        // inputs give an empty list.
        if (!CollectionUtils.isEmpty(resultImages)) {
            images.addAll(resultImages);
        }
        return images;
    }

    /**
     * 有图片时先上传，再提交签收图片
     */
    public void submitSignWithFile(String[] orderIds, int signType, String filePath, String remark, ExecuteObserver<BaseResult<Object>> observer) {
        Observable<BaseResult<Object>> request;
        // Only a non-empty path triggers an upload, and the uploaded imagePath then replaces the
        // local path in the sign call.
        if (!TextUtils.isEmpty(filePath)) {
            UploadImageData imageData = new UploadImageData();
            imageData.filePath = filePath;
            request = ApiManager.getInstance().getUploadFileApi().uploadImageIfNeeded(imageData).flatMap(uploadImageData ->
                    ApiManager.getInstance().getSendOrderApi().uploadSignInfo(orderIds, signType, uploadImageData.imagePath, remark));
        } else {
            // With no file, filePath itself (null or empty) is sent in the image-path position,
            // and remark fills the last argument in both branches.
            request = ApiManager.getInstance().getSendOrderApi().uploadSignInfo(orderIds, signType, filePath, remark);
        }
        execute(request, observer);
    }

    /**
     * Null until loadAllCaches has stored a list.
     */
    public List<QueryExpressCompanyList> getExpressCompanies() {
        return expressCompanies;
    }

    /**
     * Null until loadCaches or loadAllCaches has stored a list.
     */
    public List<NetworkInfoBean> getNetworkInfos() {
        return networkInfos;
    }

    /**
     * Null until loadCaches or loadAllCaches has stored a list.
     */
    public List<ClerkBean> getClerks() {
        return clerks;
    }

    public List<String> getSelectedIds() {
        return selectedIds;
    }

    /**
     * The list is stored as given, so later changes to the caller's list show through
     * getSelectedIds.
     */
    public void setSelectedIds(List<String> mSelectedIds) {
        this.selectedIds = mSelectedIds;
    }

    public DalsaVioUiData getDalsaVioData() {
        return dalsaVioData;
    }

    /**
     * Only this getter reads the stored value; no request method in this class uses it.
     */
    public void setDalsaVioData(DalsaVioUiData dalsaVioData) {
        this.dalsaVioData = dalsaVioData;
    }
}
