/*
 * Declares the Retrofit endpoints for sent orders: pre-filled waybill entry, order queries and
 * details, phone, pickup-code and delivery changes, returns, signing, shelf inventory checks,
 * transfers between couriers or networks, payment and SMS. Paths under send-order/ serve regular
 * parcels and those under big-send-order/ serve the large-parcel flow, which often mirrors a
 * regular call, as querySendOrderBig does querySendOrder and queryBigDetail does queryDetail.
 * Every method returns a cold RxJava Observable of BaseResult, so nothing is sent until
 * subscription. Several calls share one request bean, so the path alone tells the server which
 * operation is meant.
 */
package app.api;

import com.sf.api.bean.CheckSecretKey;
import com.sf.api.bean.ClerkBean;
import com.sf.api.bean.GetLabelPrint;
import com.sf.api.bean.GetPayUrlData;
import com.sf.api.bean.GetTakeCode;
import com.sf.api.bean.NetworkInfoBean;
import com.sf.api.bean.QueryExpressBean;
import com.sf.api.bean.QuerySendOrder;
import com.sf.api.bean.QuerySendOrderSignature;
import com.sf.api.bean.QuerySendOrderStatistics;
import com.sf.api.bean.QueryUserSpecial;
import com.sf.api.bean.SaveOrderInfo;
import com.sf.api.bean.SendExceptionBean;
import com.sf.api.bean.SingleUploadSignInfo;
import com.sf.api.bean.TransferClerkBean;
import com.sf.api.bean.TransferNetworkBean;
import com.sf.api.bean.UpdateSendOrder;
import com.sf.api.bean.UploadSignInfo;
import com.sf.api.bean.VerifyCustomerCard;
import com.sf.api.bean.WantedCodeState;
import com.sf.api.bean.sendOrder.AbnormalSignBean;
import com.sf.api.bean.sendOrder.BatchSendSms;
import com.sf.api.bean.sendOrder.CheckCabinetRouteBean;
import com.sf.api.bean.sendOrder.ConfirmReadyInput;
import com.sf.api.bean.sendOrder.ExpressManInfo;
import com.sf.api.bean.sendOrder.ExpressScanHandoverBean;
import com.sf.api.bean.sendOrder.HandoverNetwork;
import com.sf.api.bean.sendOrder.InventoryCheckBean;
import com.sf.api.bean.sendOrder.InventoryCheckListV2Body;
import com.sf.api.bean.sendOrder.LoadCarConnection;
import com.sf.api.bean.sendOrder.QueryCommandOrderInfo;
import com.sf.api.bean.sendOrder.QueryOperateRecord;
import com.sf.api.bean.sendOrder.ReadyInputWaybill;
import com.sf.api.bean.sendOrder.SelectInventoryInfoByShelfIdsV2Bean;
import com.sf.api.bean.sendOrder.SelectInventoryInfoByShelfIdsV2Body;
import com.sf.api.bean.sendOrder.SelectShelfAndUnCheckNumV2Bean;
import com.sf.api.bean.sendOrder.SendOrderReadyInput;
import com.sf.api.bean.sendOrder.TransferBean;
import com.sf.api.bean.sendOrder.TransferSendBack;
import com.sf.api.bean.sendOrder.TransferSendOrderStatistics;
import com.sf.api.bean.sendOrder.UpdateOrderIdExpressManInfo;
import com.sf.api.bean.sendOrder.UpdateTransferSendOrder;
import com.sf.api.bean.sendOrder.WphOrderCollectBean;
import com.sf.api.bean.sendOrder.bigSendOrder.BatchPreEnterWarehouseBean;
import com.sf.frame.base.BaseResult;
import com.sf.greendao.entity.ContactsBaseInfoEntity;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

/**
 * 寄件业务相关接口
 */
public interface SendOrderApi {
    /**
     * 获取寄件软件中的联系人信息
     */
    @GET("send-order/customer/getNetworkCustomerInfoList")
    Observable<BaseResult<List<ContactsBaseInfoEntity>>> getNetworkCustomerInfoList(@Query(value = "updateTime", encoded = true) String updateTime,
                                                                             @Query("isAll") Integer isAll);

