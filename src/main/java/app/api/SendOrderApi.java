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

import f.a.f_2;

import j.z.a_2;
import j.z.e_2;
import j.z.m;
import j.z.q;
import j.z.r;
import j.z.s;

import java.util.List;
import java.util.Map;

/**
 * 寄件业务相关接口
 */
public interface SendOrderApi {
    /**
     * 获取寄件软件中的联系人信息
     */
    @e_2("send-order/customer/getNetworkCustomerInfoList")
    f_2<BaseResult<List<ContactsBaseInfoEntity>>> getNetworkCustomerInfoList(@r(value = "updateTime", encoded = true) String updateTime,
                                                                             @r("isAll") Integer isAll);

    /**
     * pageNum and pageSize are primitive ints, so they always carry a value. Results share
     * ExpressScanHandoverBean with the save and delete calls below.
     */
    @e_2("send-order/input/v2/selectThirdPartySendOrderReadyInput")
    f_2<BaseResult<List<ExpressScanHandoverBean>>> selectThirdPartySendOrderReadyInput(@r("pageNum") int pageNum, @r("pageSize") int pageSize);

    /**
     * 保存预填运单信息列表
     */
    @m("send-order/input/v2/saveThirdPartySendOrderReadyInputBatch")
    f_2<BaseResult<List<ExpressScanHandoverBean>>> saveThirdPartySendOrderReadyInputBatch(@a_2 ExpressScanHandoverBean.Request body);

    /**
     * 批量删除预填运单记录
     */
    @m("send-order/input/v2/deleteSendOrderReadyInputByIds")
    f_2<BaseResult<String>> deleteReadyInputByIds(@a_2 ExpressScanHandoverBean.Request body);

    /**
     * 修改寄件电话
     */
    @m("send-order/input/v2/changeSendOrderTel")
    f_2<BaseResult<Object>> changeSendOrderTel(@a_2 ExpressScanHandoverBean.Body body);

    /**
     * 查询短信数量
     */
    @m("send-order/wx/sendorder/querySmsCount")
    f_2<BaseResult<Object>> querySmsCount(@a_2 QuerySendOrder body);

    /**
     * orderNum is sent under the key orderId. The Integer inside BaseResult is boxed, so callers
     * must allow for null.
     */
    @m("send-order/wx/sendorder/getPaymentStatus")
    f_2<BaseResult<Integer>> getPaymentStatus(@r("orderId") String orderNum);

    /**
     * 根据主/快递单号查询订单对象列表
     */
    @m("send-order/wx/sendorder/querySendOrder")
    f_2<BaseResult<List<QuerySendOrder.Result>>> querySendOrdersNot_used(@a_2 QuerySendOrder body);

    /**
     * Uses the same path and types as querySendOrdersNot_used above, so the two calls are
     * interchangeable.
     */
    @m("send-order/wx/sendorder/querySendOrder")
    f_2<BaseResult<List<QuerySendOrder.Result>>> querySendOrder(@a_2 QuerySendOrder body);

    /**
     * Same request and result types as querySendOrder, but sent to big-send-order. The caller
     * picks which service to hit.
     */
    @m("big-send-order/wx/sendorder/big/querySendOrder")
    f_2<BaseResult<List<QuerySendOrder.Result>>> querySendOrderBig(@a_2 QuerySendOrder body);

    /**
     * device is a boxed Integer, so the signature allows null. orderId uses the same key as in
     * getPaymentStatus.
     */
    @m("send-order/wx/sendorder/getPaymentUrl")
    f_2<BaseResult<GetPayUrlData>> getPaymentUrl(
            @r("orderId") String orderId,
            @r("device") Integer device);

    /**
     * Takes only the order id, and its result type WphOrderCollectBean is used by no other call
     * here.
     */
    @e_2("send-order/wx/sendorder/wphReturnOrder")
    f_2<BaseResult<WphOrderCollectBean>> wphReturnOrder(@r("orderId") String orderId);

    /**
     * 修改手机号
     */
    @m("send-order/wx/sendorder/changePhone")
    f_2<BaseResult<Object>> changePhone(@a_2 UpdateSendOrder body);

