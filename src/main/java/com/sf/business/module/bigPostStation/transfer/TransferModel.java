/*
 * Holds the state of a transfer scanning session and wraps its server calls: scanned waybills,
 * photos whose upload has not succeeded, the chosen next station, and cached courier and network
 * lists. Each network method passes an Rx request through execute, and most map the response so a
 * code other than 200 throws ExecuteException and only a success changes local state. Waybills get
 * a server orderId on upload, and later calls use it: edits are matched by orderId, deletes send
 * it, and submitAll sends all of them. clear resets the session but keeps the two cached lists, so
 * they are not fetched again.
 */
package com.sf.business.module.bigPostStation.transfer;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.sf.api.bean.NetworkInfoBean;
import com.sf.api.bean.sendOrder.ConfirmReadyInput;
import com.sf.api.bean.sendOrder.ReadyInputWaybill;
import com.sf.api.bean.userSystem.QueryExpressCompanyList;
import com.sf.business.module.data.UploadImageData;
import com.sf.frame.base.BaseResult;
import com.sf.frame.base.BaseTaskExecutor;

import app.net.api.ApiManager;
import app.common.CourierIcons;
import app.net.ExecuteException;
import app.net.ExecuteObserver;
import app.common2.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class TransferModel extends BaseTaskExecutor {
    // 下一站点
    private NetworkInfoBean chooseDestination;
    private List<NetworkInfoBean> networkList;
    private List<ReadyInputWaybill> recognitions = new Vector<>(); //线程安全
    /**
     * Waybills added with a bitmap in scanMode 1 whose photo upload has not yet succeeded; a
     * failed upload leaves its entry here.
     */
    private List<ReadyInputWaybill> uploadFailedPics = new ArrayList<>();
    /**
     * Courier companies, set only by a successful non-empty loadExpressCompanies; null means they
     * still have to be fetched.
     */
    private List<QueryExpressCompanyList> delivers;

      /**
       * Action 2 maps to actionCode 2 and anything else to 1. The local entry is removed only on
       * code 200. Any other code throws ExecuteException, so the callback sees a failure and the list
       * is left as it was.
       */
      void deleteWaybill(int action, ReadyInputWaybill upload, ExecuteObserver<Boolean> callback){
        int actionCode;
        switch (action) {
            case 2:
                actionCode = 2;
                break;
            default:
                actionCode = 1;
                break;
        }
        execute(ApiManager.getInstance().getTransferApi().updateWaybillType(upload.orderId,
                  actionCode).map(entity -> {
            if (entity.code == 200) {
                // 移除原始扫描的运单
                recognitions.remove(upload);
                return true;
            }
            throw new ExecuteException(entity.code, entity.msg);
        }),callback);
    }

    void uploadWaybill(int action, ReadyInputWaybill waybill, ExecuteObserver<ReadyInputWaybill> callback){
        // The chosen station is copied onto every uploaded waybill; with none chosen, the waybill
        // keeps whatever network fields it already had.
        if (chooseDestination != null) {
            waybill.networkId = chooseDestination.networkId;
            waybill.networkName = chooseDestination.networkName;
        }
        if (action == 2) {
            // 到件预录入
            execute(ApiManager.getInstance().getTransferApi().queryReadyWaybill(waybill), callback);
        } else if (action == 3) {
            // Only actions 1 and 3 map the response, which fills the orderId; for action 2 the
            // callback gets whatever queryReadyWaybill emits.
            execute(ApiManager.getInstance().getTransferApi().submitReadyWaybill(waybill).map(new WaybillStatusMapper(waybill)), callback);
        } else {
            // 预录入
            execute(ApiManager.getInstance().getTransferApi().queryReadyWaybillResult(waybill).map(new WaybillResultMapper(waybill)), callback);
        }
    }

    /**
     * Used by WaybillResultMapper (pre-entry) and WaybillStatusMapper (check entry): a code other
     * than 200 fails the upload, else the server's orderId is copied into the waybill. That
     * orderId is the key that getOrderIds, deleteWaybill and updateWaybill rely on later.
     */
    static void handleWaybillResult(ReadyInputWaybill waybill, BaseResult result) throws ExecuteException {
        if (result.code != 200) {
            throw new ExecuteException(result.code, result.msg);
        }
        waybill.orderId = ((ReadyInputWaybill.Result) result.data).orderId;
    }

    /**
     * Status and result responses are checked the same way, so both fail on a non-200 code and
     * both fill the orderId.
     */
    static void handleWaybillStatus(ReadyInputWaybill waybill, BaseResult result) throws ExecuteException {
        handleWaybillResult(waybill, result);
    }

    void setChooseDestination(NetworkInfoBean destination) {
        this.chooseDestination = destination;
    }

    /**
     * Builds an array in the same order as the list; a waybill with no orderId adds a null at its
     * index.
     */
    public String[] getOrderIds(List<ReadyInputWaybill> originRecognitions) {
        int size = originRecognitions.size();
        String[] mailNos = new String[size];
        for (int i = 0; i < size; i++) {
            mailNos[i] = originRecognitions.get(i).orderId;
        }
        return mailNos;
    }

    void modifyWaybill(int action, ReadyInputWaybill upload, ExecuteObserver<Boolean> callback) {

        int type;
        switch (action) {
            case 2:
                type = 2;
                break;
            default:
                type = 1;
                break;
        }
        // The type is set on the caller's object before the request, so it stays changed even if
        // the request fails.
        upload.type = type;
        execute(ApiManager.getInstance().getTransferApi().updateReadyWaybill(upload).map(entity -> {
            if (entity.code == 200) {
                // The edited values reach the displayed list only after a 200, by copying them
                // into the entry that has the same orderId.
                updateWaybill(upload);
                return true;
            }
            throw new ExecuteException(entity.code, entity.msg);
        }), callback);
    }

    /**
     * Only the first entry with a matching orderId is updated. Photo status, remark and network
     * fields are not copied, and the icon goes through CourierIcons.resolveImagePath rather than
     * being copied as it is.
     */
    public void updateWaybill(ReadyInputWaybill orderItem) {
        for (ReadyInputWaybill item : recognitions) {
            if (item.orderId.equals(orderItem.orderId)) {
                item.phone = orderItem.phone;
                item.mailno = orderItem.mailno;
                item.expressId = orderItem.expressId;
                item.expressName = orderItem.expressName;
                item.expressCode = orderItem.expressCode;
                item.imgUrl = orderItem.imgUrl;
                item.expressIcon = CourierIcons.resolveImagePath(orderItem.expressIcon);
                break;
            }
        }
    }


    //上传当前扫描的运单那张图片
    void uploadPicture(Bitmap scanPic,ExecuteObserver<UploadImageData> callback){
        UploadImageData data=new UploadImageData();
        data.bitmap=scanPic;
        execute(ApiManager.getInstance().getUploadApi().uploadImageIfNeeded(data),callback);
    }

    /**
     * New waybills go to index 0, so the list shows the newest first; an entry already present by
     * equals is rejected and false is returned.
     */
    public boolean addWaybill(ReadyInputWaybill mailNo) {
        if (!recognitions.contains(mailNo)) {
            recognitions.add(0, mailNo);
            return true;
        } else {
            return false;
        }
    }

    public void addUploadingPic(ReadyInputWaybill originBitmap) {
        if (!uploadFailedPics.contains(originBitmap)) {
            uploadFailedPics.add(originBitmap);
        }
    }

    /**
     * Clears only the session data; delivers and networkList stay cached.
     */
    public void clear() {
        recognitions.clear();
        uploadFailedPics.clear();
        chooseDestination = null;
    }

    void submitAll(int scanMode, ExecuteObserver<BaseResult<Object>> callback) {
        // For example, with three waybills of which one has an imgUrl, mode 3 sends three ids, and
        // any other mode sends three ids, the mode and one PicBean.
        String[] mailNos = getOrderIds(recognitions);
        if (scanMode == 3) {
            execute(ApiManager.getInstance().getTransferApi().confirmReady(mailNos), callback);
        } else {
            execute(ApiManager.getInstance().getTransferApi().confirmReadyWithPics(mailNos, scanMode, buildPicBeans(recognitions)), callback);
        }
    }

    private List<ConfirmReadyInput.PicBean> buildPicBeans(List<ReadyInputWaybill> recognitions) {
        List<ConfirmReadyInput.PicBean> beans = new ArrayList<>();
        for (ReadyInputWaybill recognition : recognitions) {
            // Waybills without an uploaded image are left out, so the picture list can be shorter
            // than the id array.
            if (!TextUtils.isEmpty(recognition.imgUrl)) {
                beans.add(new ConfirmReadyInput.PicBean(recognition.orderId, recognition.imgUrl));
            }
        }
        return beans;
    }

    public void removeUploadingPic(String mailNo) {
        // Uses the iterator to remove, so every entry with that mail number can be dropped during
        // the loop without a ConcurrentModificationException.
        for (Iterator<ReadyInputWaybill> iterator = uploadFailedPics.iterator(); iterator.hasNext(); ) {
            ReadyInputWaybill item = iterator.next();
            if (TextUtils.equals(item.mailno, mailNo)) {
                iterator.remove();
            }
        }
    }

    /**
     * The getters below return the live lists, not copies, so callers see later changes and can
     * change them.
     */
    public List<QueryExpressCompanyList> getExpressCompanies() {
        return delivers;
    }

    public List<ReadyInputWaybill> getWaybills() {
        return recognitions;
    }

    public NetworkInfoBean getChooseDestination() {
        return chooseDestination;
    }

    public List<NetworkInfoBean> getNetworkList() {
        return networkList;
    }

    public List<ReadyInputWaybill> getUploadingPics() {
        return uploadFailedPics;
    }

    // 检查改单号是否被重复扫描过
    public boolean isScanned(String mailNo) {
        if (!CollectionUtils.isEmpty(recognitions)) {
            for (ReadyInputWaybill item : recognitions) {
                // Duplicates are found by mail number, not orderId; mailNo must be non-null
                // because it is the receiver of equals.
                if (mailNo.equals(item.mailno)) {
                    return true;
                }
            }
        }
        return false;
    }

    void queryWaybill(final ReadyInputWaybill singleCode, ExecuteObserver<ReadyInputWaybill> callback){
        execute(ApiManager.getInstance().getTransferApi().queryExpressForInput(singleCode.mailno, true).map(
                entity -> {
                    // Merges the server lookup with the scan: mail number and remark always come
                    // from the scan, and phone comes from the scan only when the server gave none.
                    ReadyInputWaybill combined = ReadyInputWaybill.convertData(entity);
                    combined.mailno = singleCode.mailno;
                    combined.remark = singleCode.remark;
                    if (TextUtils.isEmpty(combined.phone)) {
                        combined.phone = singleCode.phone;
                    }
                    // The four courier fields are replaced together when the server lacks either
                    // id or name, so a partial server courier is never mixed with the scanned one.
                    if (TextUtils.isEmpty(combined.expressId) || TextUtils.isEmpty(combined.expressName)) {
                        combined.expressId = singleCode.expressId;
                        combined.expressIcon = singleCode.expressIcon;
                        combined.expressCode = singleCode.expressCode;
                        combined.expressName = singleCode.expressName;
                    }
                    return combined;
                }
        ),callback);
    }

    void loadExpressCompanies(ExecuteObserver<List<QueryExpressCompanyList>> callback) {
        execute(ApiManager.getInstance().getUserApi().getExpressCompanies().map(entity -> {
            if (entity.code == 200) {
                // A 200 with an empty list counts as a failure and is not cached, so the next
                // manual input fetches the companies again.
                if (CollectionUtils.isEmpty(entity.data)) {
                    throw new ExecuteException(-10001, "获取到派件公司列表为空");
                }
                this.delivers = entity.data;
                return entity.data;
            }
            throw new ExecuteException(entity.code, entity.msg);
        }),callback);
    }

    void loadNetworkList(ExecuteObserver<Boolean> callback) {
        execute(ApiManager.getInstance().getTransferApi().queryNetworkList().map(entity -> {
            if (entity.code == 200) {
                // Cached even if the data is null, in which case initNetworkList will request it
                // again.
                networkList = entity.data;
                return true;
            }
            throw new ExecuteException(entity.code, entity.msg);
        }),callback);
    }

    public void loadScannedWaybills(int scanMode, ExecuteObserver<Boolean> callback){
        int type;
        // Modes 2, 3 and anything else are sent as types 7, 9 and 2.
        if (scanMode == 2) {
            // 到件预录入
            type = 7;
        } else if (scanMode == 3) {
            type = 9;
        } else {
            type = 2;
        }
        execute(ApiManager.getInstance().getTransferApi().queryReadyInputList(type).map(datas -> {
            if (!CollectionUtils.isEmpty(datas)) {
                // Results are appended to what is already in the list; nothing is cleared first.
                recognitions.addAll(datas);
                // Outside mode 3 the first returned record sets the next station; when the list is
                // empty, false is returned and the station is left as it was.
                if (scanMode != 3) {
                    // 以第一条已扫描记录的站点作为下一站点
                    ReadyInputWaybill item = datas.get(0);
                    chooseDestination = new NetworkInfoBean();
                    chooseDestination.networkName = item.networkName;
                    chooseDestination.networkId = item.networkId;
                }
                return true;
            }
            return false;
        }),callback);
    }

    //根据运单号更新图片上传状态(0上传中,1上传成功,2上传失败)
    public void updatePhotoStatus(String mailNo,int uploadCode){
        // Every entry with the mail number is updated, not just the first one.
        for (ReadyInputWaybill entity : recognitions) {
            if (mailNo.equals(entity.mailno)) {
                entity.photoStatus = uploadCode;
            }
        }
    }

}