    /**
     * Pages through third-party pre-filled entries; pageNum and pageSize are int, so both are
     * always sent, unlike the nullable Integer paging of inventoryCheckList.
     */
    @GET("send-order/input/v2/selectThirdPartySendOrderReadyInput")
    Observable<BaseResult<List<ExpressScanHandoverBean>>> selectThirdPartySendOrderReadyInput(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 保存预填运单信息列表
     */
    @POST("send-order/input/v2/saveThirdPartySendOrderReadyInputBatch")
    Observable<BaseResult<List<ExpressScanHandoverBean>>> saveThirdPartySendOrderReadyInputBatch(@Body ExpressScanHandoverBean.Request body);

    /**
     * 批量删除预填运单记录
     */
    @POST("send-order/input/v2/deleteSendOrderReadyInputByIds")
    Observable<BaseResult<String>> deleteReadyInputByIds(@Body ExpressScanHandoverBean.Request body);

    /**
     * 修改寄件电话
     */
    @POST("send-order/input/v2/changeSendOrderTel")
    Observable<BaseResult<Object>> changeSendOrderTel(@Body ExpressScanHandoverBean.Body body);

    /**
     * 查询短信数量
     */
    @POST("send-order/wx/sendorder/querySmsCount")
    Observable<BaseResult<Object>> querySmsCount(@Body QuerySendOrder body);

    /**
     * Although this is a POST, orderNum travels as the orderId query parameter with no body, and
     * the payment status comes back as an Integer.
     */
    @POST("send-order/wx/sendorder/getPaymentStatus")
    Observable<BaseResult<Integer>> getPaymentStatus(@Query("orderId") String orderNum);

    /**
     * 根据主/快递单号查询订单对象列表
     */
    @POST("send-order/wx/sendorder/querySendOrder")
    Observable<BaseResult<List<QuerySendOrder.Result>>> querySendOrdersNot_used(@Body QuerySendOrder body);

    /**
     * Posts QuerySendOrder to the regular send-order path and returns matching orders as
     * QuerySendOrder.Result items, the type also used by the large-parcel and inventory queries.
     */
    @POST("send-order/wx/sendorder/querySendOrder")
    Observable<BaseResult<List<QuerySendOrder.Result>>> querySendOrder(@Body QuerySendOrder body);

    /**
     * Large-parcel counterpart of querySendOrder, with the same body and result types but routed
     * under big-send-order/, so callers pick the method by parcel kind.
     */
    @POST("big-send-order/wx/sendorder/big/querySendOrder")
    Observable<BaseResult<List<QuerySendOrder.Result>>> querySendOrderBig(@Body QuerySendOrder body);

    /**
     * Both values are query parameters on a POST with no body; device is an Integer, so passing
     * null drops it from the URL while orderId is still sent.
     */
    @POST("send-order/wx/sendorder/getPaymentUrl")
    Observable<BaseResult<GetPayUrlData>> getPaymentUrl(
            @Query("orderId") String orderId,
            @Query("device") Integer device);

    /**
     * Fetches a WphOrderCollectBean for one order, with orderId as a GET query parameter; a null
     * id sends the request without that parameter.
     */
    @GET("send-order/wx/sendorder/wphReturnOrder")
    Observable<BaseResult<WphOrderCollectBean>> wphReturnOrder(@Query("orderId") String orderId);

    /**
     * 修改手机号
     */
    @POST("send-order/wx/sendorder/changePhone")
    Observable<BaseResult<Object>> changePhone(@Body UpdateSendOrder body);

    /**
     * 修改取件码
     */
    @POST("send-order/wx/sendorder/changeTakeCode")
    Observable<BaseResult<Object>> changeTakeCode(@Body UpdateSendOrder body);

    /**
     * 退件
     */
    @POST("send-order/wx/sendorder/orderReturn")
    Observable<BaseResult<Object>> orderReturn(@Body UpdateSendOrder body);

    /**
     * Shelving reuses the UpdateSendOrder body also sent by changePhone, changeTakeCode,
     * orderReturn and changeDeliveryMode, so only the path tells the server which change is meant.
     */
    @POST("send-order/wx/sendorder/sendOrderUpShelf")
    Observable<BaseResult<Object>> sendOrderUpShelf(@Body UpdateSendOrder body);

    /**
     * 修改派送方式
     */
    @POST("send-order/wx/sendorder/changeDeliveryMode")
    Observable<BaseResult<Object>> changeDeliveryMode(@Body UpdateSendOrder body);

    /**
     * 获取票据打印数据
     */
    @GET("send-order/wx/sendorder/getLabelPrint")
    Observable<BaseResult<GetLabelPrint>> getLabelPrint(
            @Query("orderId") String orderId,
            @Query("deviceType") String deviceType);

    /**
     * 检查运单路由
     */
    @GET("send-order/wx/sendorder/checkCabinetRoute")
    Observable<BaseResult<CheckCabinetRouteBean>> checkCabinetRoute(
            @Query("mailno") String mailno,
            @Query("isCheckRoute125And128") int isCheckRoute125And128);

    /**
     * 删除签名记录
     */
    @retrofit2.http.DELETE("send-order/send/signature/{orderId}")
    Observable<BaseResult<Object>> deleteSignature(@Path("orderId") String orderId);

    /**
     * Looks up the state of one waybill, passed as the lowercase mailno query parameter, and
     * returns it as WantedCodeState.
     */
    @GET("send-order/wx/sendorder/queryWantedCodeState")
    Observable<BaseResult<WantedCodeState>> queryWantedCodeState(@Query("mailno") String mailno);

    /***
     * 查询代理网点
     */
    @GET("send-order/wx/sendorder/queryProxyNetwork")
    Observable<BaseResult<List<NetworkInfoBean>>> queryProxyNetwork();

    /**
     * 代签收
     */
    @POST("send-order/wx/sendorder/saveInsteadSign")
    Observable<BaseResult<Object>> saveInsteadSign(@Body UploadSignInfo body);

    /**
     * 异常退件签收
     */
    @POST("send-order/wx/sendorder/v2/orderReturn")
    Observable<BaseResult<Object>> orderReturnV2(@Body AbnormalSignBean body);

    /**
     * 保存寄件录入
     */
    @POST("send-order/order/sendorder/saveSendOrderInput")
    Observable<BaseResult<SaveOrderInfo.Result>> saveSendOrderInput(@Body SaveOrderInfo body);

    /**
     * 签收
     */
    @POST("send-order/wx/sendorder/signOrder")
    Observable<BaseResult<Object>> signOrder(@Body SingleUploadSignInfo body);

    /**
     * Batch signing shares UploadSignInfo with saveInsteadSign and signOtherOrder, while single
     * signing through signOrder takes SingleUploadSignInfo instead.
     */
    @POST("send-order/wx/sendorder/batchsignOrder")
    Observable<BaseResult<Object>> batchSignOrder(@Body UploadSignInfo body);

    /**
     * Posts the same UploadSignInfo shape as batchSignOrder to a separate path, so the body alone
     * does not tell the two operations apart.
     */
    @POST("send-order/wx/sendorder/signOtherOrder")
    Observable<BaseResult<Object>> signOtherOrder(@Body UploadSignInfo body);

    /**
     * 校验客户卡
     */
    @retrofit2.http.GET("send-order/wx/customerCard/checkCustomerCard")
    Observable<BaseResult<Boolean>> checkCustomerCard(@Query("orderId") String orderId);

    /**
     * 客户卡签收
     */
    @POST("send-order/wx/customerCard/signSendOrderCustomerCard")
    Observable<BaseResult<Object>> signCustomerCard(@Query("orderId") String orderId, @Query("customerCode") String customerCode);

    /**
     * 获取订单客户卡校验信息
     */
    @GET("send-order/wx/customerCard/getOrderVerifyCustomerCard")
    Observable<BaseResult<VerifyCustomerCard>> getOrderVerifyCustomerCard(
            @Query("orderId") String orderId,
            @Query("customerCode") String customerCode);

    /***
     * 根据手机号查询用户信息
     */
    @GET("send-order/wx/sendorder/queryUserSpecial")
    Observable<BaseResult<QueryUserSpecial>> queryUserSpecial(@Query("phoneNumber") String info);

    /**
     * The expressNum argument is sent as the orderId query parameter, and the call returns one
     * QuerySendOrder.Result rather than a list.
     */
    @GET("send-order/wx/sendorder/queryDetail")
    Observable<BaseResult<QuerySendOrder.Result>> queryDetail(@Query("orderId") String expressNum);

    /**
     * Large-parcel twin of queryDetail, with the same orderId query and result type under
     * big-send-order/.
     */
    @GET("big-send-order/wx/sendorder/big/queryDetail")
    Observable<BaseResult<QuerySendOrder.Result>> queryBigDetail(@Query("orderId") String expressNum);

    /**
     * 录入寄件运单
     */
    @POST("send-order/wx/sendorder/sendOrderReadyInput")
    Observable<BaseResult<Object>> sendOrderReadyInput(@Body SendOrderReadyInput.Request body);

    /**
     * 寄件统计
     */
    @GET("send-order/wx/sendorder/orderStatistics")
    Observable<BaseResult<QuerySendOrderStatistics>> queryOrderStatistics(@QueryMap Map<String, Object> params);

    /**
     * 修改快递员的接口
     */
    @POST("send-order/wx/sendorder/changeDispatcher")
    Observable<BaseResult<Object>> changeDispatcher(@Body TransferClerkBean body);

    /**
     * Confirms large-parcel pre-entries; arriveOrder posts the same ConfirmReadyInput body and
     * differs only in path.
     */
    @POST("big-send-order/wx/sendorder/big/confirmReadyInput")
    Observable<BaseResult<Object>> confirmReadyInput(@Body ConfirmReadyInput body);

    /**
     * Records arrival of large-parcel orders with the ConfirmReadyInput body shared with
     * confirmReadyInput, and the payload is untyped.
     */
    @POST("big-send-order/wx/sendorder/big/arriveOrder")
    Observable<BaseResult<Object>> arriveOrder(@Body ConfirmReadyInput body);

    /**
     * Moves orders to another network using TransferNetworkBean; its courier-level counterpart is
     * changeDispatcher with TransferClerkBean.
     */
    @POST("send-order/wx/sendorder/changeNetwork")
    Observable<BaseResult<Object>> changeNetwork(@Body TransferNetworkBean body);

    /**
     * 寄件盘点列表
     */
    @GET("send-order/wx/sendorder/inventoryCheckList")
    Observable<BaseResult<List<QuerySendOrder.Result>>> inventoryCheckList(
            @Query("noCounted") Integer noCounted,
            @Query("pageNum") Integer pageNum,
            @Query("pageSize") Integer pageSize);

    /**
     * 寄件盘点
     */
    @POST("send-order/wx/sendorder/V2/inventoryCheckListV2")
    Observable<BaseResult<List<QuerySendOrder.Result>>> inventoryCheckListV2(@Body InventoryCheckListV2Body body);

    /**
     * 寄件盘点
     */
    @POST("send-order/wx/sendorder/V2/selectInventoryInfoByShelfIdsV2")
    Observable<BaseResult<SelectInventoryInfoByShelfIdsV2Bean>> selectInventoryInfoByShelfIdsV2(@Body SelectInventoryInfoByShelfIdsV2Body body);

    /**
     * 寄件盘点-初始化盘点信息(选择货架界面)
     */
    @GET("send-order/wx/sendorder/V2/selectShelfAndUnCheckNumV2")
    Observable<BaseResult<List<SelectShelfAndUnCheckNumV2Bean>>> selectShelfAndUnCheckNumV2();

    /**
     * This path without the V2 segment takes the same body and returns the same bean as
     * selectInventoryInfoByShelfIdsV2, so callers can switch between them without changing request
     * or response types.
     */
    @POST("send-order/wx/sendorder/selectInventoryInfoByShelfIds")
    Observable<BaseResult<SelectInventoryInfoByShelfIdsV2Bean>> selectInventoryInfoByShelfIds(@Body SelectInventoryInfoByShelfIdsV2Body body);

    /**
     * 寄件盘点-根据货架、运单号查询订单详情
     */
    @POST("send-order/wx/sendorder/V2/inventoryCheckV2")
    Observable<BaseResult<SelectInventoryInfoByShelfIdsV2Bean>> inventoryCheckV2(@Body SelectInventoryInfoByShelfIdsV2Body body);

    /**
     * 寄件盘点
     */
    @POST("send-order/wx/sendorder/inventoryCheck")
    Observable<BaseResult<Object>> inventoryCheck(@Body InventoryCheckBean body);


    /**
     * Posts the same InventoryCheckBean as inventoryCheck but reads back an
     * InventoryCheckBean.Result instead of an untyped payload.
     */
    @POST("send-order/wx/sendorder/inventoryCheckNum")
    Observable<BaseResult<InventoryCheckBean.Result>> inventoryCheckNum(@Body InventoryCheckBean body);


    /***
     * 寄件转单
     */
    @POST("send-order/send/relocation/saveRelocation")
    Observable<BaseResult<TransferBean>> saveRelocation(@Body TransferBean.Request body);

    /**
     * 大件寄件扫描录入
     */
    @POST("big-send-order/wx/sendorder/big/scanInput")
    Observable<BaseResult<ReadyInputWaybill.Result>> scanInput(@Body ReadyInputWaybill body);

    /**
     * 大件扫描录入
     */
    @POST("big-send-order/wx/sendorder/big/scanToInput")
    Observable<BaseResult<ReadyInputWaybill.Result>> scanToInput(@Body ReadyInputWaybill body);

    /**
     * 查询司机列表
     */
    @GET("big-send-order/wx/sendorder/big/queryDrivers")
    Observable<BaseResult<List<ClerkBean>>> queryDrivers();

    /**
     * Sends large-parcel orders back using a TransferSendBack body, and the reply payload is
     * untyped.
     */
    @POST("big-send-order/wx/sendorder/big/sendBack")
    Observable<BaseResult<Object>> sendBack(@Body TransferSendBack body);

    /**
     * Removes a large-parcel pre-entry using the ReadyInputWaybill body also used by scanInput,
     * scanToInput and updateReadyInput.
     */
    @POST("big-send-order/wx/sendorder/big/removeReadyInput")
    Observable<BaseResult<Object>> removeReadyInput(@Body ReadyInputWaybill body);

    /**
     * Updates a large-parcel order from UpdateTransferSendOrder, a different bean from the
     * UpdateSendOrder used by the regular-order change calls.
     */
    @POST("big-send-order/wx/sendorder/big/updateSendOrder")
    Observable<BaseResult<Object>> updateBigSendOrder(@Body UpdateTransferSendOrder body);

    /**
     * Edits an existing large-parcel pre-entry with the ReadyInputWaybill shape, and the reply is
     * untyped.
     */
    @POST("big-send-order/wx/sendorder/big/updateReadyInput")
    Observable<BaseResult<Object>> updateReadyInput(@Body ReadyInputWaybill body);

    /**
     * Lists large-parcel station returns, filtered by the same QuerySendOrder body as
     * querySendOrderBig and returned as the same result type.
     */
    @POST("big-send-order/big/station/return/list")
    Observable<BaseResult<List<QuerySendOrder.Result>>> listBigStationReturns(@Body QuerySendOrder body);

    /**
     * Large-parcel SMS send taking the BatchSendSms body that sendSms posts to its regular path.
     */
    @POST("big-send-order/wx/sendorder/big/sendSms")
    Observable<BaseResult<Object>> sendBigSms(@Body BatchSendSms body);

    /**
     * Posts a BatchPreEnterWarehouseBean for arrival pre-input and reads back a single String
     * payload.
     */
    @POST("big-send-order/wx/sendorder/big/arriveSaveOrderPreInput")
    Observable<BaseResult<String>> arriveSaveOrderPreInput(@Body BatchPreEnterWarehouseBean body);

    /**
     * Fetches the operation history of one large-parcel order; the orderNumber argument is sent as
     * the orderId query parameter.
     */
    @GET("big-send-order/wx/sendorder/big/queryOperateRecord")
    Observable<BaseResult<List<QueryOperateRecord>>> queryOperateRecord(@Query("orderId") String orderNumber);

    /**
     * Posts a HandoverNetwork body for large-parcel handover, and the reply payload is read as a
     * String.
     */
    @POST("big-send-order/wx/sendorder/big/handover")
    Observable<BaseResult<String>> handover(@Body HandoverNetwork body);

    /**
     * Lists networks as NetworkInfoBean, the same type that queryProxyNetwork returns, and takes
     * no parameters.
     */
    @GET("big-send-order/wx/sendorder/big/querySmallNetwork")
    Observable<BaseResult<List<NetworkInfoBean>>> querySmallNetwork();

    /**
     * 大件交接扫描录入
     */
    @POST("big-send-order/wx/sendorder/big/connectionScanInput")
    Observable<BaseResult<QuerySendOrder.Result>> connectionScanInput(@Body ReadyInputWaybill body);

    /**
     * 批量连接
     */
    @POST("big-send-order/wx/sendorder/big/connection")
    Observable<BaseResult<Object>> connect(@Body LoadCarConnection body);

    /**
     * 查询运单件数信息
     */
    @POST("big-send-order/wx/sendorder/big/connection/orderStatistics")
    Observable<BaseResult<TransferSendOrderStatistics>> getConnectionOrderStatistics(@Body QuerySendOrder body);

    /**
     * 查询手机号
     */
    @GET("send-order/wx/sendorder/queryPhone")
    Observable<BaseResult<String>> queryPhone(@Query("orderId") String orderId, @Query("dataSources") int dataSources);

    /***
     * 查询口令订单信息
     */
    @POST("send-order/wx/sendorder/queryCommandOrderInfo")
    Observable<BaseResult<QueryCommandOrderInfo.Result>> queryCommandOrderInfo(@Body QueryCommandOrderInfo body);

    /***
     * 校验秘钥
     */
    @POST("send-order/wx/sendorder/checkCommand")
    Observable<BaseResult<Object>> checkCommand(@Body CheckSecretKey body);

    /**
     * Posts UpdateOrderIdExpressManInfo under send/agency/, a different route from
     * changeDispatcher and its TransferClerkBean.
     */
    @POST("send-order/send/agency/changeExpressMan")
    Observable<BaseResult<Object>> changeExpressMan(@Body UpdateOrderIdExpressManInfo body);

    /**
     * Takes no parameters and returns the list of ExpressManInfo entries from the expressman
     * worker path.
     */
    @GET("send-order/expressman/worker/queryExpressman")
    Observable<BaseResult<List<ExpressManInfo>>> queryExpressman();

    /**
     * The waybill number is sent as mailNo with a capital N, unlike the mailno used by
     * checkCabinetRoute and queryWantedCodeState, and the answer is a String.
     */
    @GET("send-order/wx/sendorder/checkMailNoIsSpecialMonthCard")
    Observable<BaseResult<String>> checkMailNoIsSpecialMonthCard(@Query("mailNo") String mailNo);


    /**
     * 获取取件码
     */
    @GET("send-order/wx/sendorder/getTakeCode")
    Observable<BaseResult<GetTakeCode>> getTakeCode(@Query("shelfName") String shelfName);

    /**
     * 查看是否要付款
     */
    @GET("send-order/wx/sendorder/getNeedPayment")
    Observable<BaseResult<Integer>> getNeedPayment(@Query("orderId") String orderId);

    /**
     * Unlike the GET in queryDetail with an orderId query, this lookup posts a QueryExpressBean
     * body and returns a single QuerySendOrder.Result.
     */
    @POST("send-order/wx/sendorder/queryExpress")
    Observable<BaseResult<QuerySendOrder.Result>> queryExpress(@Body QueryExpressBean body);

    /**
     * 查询异常记录
     */
    @GET(value = "send-order/wx/order/exception/queryByExpressId")
    Observable<BaseResult<List<SendExceptionBean>>> queryExceptionByExpressId(@Query("type") int type, @Query("expressId") String name);

    /**
     * Regular-order SMS send; it shares BatchSendSms with sendBigSms, so the same body can be
     * posted to either flow.
     */
    @POST("send-order/wx/sendorder/sendSms")
    Observable<BaseResult<Object>> sendSms(@Body BatchSendSms body);

    /**
     * Posts QuerySendOrderSignature and returns matching orders as QuerySendOrder.Result;
     * deleteSignature removes a record by the orderId placed in the path.
     */
    @POST("send-order/send/signature/querySendOrderSignature")
    Observable<BaseResult<List<QuerySendOrder.Result>>> querySendOrderSignature(@Body QuerySendOrderSignature body);


}