    /**
     * 修改取件码
     */
    @m("send-order/wx/sendorder/changeTakeCode")
    f_2<BaseResult<Object>> changeTakeCode(@a_2 UpdateSendOrder body);

    /**
     * 退件
     */
    @m("send-order/wx/sendorder/orderReturn")
    f_2<BaseResult<Object>> orderReturn(@a_2 UpdateSendOrder body);

    /**
     * UpdateSendOrder also serves changePhone, changeTakeCode, orderReturn and changeDeliveryMode.
     * Fill it for the endpoint at hand.
     */
    @m("send-order/wx/sendorder/sendOrderUpShelf")
    f_2<BaseResult<Object>> sendOrderUpShelf(@a_2 UpdateSendOrder body);

    /**
     * 修改派送方式
     */
    @m("send-order/wx/sendorder/changeDeliveryMode")
    f_2<BaseResult<Object>> changeDeliveryMode(@a_2 UpdateSendOrder body);

    /**
     * 获取票据打印数据
     */
    @e_2("send-order/wx/sendorder/getLabelPrint")
    f_2<BaseResult<GetLabelPrint>> getLabelPrint(
            @r("orderId") String orderId,
            @r("deviceType") String deviceType);

    /**
     * 检查运单路由
     */
    @e_2("send-order/wx/sendorder/checkCabinetRoute")
    f_2<BaseResult<CheckCabinetRouteBean>> checkCabinetRoute(
            @r("mailno") String mailno,
            @r("isCheckRoute125And128") int isCheckRoute125And128);

    /**
     * 删除签名记录
     */
    @j.z.b_2("send-order/send/signature/{orderId}")
    f_2<BaseResult<Object>> deleteSignature(@q("orderId") String orderId);

    /**
     * Looked up by mailno, not orderId, unlike most single-order calls in this interface.
     */
    @e_2("send-order/wx/sendorder/queryWantedCodeState")
    f_2<BaseResult<WantedCodeState>> queryWantedCodeState(@r("mailno") String mailno);

    /***
     * 查询代理网点
     */
    @e_2("send-order/wx/sendorder/queryProxyNetwork")
    f_2<BaseResult<List<NetworkInfoBean>>> queryProxyNetwork();

    /**
     * 代签收
     */
    @m("send-order/wx/sendorder/saveInsteadSign")
    f_2<BaseResult<Object>> saveInsteadSign(@a_2 UploadSignInfo body);

    /**
     * 异常退件签收
     */
    @m("send-order/wx/sendorder/v2/orderReturn")
    f_2<BaseResult<Object>> orderReturnV2(@a_2 AbnormalSignBean body);

    /**
     * 保存寄件录入
     */
    @m("send-order/order/sendorder/saveSendOrderInput")
    f_2<BaseResult<SaveOrderInfo.Result>> saveSendOrderInput(@a_2 SaveOrderInfo body);

    /**
     * 签收
     */
    @m("send-order/wx/sendorder/signOrder")
    f_2<BaseResult<Object>> signOrder(@a_2 SingleUploadSignInfo body);

    /**
     * Takes UploadSignInfo, the same body as saveInsteadSign and signOtherOrder. Single signing in
     * signOrder uses SingleUploadSignInfo instead.
     */
    @m("send-order/wx/sendorder/batchsignOrder")
    f_2<BaseResult<Object>> batchSignOrder(@a_2 UploadSignInfo body);

    /**
     * Has the same body type as batchSignOrder but a different path, so the body type alone
     * doesn't tell these calls apart.
     */
    @m("send-order/wx/sendorder/signOtherOrder")
    f_2<BaseResult<Object>> signOtherOrder(@a_2 UploadSignInfo body);

    /**
     * 校验客户卡
     */
    @j.z.e_2("send-order/wx/customerCard/checkCustomerCard")
    f_2<BaseResult<Boolean>> checkCustomerCard(@r("orderId") String orderId);

    /**
     * 客户卡签收
     */
    @m("send-order/wx/customerCard/signSendOrderCustomerCard")
    f_2<BaseResult<Object>> signCustomerCard(@r("orderId") String orderId, @r("customerCode") String customerCode);

