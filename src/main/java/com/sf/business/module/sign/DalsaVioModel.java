/*
 * Holds the state of one sign-off: the entries converted from a waybill query and the path of the
 * proof photo. querySendOrder fills the entry list, and uploadSignInfo reads its first entry and
 * the photo path, so it must run after a successful query and after a photo is stored.
 * uploadSignInfo chains three calls: a payment check, the image upload and the sign-info upload.
 * clear empties both pieces of state so the next waybill can be scanned.
 */
package com.sf.business.module.sign;

import android.text.TextUtils;

import com.sf.api.bean.ImageResult;
import com.sf.api.bean.QuerySendOrder;
import com.sf.api.util.RxApiFactory;
import com.sf.frame.base.BaseModel;
import com.sf.frame.base.BaseResult;
import com.sf.frame.execute.ExecuteException;
import com.sf.frame.execute.ExecuteObserver;
import com.sf.frame.utils.ListUtil;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DalsaVioModel extends BaseModel {

    /**
     * Local path of the proof photo, set by the presenter after capture; stays null until then.
     */
    private String imgFileName;
    //运单列表
    private List<DalsaVioUiData> uiDataList;

    /**
     * Returns the live list, not a copy, and it is null until the first successful query; the
     * presenter edits it in place.
     */
    public List<DalsaVioUiData> getUiData() {
        return uiDataList;
    }

    public String getImgFileName() {
        // Null and empty both come back as "", so callers test with TextUtils.isEmpty rather than
        // against null.
        return TextUtils.isEmpty(imgFileName) ? "" : imgFileName;
    }

    public void setImgFileName(String imgFileName) {
        this.imgFileName = imgFileName;
    }

    public void clear() {
        imgFileName = null;
        // Empties the existing list instead of dropping it, so any reference the presenter holds
        // now sees an empty list.
        ListUtil.clear(uiDataList);
    }

    /**
     * Any response code other than 200 becomes an ExecuteException carrying the server's code and
     * message, and an empty result becomes code -10001 ("no waybill data found"); both reach the
     * observer's onFail.
     */
    void querySendOrder(String waybill, ExecuteObserver<List<DalsaVioUiData>> observer) {
        execute(RxApiFactory.getDefault().getSendOrderApi().querySendOrder(waybill, 1)
                .map(new Function<BaseResult<List<QuerySendOrder.Result>>, List<DalsaVioUiData>>() {
                    @Override
                    public List<DalsaVioUiData> apply(BaseResult<List<QuerySendOrder.Result>> baseResult) throws Exception {
                        if (baseResult.code != 200) {
                            throw new ExecuteException(baseResult.code, baseResult.msg);
                        }
                        if (ListUtil.isEmpty((Collection<QuerySendOrder.Result>) baseResult.data)) {
                            throw new ExecuteException(-10001, "没有查询到运单数据");
                        }
                        return convertData(baseResult.data);
                    }
                }), observer);
    }

    /**
     * Reuses the same list instance, clearing it and refilling it, so every call returns the same
     * object. Payment fields are set only when payStatus is not 1 and otherwise keep their
     * defaults of false and 0. Example: payStatus 0, enableReceiverPay 0 and cod 12.5 give
     * isPayOnDelivery true and cod 12.5.
     */
    private List<DalsaVioUiData> convertData(List<QuerySendOrder.Result> list) {
        if (uiDataList == null) {
            uiDataList = new ArrayList<>();
        } else {
            uiDataList.clear();
        }
        for (QuerySendOrder.Result originData : list) {
            DalsaVioUiData uiData = new DalsaVioUiData();
            uiData.orderId = originData.orderId;
            uiData.companyName = originData.expressName;
            uiData.companyNameUrl = originData.expressIcon;
            uiData.phone = originData.encTel;
            uiData.waybill = originData.mailno;
            uiData.takeCode = originData.takeCode;
            uiData.contact = originData.contact;
            if (originData.payStatus != 1) {
                uiData.isPayOnDelivery = originData.enableReceiverPay == 1 || originData.cod > 0;
                uiData.cod = originData.cod;
                uiData.price = originData.price;
            }
            uiDataList.add(uiData);
        }
        return uiDataList;
    }

    /**
     * Needs a non-empty uiDataList and a stored photo path, which onConfirm checks first. The
     * steps run in order: the payment check for the first order, then the photo upload, then the
     * sign-info upload using the server's returned file name and the remark.
     */
    void uploadSignInfo(String remark, ExecuteObserver<BaseResult<Object>> observer) {
        execute(RxApiFactory.getDefault().getSendOrderApi().getNeedPayment(uiDataList.get(0).orderId)
                .flatMap(new Function<BaseResult<Integer>, ObservableSource<ImageResult>>() {
                    @Override
                    public ObservableSource<ImageResult> apply(BaseResult<Integer> baseResult) throws Exception {
                        if (baseResult.code != 200) {
                            throw new ExecuteException(baseResult.code, baseResult.msg);
                        }
                        // A payment flag of 1 stops the chain with code -10002, and the presenter
                        // turns that code into a jump to the payment screen instead of an error.
                        if (baseResult.data == 1) {
                            throw new ExecuteException(-10002, "该运单需要收取费用，是否进入扫码收款页面？");
                        }
                        return RxApiFactory.getDefault().getSendOrderApi().uploadSignImage(imgFileName);
                    }
                })
                .flatMap(new Function<ImageResult, ObservableSource<BaseResult<Object>>>() {
                    @Override
                    public ObservableSource<BaseResult<Object>> apply(ImageResult imageResult) throws Exception {
                        // A failed image upload stops the chain before the sign-off is sent, so no
                        // sign-off is recorded without a stored photo.
                        if (imageResult.code != 200) {
                            throw new ExecuteException(imageResult.code, imageResult.msg);
                        }
                        List<String> ids = new ArrayList<>();
                        // Only the first entry's order id is sent; when several entries exist, the
                        // presenter either trims the list to that one or passes them all to the
                        // list screen.
                        ids.add(uiDataList.get(0).orderId);
                        return RxApiFactory.getDefault().getSendOrderApi().uploadSignInfo(ids, 5, imageResult.fileName, remark);
                    }
                }), observer);
    }
}
