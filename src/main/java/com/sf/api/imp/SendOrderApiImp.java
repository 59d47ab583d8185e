/*
 * Wraps the Retrofit send-order interface so callers pass plain values instead of request beans. A
 * few methods build the bean or multipart part themselves and fix the fields the caller doesn't
 * supply, while the rest forward unchanged. Each method returns the interface's Observable
 * untouched, so no network work happens until it is subscribed.
 */
package com.sf.api.imp;

import com.sf.api.api.SendOrderApi;
import com.sf.api.bean.GetPayUrlData;
import com.sf.api.bean.GetTakeCode;
import com.sf.api.bean.ImageResult;
import com.sf.api.bean.QueryExpressBean;
import com.sf.api.bean.QueryExpressCompanyList;
import com.sf.api.bean.QuerySendOrder;
import com.sf.api.bean.QueryUserSpecial;
import com.sf.api.bean.SaveOrderInfo;
import com.sf.api.bean.ScanOrderInfo;
import com.sf.api.bean.UploadSignInfo;
import com.sf.api.util.ExecuteUtils;
import com.sf.frame.base.BaseResult;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public class SendOrderApiImp {

    private final SendOrderApi api;

    public SendOrderApiImp(String baseUrl, OkHttpClient.Builder clientBuilder) {
        // The builder becomes a client once, here, so this instance keeps the interceptors and
        // timeouts the builder holds at construction.
        api = ExecuteUtils.createApi(baseUrl, clientBuilder.build(), SendOrderApi.class);
    }


    /**
     * 物流查询
     */
    public Observable<BaseResult<QueryExpressBean.Result>> queryExpress(String mailno) {
        // Only the mail number is set, and any other fields of the request bean keep their
        // defaults.
        QueryExpressBean express = new QueryExpressBean();
        express.mailNo = mailno;
        return api.queryExpress(express);
    }

    /**
     * 物流公司
     */
    public Observable<BaseResult<List<QueryExpressCompanyList>>> queryExpressCompanyList() {
        return api.queryExpressCompanyList();
    }

    /**
     * 手工录入提交
     */
    public Observable<BaseResult<SaveOrderInfo.Result>> saveOrderInfo(SaveOrderInfo request) {
        return api.saveOrderInfo(request);
    }

    /**
     * 获取存品码
     */
    public Observable<BaseResult<GetTakeCode>> getTakeCode() {
        return api.getTakeCode();
    }

    /**
     * 扫码后录入信息交接记录/
     */
    public Observable<BaseResult<Object>> scanOrderInput(ScanOrderInfo scanOrderInfo) {
        return api.scanOrderInput(scanOrderInfo);
    }

    /**
     * 查询还未签收的订单单号
     * mailno 单号
     */
    public Observable<BaseResult<List<QuerySendOrder.Result>>> querySendOrder(String mailno, int LINKQUERY) {
        QuerySendOrder sendOrder = new QuerySendOrder();
        sendOrder.mailno = mailno;
        // The caller's flag is copied unchanged into linkQuery, with no check on its value.
        sendOrder.linkQuery = LINKQUERY;
        return api.querySendOrder(sendOrder);
    }

    /**
     * 上传签名图片
     */
    public Observable<ImageResult> uploadSignImage(String imageUrl) {
        File file = new File(imageUrl);
        // The file is read only when the body is written during the request, so a wrong path fails
        // at send time, not here. The media type is always image/jpg, whatever the file's real
        // format.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        // Sent as form field "file" with the bare file name, so "/data/sign.jpg" gives the
        // filename "sign.jpg".
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        return api.uploadSignImage(body);
    }

    /**
     * 批量签收提交
     */
    public Observable<BaseResult<Object>> uploadSignInfo(List<String> orderId, int signType, String signUrl, String remark) {
        // The order id list is sent as given, so null or empty reaches the server unchanged.
        UploadSignInfo signInfo = new UploadSignInfo();
        // toArray(new String[0]) sizes the array itself, so a list of two ids becomes a
        // two-element String array in list order.
        signInfo.orderIds = orderId == null ? null : orderId.toArray(new String[0]);
        signInfo.signType = signType;
        signInfo.signUrl = signUrl;
        signInfo.remark = remark;
        return api.uploadSignInfo(signInfo);
    }

    /**
     * 商品是否需要付费
     */
    public Observable<BaseResult<Integer>> getNeedPayment(String id) {
        return api.getNeedPayment(id);
    }

    /**
     * 获取支付状态
     */
    public Observable<BaseResult<Integer>> getPaymentStatus(String id) {
        return api.getPaymentStatus(id);
    }

    /**
     * 获取支付url
     */
    public Observable<BaseResult<GetPayUrlData>> getPaymentUrl(String id) {
        // The device parameter is fixed at 1, and callers cannot pass another value.
        return api.getPaymentUrl(id, 1);
    }

    /**
     * 按手机号查询用户特殊信息
     */
    public Observable<BaseResult<QueryUserSpecial>> queryUserSpecial(String phoneNumber) {
        return api.queryUserSpecial(phoneNumber);
    }

}