    /**
     * 获取订单客户卡校验信息
     */
    @e_2("send-order/wx/customerCard/getOrderVerifyCustomerCard")
    f_2<BaseResult<VerifyCustomerCard>> getOrderVerifyCustomerCard(
            @r("orderId") String orderId,
            @r("customerCode") String customerCode);

    /***
     * 根据手机号查询用户信息
     */
    @e_2("send-order/wx/sendorder/queryUserSpecial")
    f_2<BaseResult<QueryUserSpecial>> queryUserSpecial(@r("phoneNumber") String info);

    /**
     * expressNum is sent under the key orderId, so the value must be what the server takes as an
     * order id.
     */
    @e_2("send-order/wx/sendorder/queryDetail")
    f_2<BaseResult<QuerySendOrder.Result>> queryDetail(@r("orderId") String expressNum);

    /**
     * Big-send-order counterpart of queryDetail, with the same orderId key and result type.
     */
    @e_2("big-send-order/wx/sendorder/big/queryDetail")
    f_2<BaseResult<QuerySendOrder.Result>> queryBigDetail(@r("orderId") String expressNum);

    /**
     * 录入寄件运单
     */
    @m("send-order/wx/sendorder/sendOrderReadyInput")
    f_2<BaseResult<Object>> sendOrderReadyInput(@a_2 SendOrderReadyInput.Request body);

    /**
     * 寄件统计
     */
    @e_2("send-order/wx/sendorder/orderStatistics")
    f_2<BaseResult<QuerySendOrderStatistics>> queryOrderStatistics(@s Map<String, Object> params);

    /**
     * 修改快递员的接口
     */
    @m("send-order/wx/sendorder/changeDispatcher")
    f_2<BaseResult<Object>> changeDispatcher(@a_2 TransferClerkBean body);

    /**
     * confirmReadyInput and arriveOrder take the same ConfirmReadyInput body; only the path
     * differs.
     */
    @m("big-send-order/wx/sendorder/big/confirmReadyInput")
    f_2<BaseResult<Object>> confirmReadyInput(@a_2 ConfirmReadyInput body);

    /**
     * Uses the same body as confirmReadyInput, so a body built for one can go to the other
     * unchanged.
     */
    @m("big-send-order/wx/sendorder/big/arriveOrder")
    f_2<BaseResult<Object>> arriveOrder(@a_2 ConfirmReadyInput body);

    /**
     * The clerk-level counterpart is changeDispatcher, which takes TransferClerkBean instead of
     * TransferNetworkBean.
     */
    @m("send-order/wx/sendorder/changeNetwork")
    f_2<BaseResult<Object>> changeNetwork(@a_2 TransferNetworkBean body);

    /**
     * 寄件盘点列表
     */
    @e_2("send-order/wx/sendorder/inventoryCheckList")
    f_2<BaseResult<List<QuerySendOrder.Result>>> inventoryCheckList(
            @r("noCounted") Integer noCounted,
            @r("pageNum") Integer pageNum,
            @r("pageSize") Integer pageSize);

    /**
     * 寄件盘点
     */
    @m("send-order/wx/sendorder/V2/inventoryCheckListV2")
    f_2<BaseResult<List<QuerySendOrder.Result>>> inventoryCheckListV2(@a_2 InventoryCheckListV2Body body);

    /**
     * 寄件盘点
     */
    @m("send-order/wx/sendorder/V2/selectInventoryInfoByShelfIdsV2")
    f_2<BaseResult<SelectInventoryInfoByShelfIdsV2Bean>> selectInventoryInfoByShelfIdsV2(@a_2 SelectInventoryInfoByShelfIdsV2Body body);

    /**
     * 寄件盘点-初始化盘点信息(选择货架界面)
     */
    @e_2("send-order/wx/sendorder/V2/selectShelfAndUnCheckNumV2")
    f_2<BaseResult<List<SelectShelfAndUnCheckNumV2Bean>>> selectShelfAndUnCheckNumV2();

