/*
 * Declares the Retrofit endpoints for the send-order flow: fetching a take code, recording scanned
 * and hand-entered orders, listing unsigned orders, uploading a signature image, submitting batch
 * sign-offs, tracking shipments, listing logistics companies, and checking payment need, status
 * and URL by order id. Retrofit turns each method into an HTTP call relative to one base URL. The
 * RxJava 2 adapter wraps each call in an Observable that sends the request when subscribed. Most
 * calls return a BaseResult wrapper, while the image upload returns ImageResult directly.
 */
package com.sf.api.api;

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
import com.sf.frame.base.BaseResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface SendOrderApi {
    /**
     * @return 存品码
     */
    @GET("send-order/wx/sendorder/getTakeCode")
    Observable<BaseResult<GetTakeCode>> getTakeCode();

    /**
     * 扫码后录入信息交接记录/
     */
    @POST("send-order/wx/sendorder/sacnOrderInput")
    Observable<BaseResult<Object>> scanOrderInput(@Body ScanOrderInfo scanOrderInfo);

    /**
     * 查询还未签收的订单单号
     *
     * @return 订单号
     */
    @POST("send-order/wx/sendorder/querySendOrder")
    Observable<BaseResult<List<QuerySendOrder.Result>>> querySendOrder(@Body QuerySendOrder requestBody);

    /**
     * 上传签名图片
     */
    @Multipart
    @POST("send-order/wx/sendorder/uploadSignImage")
    Observable<ImageResult> uploadSignImage(@Part MultipartBody.Part part);

    /**
     * 批量签收提交
     */
    @POST("send-order/wx/sendorder/batchsignOrder")
    Observable<BaseResult<Object>> uploadSignInfo(@Body UploadSignInfo signInfo);

    /**
     * 手工录入提交
     */
    @POST("send-order/wx/sendorder/sendOrderInput")
    Observable<BaseResult<SaveOrderInfo.Result>> saveOrderInfo(@Body SaveOrderInfo saveOrderInfo);


    /**
     * 获取物流信息
     */
    @POST("send-order/wx/sendorder/queryExpress")
    Observable<BaseResult<QueryExpressBean.Result>> queryExpress(@Body QueryExpressBean requestBody);

    /**
     * @return 物流公司
     */
    @GET("usersystem/wx/system/networkExpressProduct/queryList")
    Observable<BaseResult<List<QueryExpressCompanyList>>> queryExpressCompanyList();

    /**
     * 商品是否需要付费
     */
    @GET("send-order/wx/sendorder/getNeedPayment")
    Observable<BaseResult<Integer>> getNeedPayment(@Query("orderId") String orderId);

    /**
     * 获取支付状态
     */
    @POST("send-order/wx/sendorder/getPaymentStatus")
    Observable<BaseResult<Integer>> getPaymentStatus(@Query("orderId") String orderId);

    /**
     * 获取支付url
     */
    @POST("send-order/wx/sendorder/getPaymentUrl")
    Observable<BaseResult<GetPayUrlData>> getPaymentUrl(@Query("orderId") String orderId, @Query("device") Integer device);

    /**
     * 按手机号查询用户特殊信息
     */
    @GET("send-order/wx/sendorder/queryUserSpecial")
    Observable<BaseResult<QueryUserSpecial>> queryUserSpecial(@Query("phoneNumber") String phoneNumber);

}
