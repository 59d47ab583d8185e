/*
 * Uploads a collection in fixed-size batches, one request at a time: start(1) sends a List of
 * DalsaVioUiData as send-order requests, and start(2) sends a String array of order ids as sign
 * info. Each build method slices the next batch from offset and advances it. The success callback
 * reports progress and calls the upload method again, until the builder returns null and progress
 * 100 is reported. A non-200 code or a failed request ends the chain with onError.
 */
package app.upload;

import com.sf.api.bean.UploadSignInfo;
import com.sf.api.bean.sendOrder.SendOrderReadyInput;
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.frame.base.BaseResult;

import app.common2.RxUtils;
import app.net.ExecuteObserver;
import app.net.api.ApiManager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc : 数据批量上传
 */

public class BatchUploader<T> {
    private int batchSize;//每批处理数据的大小
    private int offset;//当前上传批次数据上传的起始下标
    private T items;//待上传的数据集合
    private UploadCallback callback;//上传状态回调
    /**
     * Current request; the isActive guard returns early while it runs, so the callbacks null it
     * before the next batch is started.
     */
    private Disposable task;


    /**
     * items must be a String[] for start(2) and a List<DalsaVioUiData> for start(1). Any other
     * type fails with ClassCastException when cast. Call setCallback before start, because
     * callback is used without a null check.
     */
    public BatchUploader(T items, int batchSize) {
        this.batchSize = 20;
        this.offset = 0;
        this.items = items;
        this.batchSize = batchSize;
    }

    //批量处理签收数据
    private void uploadSignBatch() {
        if (RxUtils.isActive(task)) {
            return;
        }
        UploadSignInfo signInfo = buildSignInfo();
        if (signInfo == null) {
            // Null means offset has passed the last id, so completion is reported with empty data.
            callback.onProgress("", 100);
            return;
        }
        task = RxUtils.subscribe(ApiManager.getInstance().getSendOrderApi().uploadSignInfo(signInfo.orderIds, signInfo.signType, signInfo.signUrl, signInfo.remark),
                new ExecuteObserver<BaseResult<Object>>() {
                    @Override
                    protected void onFailure(int code, String message) throws Exception {
                        task = null;
                        callback.onError(code, message);
                    }

                    @Override
                    protected void onSuccess(BaseResult<Object> data) throws Exception {
                        task = null;
                        if (data.code == 200) {
                            // Progress is the share already sent: 45 ids in batches of 20 report
                            // 44, 88 and 100, and then the null batch reports 100 again.
                            callback.onProgress(data.data, (int) (offset * 1f / ((String[]) items).length * 100f));
                            uploadSignBatch();
                        } else {
                            callback.onError(data.code, data.msg);
                        }
                    }
                });
    }

    //批量处理发件数据
    private void uploadSendOrderBatch() {
        if (RxUtils.isActive(task)) {
            return;
        }
        SendOrderReadyInput.Request request = buildSendOrderRequest();
        if (request == null) {
            callback.onProgress("", 100);
            return;
        }
        task = RxUtils.subscribe(ApiManager.getInstance().getSendOrderApi().submitSendOrderReady(request),
                new ExecuteObserver<BaseResult<Object>>() {
                    @Override
                    protected void onFailure(int code, String message) throws Exception {
                        task = null;
                        callback.onError(code, message);
                    }

                    @Override
                    protected void onSuccess(BaseResult<Object> data) throws Exception {
                        task = null;
                        if (data.code == 200) {
                            // Here data.msg, not data.data, is passed as the progress data.
                            callback.onProgress(data.msg, (int) (offset * 1f / ((List<DalsaVioUiData>) items).size() * 100f));
                            uploadSendOrderBatch();
                        } else {
                            callback.onError(data.code, data.msg);
                        }
                    }
                });
    }

    //构建发件请求对象
    private SendOrderReadyInput.Request buildSendOrderRequest() {
        SendOrderReadyInput.Request request = new SendOrderReadyInput.Request();
        if (((List<DalsaVioUiData>) items).size() < batchSize) {
            request.data = new ArrayList<>(((List<DalsaVioUiData>) items).size());
        } else {
            request.data = new ArrayList<>(batchSize);
        }
        for (int i = offset; i < ((List<DalsaVioUiData>) items).size(); i++) {
            DalsaVioUiData signUiData = (((List<DalsaVioUiData>) items)).get(i);
            SendOrderReadyInput item = new SendOrderReadyInput();
            item.orderId = signUiData.orderId;
            item.mailno = signUiData.waybill;
            item.shelfName = signUiData.takeCode;
            item.phone = signUiData.phone;
            item.expressName = signUiData.companyName;
            // expressId must be a decimal integer string; otherwise parseInt throws out of the
            // builder.
            item.expressId = Integer.parseInt(signUiData.expressId);
            request.data.add(item);
            // A batch is cut when it holds batchSize items, or at the last item once at most
            // batchSize remain. With 45 items and batchSize 20 it returns at i=19, i=39 and i=44,
            // leaving offset at 20, 40 and 45; the next call skips the loop and returns null.
            if ((offset + batchSize) == (i + 1)
                    || (((List<DalsaVioUiData>) items).size() - offset <= batchSize && i == ((List<DalsaVioUiData>) items).size() - 1)) {
                offset = (i + 1);
                return request;
            }
        }
        return null;
    }

    //构建上传单号对象
    private UploadSignInfo buildSignInfo() {
        UploadSignInfo uploadSignInfo = new UploadSignInfo();
        int copyLength;
        String[] batchIds;
        // copyLength is min(length, batchSize) and sizes every full batch.
        if (((String[]) items).length < batchSize) {
            batchIds = new String[((String[]) items).length];
            copyLength = ((String[]) items).length;
        } else {
            batchIds = new String[batchSize];
            copyLength = batchSize;
        }
        // With 45 ids and batchSize 20, offsets 0 and 20 copy 20 ids each, offset 40 copies the
        // remaining 5 and sets offset to 45, and offset 45 returns null.
        if (offset + batchSize < ((String[]) items).length) {
            System.arraycopy(((String[]) items), offset, batchIds, 0, copyLength);
            offset = offset + copyLength;
        } else if ((offset + batchSize >= ((String[]) items).length && offset < ((String[]) items).length)) {
            //最后一批只复制剩余的数据
            batchIds = new String[((String[]) items).length - offset];
            System.arraycopy(((String[]) items), offset, batchIds, 0, batchIds.length);
            offset = ((String[]) items).length;
        } else {
            return null;
        }
        // Only orderIds is filled; signType, signUrl and remark keep whatever UploadSignInfo
        // starts with.
        uploadSignInfo.orderIds = batchIds;
        return uploadSignInfo;
    }

    //启动数据上传
    public void start(int type) {
        // A null collection is ignored without any callback, and a type other than 1 or 2 also
        // does nothing.
        if (items == null) {
            return;
        }
        if (type == 1) {
            uploadSendOrderBatch();
        } else if (type == 2) {
            uploadSignBatch();
        }
    }

    public void setCallback(UploadCallback callback) {
        this.callback = callback;
    }

}