    /**
     * 寄件盘点-根据货架、运单号查询订单详情
     */
    @m("send-order/wx/sendorder/V2/inventoryCheckV2")
    f_2<BaseResult<SelectInventoryInfoByShelfIdsV2Bean>> inventoryCheckV2(@a_2 SelectInventoryInfoByShelfIdsV2Body body);

    /**
     * 寄件盘点
     */
    @m("send-order/wx/sendorder/inventoryCheck")
    f_2<BaseResult<Object>> inventoryCheck(@a_2 InventoryCheckBean body);


    /**
     * Takes the same InventoryCheckBean body as inventoryCheck, but returns
     * InventoryCheckBean.Result instead of Object.
     */
    @m("send-order/wx/sendorder/inventoryCheckNum")
    f_2<BaseResult<InventoryCheckBean.Result>> inventoryCheckNum(@a_2 InventoryCheckBean body);


    /***
     * 寄件转单
     */
    @m("send-order/send/relocation/saveRelocation")
    f_2<BaseResult<TransferBean>> saveRelocation(@a_2 TransferBean.Request body);

    /**
     * 大件寄件扫描录入
     */
    @m("big-send-order/wx/sendorder/big/scanInput")
    f_2<BaseResult<ReadyInputWaybill.Result>> scanInput(@a_2 ReadyInputWaybill body);

    /**
     * 大件扫描录入
     */
    @m("big-send-order/wx/sendorder/big/scanToInput")
    f_2<BaseResult<ReadyInputWaybill.Result>> scanToInput(@a_2 ReadyInputWaybill body);

    /**
     * 查询司机列表
     */
    @e_2("big-send-order/wx/sendorder/big/queryDrivers")
    f_2<BaseResult<List<ClerkBean>>> queryDrivers();

    /**
     * Big-order send-back takes TransferSendBack and only returns Object.
     */
    @m("big-send-order/wx/sendorder/big/sendBack")
    f_2<BaseResult<Object>> sendBack(@a_2 TransferSendBack body);

    /**
     * Posts the whole ReadyInputWaybill, the same type scanInput and scanToInput send.
     */
    @m("big-send-order/wx/sendorder/big/removeReadyInput")
    f_2<BaseResult<Object>> removeReadyInput(@a_2 ReadyInputWaybill body);

    /**
     * Takes UpdateTransferSendOrder, not the UpdateSendOrder used by the send-order update calls.
     */
    @m("big-send-order/wx/sendorder/big/updateSendOrder")
    f_2<BaseResult<Object>> updateBigSendOrder(@a_2 UpdateTransferSendOrder body);

    /**
     * Same body type as removeReadyInput and scanInput; only the path selects the update.
     */
    @m("big-send-order/wx/sendorder/big/updateReadyInput")
    f_2<BaseResult<Object>> updateReadyInput(@a_2 ReadyInputWaybill body);

    /**
     * This path has no wx segment, unlike its neighbours. Rows come back as QuerySendOrder.Result,
     * as in querySendOrder.
     */
    @m("big-send-order/big/station/return/list")
    f_2<BaseResult<List<QuerySendOrder.Result>>> listBigStationReturns(@a_2 QuerySendOrder body);

    /**
     * Counterpart of sendSms on big-send-order; both take BatchSendSms.
     */
    @m("big-send-order/wx/sendorder/big/sendSms")
    f_2<BaseResult<Object>> sendBigSms(@a_2 BatchSendSms body);

    /**
     * Unlike most write calls here, this one returns a String result rather than Object.
     */
    @m("big-send-order/wx/sendorder/big/arriveSaveOrderPreInput")
    f_2<BaseResult<String>> arriveSaveOrderPreInput(@a_2 BatchPreEnterWarehouseBean body);

    /**
     * orderNumber is sent under the key orderId.
     */
    @e_2("big-send-order/wx/sendorder/big/queryOperateRecord")
    f_2<BaseResult<List<QueryOperateRecord>>> queryOperateRecord(@r("orderId") String orderNumber);

