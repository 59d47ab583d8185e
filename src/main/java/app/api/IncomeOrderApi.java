package app.api;

import com.sf.api.bean.incomeOrder.BatchCalculationFreight;
import com.sf.api.bean.incomeOrder.CheckAddedValue;
import com.sf.api.bean.incomeOrder.CheckAddressDeliveryRange;
import com.sf.api.bean.incomeOrder.ContactsInfo;
import com.sf.api.bean.incomeOrder.GetBatchPrintData;
import com.sf.api.bean.incomeOrder.GetReceiptPrintDataBody;
import com.sf.api.bean.incomeOrder.RealNameCertification;
import com.sf.api.bean.incomeOrder.SendInputData;
import com.sf.api.bean.incomeOrder.UploadSendInputData;
import com.sf.frame.base.BaseResult;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import java.util.List;

/**
 * 收件业务接口
 */
public interface IncomeOrderApi {
    /**
     * 实名认证
     */
    @POST("income-order/wx/income/identity/certification")
    Observable<BaseResult<Object>> certifyIdentity(@Body RealNameCertification bodyList);

    /**
     * 收件信息计算运费
     *
     * @param bodyList 收件订单信息列表
     */
    @POST("income-order/wx/income/order/getBatchFreight")
    Observable<BaseResult<List<BatchCalculationFreight>>> getBatchFreight(
            @Body BatchCalculationFreight.Request bodyList);


    /**
     * 保存收件员填写的收件信息
     *
     * @param bodyList 收件订单信息列表
     */
    @POST("income-order/wx/income/order/insertBatchOrderV2")
    Observable<BaseResult<List<SendInputData>>> insertBatchOrder(@Body UploadSendInputData bodyList);


    /**
     * 获取验视接口
     */
    @POST("income-order/wx/income/order/checkAddedValue")
    Observable<BaseResult<List<CheckAddedValue>>> checkAddedValue(
            @Body CheckAddedValue.Request bodyList);

    /**
     * 查询寄件地址的最新收派件的范围
     */
    @POST("income-order/wx/income/order/checkOrderAddress")
    Observable<BaseResult<Object>> checkOrderAddress(@Body CheckAddressDeliveryRange body);

    /**
     * 获取批量打印数据
     */
    @POST("income-order/wx/income/express/getBatchPrintData")
    Observable<BaseResult<String>> getBatchPrintData(@Body GetBatchPrintData.Request body);

    /**
     * 获取快递收件单
     */
    @POST("income-order/wx/income/express/getReceiptPrintData")
    Observable<BaseResult<String>> getReceiptPrintData(@Body GetReceiptPrintDataBody body);

    /**
     * 添加联系人信息
     */
    @POST("income-order/wx/system/address/app/add")
    Observable<BaseResult<ContactsInfo>> addAddress(@Body ContactsInfo body);

    /**
     * 修改联系人信息
     */
    @POST("income-order/wx/system/address/app/modify")
    Observable<BaseResult<ContactsInfo>> modifyAddress(@Body ContactsInfo body);

    /**
     * 查询联系人列表
     */
    @GET("income-order/wx/system/address/app/list")
    Observable<BaseResult<List<ContactsInfo>>> listContacts();

    /**
     * 查询默认联系人
     */
    @GET("income-order/wx/system/address/app/list/acquiescence")
    Observable<ContactsInfo.Result> getDefaultAddress();

    //删除联系人信息
    @retrofit2.http.DELETE("income-order/wx/system/address/{id}")
    Observable<BaseResult<Object>> deleteAddress(@Path("id") String id);
}