    /**
     * Returns a String, while most write calls in this interface return Object.
     */
    @m("big-send-order/wx/sendorder/big/handover")
    f_2<BaseResult<String>> handover(@a_2 HandoverNetwork body);

    /**
     * Returns the same NetworkInfoBean list type as queryProxyNetwork, but from big-send-order.
     */
    @e_2("big-send-order/wx/sendorder/big/querySmallNetwork")
    f_2<BaseResult<List<NetworkInfoBean>>> querySmallNetwork();

    /**
     * 大件交接扫描录入
     */
    @m("big-send-order/wx/sendorder/big/connectionScanInput")
    f_2<BaseResult<QuerySendOrder.Result>> connectionScanInput(@a_2 ReadyInputWaybill body);

    /**
     * 批量连接
     */
    @m("big-send-order/wx/sendorder/big/connection")
    f_2<BaseResult<Object>> connect(@a_2 LoadCarConnection body);

    /**
     * 查询运单件数信息
     */
    @m("big-send-order/wx/sendorder/big/connection/orderStatistics")
    f_2<BaseResult<TransferSendOrderStatistics>> getConnectionOrderStatistics(@a_2 QuerySendOrder body);

    /**
     * 查询手机号
     */
    @e_2("send-order/wx/sendorder/queryPhone")
    f_2<BaseResult<String>> queryPhone(@r("orderId") String orderId, @r("dataSources") int dataSources);

    /***
     * 查询口令订单信息
     */
    @m("send-order/wx/sendorder/queryCommandOrderInfo")
    f_2<BaseResult<QueryCommandOrderInfo.Result>> queryCommandOrderInfo(@a_2 QueryCommandOrderInfo body);

    /***
     * 校验秘钥
     */
    @m("send-order/wx/sendorder/checkCommand")
    f_2<BaseResult<Object>> checkCommand(@a_2 CheckSecretKey body);

    /**
     * The path sits under send/agency rather than wx/sendorder.
     */
    @m("send-order/send/agency/changeExpressMan")
    f_2<BaseResult<Object>> changeExpressMan(@a_2 UpdateOrderIdExpressManInfo body);

    /**
     * Takes no arguments, so nothing sent from here narrows the list.
     */
    @e_2("send-order/expressman/worker/queryExpressman")
    f_2<BaseResult<List<ExpressManInfo>>> queryExpressman();

    /**
     * The key is mailNo with a capital N, unlike the mailno key elsewhere. The key must be spelled
     * exactly.
     */
    @e_2("send-order/wx/sendorder/checkMailNoIsSpecialMonthCard")
    f_2<BaseResult<String>> checkMailNoIsSpecialMonthCard(@r("mailNo") String mailNo);


    /**
     * 获取取件码
     */
    @e_2("send-order/wx/sendorder/getTakeCode")
    f_2<BaseResult<GetTakeCode>> getTakeCode(@r("shelfName") String shelfName);

    /**
     * 查看是否要付款
     */
    @e_2("send-order/wx/sendorder/getNeedPayment")
    f_2<BaseResult<Integer>> getNeedPayment(@r("orderId") String orderId);

    /**
     * Sends a QueryExpressBean body, yet returns a single order rather than a list.
     */
    @m("send-order/wx/sendorder/queryExpress")
    f_2<BaseResult<QuerySendOrder.Result>> queryExpress(@a_2 QueryExpressBean body);

    /**
     * 查询异常记录
     */
    @e_2(value = "send-order/wx/order/exception/queryByExpressId")
    f_2<BaseResult<List<SendExceptionBean>>> queryExceptionByExpressId(@r("type") int type, @r("expressId") String name);

    /**
     * Counterpart of sendBigSms on send-order, with the same BatchSendSms body.
     */
    @m("send-order/wx/sendorder/sendSms")
    f_2<BaseResult<Object>> sendSms(@a_2 BatchSendSms body);

    /**
     * Returns full QuerySendOrder.Result rows, not signature records.
     */
    @m("send-order/send/signature/querySendOrderSignature")
    f_2<BaseResult<List<QuerySendOrder.Result>>> querySendOrderSignature(@a_2 QuerySendOrderSignature body);


}
