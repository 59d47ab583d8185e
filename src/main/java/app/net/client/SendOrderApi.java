/*
 * Turns plain arguments from screens into request beans for the send-order service, and forwards
 * each one to a method of the app.api.SendOrderApi instance built in the constructor. Most methods
 * return the service Observable unchanged, so callers see the BaseResult with its code and msg. A
 * few methods map the result instead: any code other than 200 becomes an ExecuteException error,
 * and records are converted into DalsaVioUiData or ReadyInputWaybill items. Several queries start
 * from a QuerySendOrder filter, go through cloneData, and set paging fields on the returned
 * object. They also flatten the nested company, networkInfo and clerkInfo selections into flat
 * ids. The only state is the final api field, so the methods can be called in any order once the
 * object exists.
 */
package app.net.client;

import android.text.TextUtils;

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
import com.sf.business.module.data.DalsaVioUiData;
import com.sf.frame.base.BaseResult;
import com.sf.greendao.entity.ContactsBaseInfoEntity;

import app.common.AesUtils;
import app.common2.CollectionUtils;
import app.net.ExecuteException;
import app.net.api.ApiClientFactory;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps app.api.SendOrderApi so that callers pass plain arguments instead of request beans. Every
 * method shares the single service instance built in the constructor, so all requests go to the
 * same baseUrl through the same httpClient.
 */
public class SendOrderApi {
    /**
     * Typed service produced by ApiClientFactory; each wrapper method below calls exactly one of
     * its methods.
     */
    private final app.api.SendOrderApi api;

    public SendOrderApi(String baseUrl, OkHttpClient httpClient) {
        this.api = ApiClientFactory.create(baseUrl, httpClient, app.api.SendOrderApi.class);
    }

    /**
     * 根据供货单位查询库存核对信息
     */
    public Observable<BaseResult<InventoryCheckBean.Result>> queryInventoryByNetwork(String networkId) {
        // The request carries only networkId and leaves the other InventoryCheckBean fields at
        // their defaults; checkInventoryMailNo fills mailno instead.
        InventoryCheckBean bean = new InventoryCheckBean();
        bean.networkId = networkId;
        return api.inventoryCheckNum(bean);
    }

    /**
     * 修改调度员
     */
    public Observable<BaseResult<Object>> transferToClerk(String[] orderIds, ClerkBean clerkBean) {
        // Every id in orderIds is reassigned to the single clerk given. memberId and memberName
        // are read directly, so a null clerkBean throws before any request is made.
        TransferClerkBean requestBean = new TransferClerkBean();
        requestBean.data = orderIds;
        requestBean.dispatcherId = clerkBean.memberId;
        requestBean.dispatcherName = clerkBean.memberName;
        return api.changeDispatcher(requestBean);
    }

    /**
     * 根据货架/供货单位查询库存信息
     */
    public Observable<BaseResult<SelectInventoryInfoByShelfIdsV2Bean>> queryInventoryByShelfIds(Long[] shelfIds, String networkId) {
        // Shelf ids and network id both go through the two-argument constructor; checkInventory
        // uses the one-argument form and adds a mail number instead.
        SelectInventoryInfoByShelfIdsV2Body body = new SelectInventoryInfoByShelfIdsV2Body(shelfIds, networkId);
        return api.selectInventoryInfoByShelfIdsV2(body);
    }

    /**
     * 修改网点
     */
    public Observable<BaseResult<Object>> transferToNetwork(String[] orderIds, NetworkInfoBean networkInfo) {
        // Only networkId is taken from networkInfo; no other field of that bean is sent.
        TransferNetworkBean bean = new TransferNetworkBean();
        bean.data = orderIds;
        bean.networkId = networkInfo.networkId;
        return api.changeNetwork(bean);
    }

    /**
     * 退件
     */
    public Observable<BaseResult<Object>> transferSendBack(String[] orderIds, String remark) {
        // The remark argument is stored in the bean's type field, so the server reads whatever
        // text the caller passes as remark as the send-back type.
        TransferSendBack bean = new TransferSendBack();
        bean.orderIds = orderIds;
        bean.type = remark;
        return api.sendBack(bean);
    }

    /**
     * 修改入仓运单
     */
    public Observable<BaseResult<Object>> updateReadyWaybill(ReadyInputWaybill bean) {
        // Builds a fresh bean and copies seven fields into it, including orderId and type; the
        // scan-input methods further down copy only five and leave orderId and type unset.
        ReadyInputWaybill readyInputBean = new ReadyInputWaybill();
        readyInputBean.mailno = bean.mailno;
        readyInputBean.expressId = bean.expressId;
        readyInputBean.networkId = bean.networkId;
        readyInputBean.phone = bean.phone;
        readyInputBean.orderId = bean.orderId;
        readyInputBean.type = bean.type;
        readyInputBean.remark = bean.remark;
        return api.updateReadyInput(readyInputBean);
    }

    /**
     * 修改运单
     */
    public Observable<BaseResult<Object>> updateTransferSendOrder(UpdateTransferSendOrder bean) {
        return api.updateBigSendOrder(bean);
    }

    /**
     * 批量签收
     */
    public Observable<BaseResult<Object>> uploadSignInfo(String[] orderIds, int signType, String signUrl, String remark) {
        // All ids in orderIds share one signType, signUrl and remark; uploadInsteadSign fills the
        // same bean plus the two instead-sign fields and calls a different endpoint.
        UploadSignInfo bean = new UploadSignInfo();
        bean.orderIds = orderIds;
        bean.signType = signType;
        bean.signUrl = signUrl;
        bean.remark = remark;
        return api.batchSignOrder(bean);
    }

    public Observable<BaseResult<WphOrderCollectBean>> queryWphOrderCollect(String params) {
        return api.wphReturnOrder(params);
    }

    /**
     * 批量接车
     */
    public Observable<BaseResult<Object>> loadCarConnect(String[] params, ClerkBean clerkBean) {
        // Records the given clerk as connection person for every id in params, reading memberId
        // and memberName the same way transferToClerk does for the dispatcher.
        LoadCarConnection bean = new LoadCarConnection();
        bean.orderIds = params;
        bean.connectionPersonId = clerkBean.memberId;
        bean.connectionPersonName = clerkBean.memberName;
        return api.connect(bean);
    }

    /**
     * 运单回退
     */
    public Observable<BaseResult<Object>> updateSendOrderByOrderId(String orderId) {
        // Only orderId is set here. updateOrderType, updateOrderPhone and updateOrderTakeCode
        // reuse UpdateSendOrder, each filling a different field.
        UpdateSendOrder bean = new UpdateSendOrder();
        bean.orderId = orderId;
        return api.orderReturn(bean);
    }

    /**
     * 异常签收
     */
    public Observable<BaseResult<Object>> abnormalSign(String[] orderIds) {
        AbnormalSignBean bean = new AbnormalSignBean();
        bean.orderIds = orderIds;
        return api.orderReturnV2(bean);
    }

    /**
     * 查询异常件列表
     */
    public Observable<BaseResult<List<SendExceptionBean>>> querySendExceptions(int pageNum, String exceptionType) {
        return api.queryExceptionByExpressId(pageNum, exceptionType);
    }

    public Observable<BaseResult<QueryCommandOrderInfo.Result>> queryCommandOrderInfo(QueryCommandOrderInfo request) {
        return api.queryCommandOrderInfo(request);
    }

    /**
     * 查询运单详情
     */
    public Observable<BaseResult<QuerySendOrder.Result>> querySendOrder(String orderId) {
        return api.queryDetail(orderId);
    }

    /**
     * 筛选条件-获取调度员列表
     */
    public Observable<BaseResult<List<ClerkBean>>> queryClerkList() {
        return api.queryDrivers();
    }

    /**
     * 查询入仓运单信息
     */

    public Observable<QuerySendOrder.Result> queryExpressForInput(String mailNo, boolean isReadyInput) {
        // isReadyInput is set to "1" only when the flag is true; otherwise it keeps the bean's
        // default and is not set to any false value.
        QueryExpressBean queryExpressBean = new QueryExpressBean();
        queryExpressBean.mailNo = mailNo;
        if (isReadyInput) {
            queryExpressBean.isReadyInput = "1";
        }

        // Unlike the pass-through methods, the result is unwrapped. The Observable emits the
        // record only when it may be stored, and every refusal becomes an ExecuteException
        // carrying the server code, so subscribers handle refusals in onError.
        return api
                .queryExpress(queryExpressBean)
                .map(result -> {
                    // Checks run in a fixed order: missing data, then alreadyStore values 1, 3 and
                    // 4, then wpProductCode. A record with alreadyStore 1 and a non-empty
                    // wpProductCode reports the already-stored message. A record with alreadyStore
                    // 2 and an empty wpProductCode is emitted.
                    if (result.code == 200) {//查询到运单
                        if (result.data == null) {
                            throw new ExecuteException(result.code, "未查询到运单信息");
                        } else {
                            //当前运单已入仓的判断
                            if (result.data.alreadyStore == 1) {
                                throw new ExecuteException(result.code, "该运单号已入仓");
                            }

                            //当前运单已暂存的判断
                            if (result.data.alreadyStore == 3) {
                                throw new ExecuteException(result.code, "该运单号已暂存");
                            }

                            //退回件，不能再次入库的判断
                            if (result.data.alreadyStore == 4) {
                                throw new ExecuteException(result.code, "入仓暂存退回件，暂无法继续入库");
                            }

                            //wpProductCode有值代表是微派单，需用巴枪操作
                            if (!TextUtils.isEmpty(result.data.wpProductCode)) {
                                throw new ExecuteException(result.code, "该单含有微派业务，请用巴枪操作");
                            }

                            //当前运单可以入仓
                            return result.data;
                        }
                    } else if (result.code == 600) {//网点工号、代理编码不正确
                        // Code 600 gets a fixed local message instead of the server's msg, and the
                        // error keeps 600 as its code.
                        throw new ExecuteException(600, "您的网点工号、代理编码不正确，请修正后才能进行星运件入库");
                    } else {
                        // Any other code, for example 500, is passed on with the server's own msg.
                        throw new ExecuteException(result.code, result.msg);
                    }
                });
    }

    /**
     * 查询快递员列表
     */
    public Observable<BaseResult<List<ExpressManInfo>>> queryExpressManInfos() {
        return api.queryExpressman();
    }

    /**
     * 扫描签收/库存核对列表查询
     */
    public Observable<List<DalsaVioUiData>> queryDalsaVioList(Integer scanModel, Integer filter, Integer dispatcher) {
        // A non-200 code becomes an error. Code 200 with null or empty data yields an empty list
        // rather than null. Each record is converted with handlerResult and a null second
        // argument, in server order, so three records give three items.
        return api.inventoryCheckList(scanModel, filter, dispatcher).map(result -> {
            if (result.code != 200) {
                throw new ExecuteException(result.code, result.msg);
            }
            List<DalsaVioUiData> dataList = new ArrayList<>();
            if (!CollectionUtils.isEmpty(result.data)) {
                for (QuerySendOrder.Result item : result.data) {
                    DalsaVioUiData data = DalsaVioUiData.handlerResult(item, null);
                    dataList.add(data);
                }
            }
            return dataList;
        });
    }

    public Observable<BaseResult<String>> queryPhone(String orderId) {
        // The second argument is fixed at 2 for every call made from this method.
        return api.queryPhone(orderId, 2);
    }

    /**
     * 获取供货单位列表
     */
    public Observable<BaseResult<List<NetworkInfoBean>>> queryNetworkList() {
        return api.queryProxyNetwork();
    }

    /**
     * 按状态查询入仓运单列表
     */
    public Observable<List<ReadyInputWaybill>> queryReadyInputList(int sendOrderState) {
        QuerySendOrder params = new QuerySendOrder();
        params.sendOrderState = sendOrderState;
        // Requests a single page, pageNum 1 with pageSize 500, so the caller receives at most that
        // one page; this method never asks for further pages.
        params.pageSize = 500;
        params.pageNum = 1;
        return api.querySendOrderBig(params)
                .map(result -> {
                    // As in queryDalsaVioList, a non-200 code throws, and missing data gives an
                    // empty list rather than null.
                    if (result.code != 200) {
                        throw new ExecuteException(result.code, result.msg);
                    }
                    List<ReadyInputWaybill> dataList = new ArrayList<>();
                    if (!CollectionUtils.isEmpty(result.data)) {
                        for (QuerySendOrder.Result item : result.data) {
                            // Each server record is converted with ReadyInputWaybill.convertData,
                            // one output item per input record.
                            dataList.add(ReadyInputWaybill.convertData(item));
                        }
                    }
                    return dataList;
                });
    }

    /**
     * 根据运单号查询运单信息
     */
    public Observable<BaseResult<List<QuerySendOrder.Result>>> queryOrdersByMailNo(String mailNo, int linkQuery) {
        // Only mailno and linkQuery are set on a fresh QuerySendOrder; linkQuery is passed exactly
        // as given.
        QuerySendOrder params = new QuerySendOrder();
        params.mailno = mailNo;
        params.linkQuery = linkQuery;
        return api.querySendOrder(params);
    }

    /**
     * 根据条件分页查询运单信息list
     */
    public Observable<BaseResult<List<QuerySendOrder.Result>>> queryOrderPage(QuerySendOrder params, int pageNo) {
        // The page number is written to the object returned by cloneData rather than directly to
        // params, before the query is sent.
        QuerySendOrder request = params.cloneData();
        request.pageNum = pageNo;
        return api.querySendOrder(request);
    }

    /**
     * 查询已签收单号 电子签名
     */
    public Observable<BaseResult<List<QuerySendOrder.Result>>> querySignOrders(QuerySendOrderSignature signature) {
        return api.querySendOrderSignature(signature);
    }

    /**
     * 处理单个运单签收信息
     */
    public Observable<BaseResult<Object>> uploadSingleSignInfo(String orderId, String uploadUrl, String stayWhyContent, String stayWhyTime) {
        // signType is fixed at 2. The uploadUrl argument is stored in remark and stayWhyContent in
        // stayWhyCode, so callers must pass arguments in this order to reach those fields.
        SingleUploadSignInfo bean = new SingleUploadSignInfo();
        bean.orderId = orderId;
        bean.signType = 2;
        bean.remark = uploadUrl;
        bean.stayWhyCode = stayWhyContent;
        bean.stayWhyTime = stayWhyTime;
        return api.signOrder(bean);
    }

    /**
     * 查询签收统计
     */
    public Observable<BaseResult<QuerySendOrderStatistics>> querySendOrderStatistics(QuerySendOrder params) {
        // Builds a map holding only the filters that are set, so null fields produce no key at all
        // instead of a null value.
        Map<String, Object> data = new HashMap<>();

        //运单类型
        if (params.type != null) {
            data.put("type", params.type);
        }

        //订单类型
        if (params.orderType != null) {
            data.put("orderType", params.orderType);
        }

        //查询类型
        if (params.queryType != null) {
            data.put("queryType", params.queryType);
        }

        //入库起始时间
        if (params.inputStoreStartTime != null) {
            data.put("inputStoreStartTime", params.inputStoreStartTime);
        }

        //入库结束时间
        if (params.inputStoreEndTime != null) {
            data.put("inputStoreEndTime", params.inputStoreEndTime);
        }

        //短信通知状态
        if (params.smsNoticeStatus != null) {
            data.put("smsNoticeStatus", params.smsNoticeStatus);
        }

        //快递公司
        if (params.company != null) {
            //快递公司id
            if (params.company.expressId >= 0) {
                data.put("expressId", params.company.expressId);
            }
        }

        //网点信息
        if (params.networkInfo != null) {
            // A null or empty nested networkId adds nothing; a non-empty one is sent under the
            // plain networkId key.
            if (!TextUtils.isEmpty(params.networkInfo.networkId)) {
                data.put("networkId", params.networkInfo.networkId);
            }
        }

        //调度员
        if (params.clerkInfo != null) {
            // The clerk's memberId is sent under the dispatcherId key, and only when it is
            // non-empty.
            if (!TextUtils.isEmpty(params.clerkInfo.memberId)) {
                data.put("dispatcherId", params.clerkInfo.memberId);
            }
        }

        //待派件状态
        if (params.waitDeliveredStatus != null) {
            data.put("waitDeliveredStatus", params.waitDeliveredStatus);
        }

        //已建单状态
        if (params.alreadyTakeStatus != null) {
            data.put("alreadyTakeStatus", params.alreadyTakeStatus);
        }
        return api.queryOrderStatistics(data);
    }

    /**
     * 确认入仓
     */
    public Observable<BaseResult<Object>> confirmReady(String[] orderIds) {
        // Only the id array is sent; confirmReadyWithPics fills the same bean plus type and
        // pictures, and calls confirmReadyInput instead.
        ConfirmReadyInput confirmReadyInput = new ConfirmReadyInput();
        confirmReadyInput.orderIds = orderIds;
        return api.arriveOrder(confirmReadyInput);
    }

    /**
     * 获取小网列表
     */
    public Observable<BaseResult<List<NetworkInfoBean>>> queryNetworkInfos() {
        return api.querySmallNetwork();
    }

    /**
     * 批量运单预入仓
     */
    public Observable<BaseResult<String>> batchPreEnterWarehouse(String[] orderIds, String smallNetworkId) {
        BatchPreEnterWarehouseBean bean = new BatchPreEnterWarehouseBean();
        bean.orderIds = orderIds;
        bean.smallNetworkId = smallNetworkId;
        return api.arriveSaveOrderPreInput(bean);
    }

    /**
     * 根据条件统计运单（不分页）
     */
    public Observable<BaseResult<Object>> queryAllSendOrders(QuerySendOrder params) {
        // pageNum and pageSize are cleared on the cloned request so the count covers all matches
        // rather than one page. The nested company and network selections are then copied into the
        // flat expressId and networkId fields.
        QuerySendOrder request = params.cloneData();
        request.pageNum = null;
        request.pageSize = null;
        //快递公司
        if (params.company != null) {
            //快递公司id
            if (params.company.expressId >= 0) {
                // Example: company.expressId 5 sets expressId to "5", while -1 keeps whatever
                // expressId the cloned request already had.
                request.expressId = String.valueOf(params.company.expressId);
            }
        }

        //网点信息
        if (params.networkInfo != null) {
            if (!TextUtils.isEmpty(params.networkInfo.networkId)) {
                request.networkId = params.networkInfo.networkId;
            }
        }
        return api.querySmsCount(request);
    }

    /**
     * 修改快递员
     */
    public Observable<BaseResult<Object>> updateExpressMan(String[] orderIds, String expressManId) {
        UpdateOrderIdExpressManInfo bean = new UpdateOrderIdExpressManInfo();
        bean.expressManId = expressManId;
        bean.orderIds = orderIds;
        return api.changeExpressMan(bean);
    }

    /**
     * 查询运单签收详情
     */
    public Observable<DalsaVioUiData> queryDalsaVioInfo(String mailNo) {
        // Follows the same rule as the list mappers: a non-200 code becomes an ExecuteException;
        // otherwise the single record is converted with handlerResult and a null second argument.
        return api.queryBigDetail(mailNo).map(result -> {
            if (result.code != 200) {
                throw new ExecuteException(result.code, result.msg);
            }
            DalsaVioUiData data = DalsaVioUiData.handlerResult(result.data, null);
            return data;
        });
    }

    /**
     * 批量短信
     */
    public Observable<BaseResult<Object>> batchSendSms(QuerySendOrder params, String[] ids, boolean isAll) {
        // With a null params, only ids and isAll are sent; otherwise the filter fields are copied
        // first.
        BatchSendSms request = new BatchSendSms();
        if (params != null) {
            //运单类型
            request.type = params.type;
            //查询类型
            request.queryType = params.queryType;
            //订单类型
            request.orderType = params.orderType;

            request.inputStoreStartTime = params.inputStoreStartTime;
            request.inputStoreEndTime = params.inputStoreEndTime;

            //短信通知状态
            request.smsNoticeStatus = params.smsNoticeStatus;

            //网点id
            request.networkId = params.networkId;
            //调度员id
            if (params.clerkInfo != null) {
                // dispatcherId is filled only from a non-empty clerk memberId; otherwise it keeps
                // the request's default.
                if (!TextUtils.isEmpty(params.clerkInfo.memberId)) {
                    request.dispatcherId = params.clerkInfo.memberId;
                }
            }
            //快递公司
            if (params.company != null) {
                //快递公司id
                if (params.company.expressId >= 0) {
                    request.expressId = String.valueOf(params.company.expressId);
                }
            }
            //网点信息
            if (params.networkInfo != null) {
                // networkId was first copied from params.networkId, and a non-empty
                // networkInfo.networkId overrides it. With networkId "A" and networkInfo.networkId
                // "B", the request carries "B"; an empty networkInfo id keeps "A".
                if (!TextUtils.isEmpty(params.networkInfo.networkId)) {
                    request.networkId = params.networkInfo.networkId;
                }
            }
        }

        // ids and isAll are set whether or not params is null, with isAll sent as the flag field.
        request.data = ids;
        request.flag = isAll;
        // Posts to sendBigSms; batchSendSmsToNetwork builds an identical request but posts it to
        // sendSms.
        return api.sendBigSms(request);
    }

    /**
     * 查询运单操作记录
     */
    public Observable<List<QueryOperateRecord>> queryOperateRecords(String orderId) {
        // Once the code is 200, returns the data list as received, with no conversion; any other
        // code becomes an ExecuteException.
        return api.queryOperateRecord(orderId).map(result -> {
            if (result.code != 200) {
                throw new ExecuteException(result.code, result.msg);
            }
            return result.data;
        });
    }

    /**
     * 修改寄件方式
     */
    public Observable<BaseResult<Object>> updateOrderType(String[] orderIds, int orderType) {
        // The ids go into the data field here, while single-order updates such as updateOrderPhone
        // use orderId.
        UpdateSendOrder params = new UpdateSendOrder();
        params.data = orderIds;
        params.orderType = orderType;
        return api.changeDeliveryMode(params);
    }

    /**
     * 查询统计
     */
    public Observable<BaseResult<TransferSendOrderStatistics>> queryTransferStatistics(QuerySendOrder params) {
        // Both paging fields are cleared on the cloned request so the statistics are not limited
        // to one page.
        QuerySendOrder request = params.cloneData();
        request.pageSize = null;
        request.pageNum = null;
        return api.getConnectionOrderStatistics(request);
    }

    /**
     * 修改手机号
     */
    public Observable<BaseResult<Object>> updateOrderPhone(String orderId, String phone) {
        UpdateSendOrder params = new UpdateSendOrder();
        params.orderId = orderId;
        params.phone = phone;
        return api.changePhone(params);
    }

    /**
     * 分页查询运单
     */
    public Observable<BaseResult<List<QuerySendOrder.Result>>> queryOrdersByPage(QuerySendOrder params, int pageNo) {
        // Uses the same cloning and page setting as queryOrderPage, but sends the request to
        // listBigStationReturns.
        QuerySendOrder request = params.cloneData();
        request.pageNum = pageNo;
        return api.listBigStationReturns(request);
    }

    /**
     * 快件交接
     */
    public Observable<BaseResult<Object>> scanHandover(ExpressScanHandoverBean.Body data) {
        return api.changeSendOrderTel(data);
    }

    /**
     * 扫描签收 分页查询
     */
    public Observable<List<DalsaVioUiData>> queryDalsaVioPage(QuerySendOrder params, int pageNo) {
        // Pages through querySendOrderBig like queryReadyInputList, but keeps the caller's filter
        // and page size and converts each record to DalsaVioUiData.
        QuerySendOrder request = params.cloneData();
        request.pageNum = pageNo;
        return api.querySendOrderBig(request).map(result -> {
            if (result.code != 200) {
                throw new ExecuteException(result.code, result.msg);
            }
            List<DalsaVioUiData> dataList = new ArrayList<>();
            if (!CollectionUtils.isEmpty(result.data)) {
                for (QuerySendOrder.Result item : result.data) {
                    DalsaVioUiData data = DalsaVioUiData.handlerResult(item, null);
                    dataList.add(data);
                }
            }
            return dataList;
        });
    }

    /**
     * 修改寄/收件码
     */
    public Observable<BaseResult<Object>> updateOrderTakeCode(String orderId, String takeCode) {
        UpdateSendOrder params = new UpdateSendOrder();
        params.orderId = orderId;
        params.takeCode = takeCode;
        return api.changeTakeCode(params);
    }

    /**
     * 查询当前运单号是否是特种货品运单
     */
    public Observable<BaseResult<QueryUserSpecial>> queryUserSpecial(String code) {
        return api.queryUserSpecial(code);
    }

    /**
     * 查询柜路由信息
     */
    public Observable<BaseResult<CheckCabinetRouteBean>> checkCabinetRoute(String networkId, int smallNetworkId) {
        return api.checkCabinetRoute(networkId, smallNetworkId);
    }

    /**
     * 校验是否需要指令提示
     */
    public Observable<BaseResult<WantedCodeState>> queryWantedCodeState(String code) {
        return api.queryWantedCodeState(code);
    }

    /**
     * 校验指令
     */
    public Observable<BaseResult<Object>> verifySecretKey(CheckSecretKey checkSecretKey) {
        return api.checkCommand(checkSecretKey);
    }

    /**
     * 扫码入仓 处理当前运单信息，返回当前运单入仓信息
     */
    public Observable<BaseResult<ReadyInputWaybill.Result>> queryReadyWaybillResult(ReadyInputWaybill bean) {
        // Copies five fields and leaves orderId and type unset. queryReadyWaybill and
        // submitReadyWaybill build the same bean and differ only in endpoint.
        ReadyInputWaybill readyInputBean = new ReadyInputWaybill();
        readyInputBean.mailno = bean.mailno;
        readyInputBean.expressId = bean.expressId;
        readyInputBean.networkId = bean.networkId;
        readyInputBean.phone = bean.phone;
        readyInputBean.remark = bean.remark;
        return api.scanInput(readyInputBean);
    }

    /**
     * 签收订单校验
     */
    public Observable<BaseResult<Boolean>> checkOrderStatus(String orderId) {
        return api.checkCustomerCard(orderId);
    }

    /**
     * 修改类型
     */
    public Observable<BaseResult<Object>> updateWaybillType(String orderId, int type) {
        // Only orderId and type are set before removeReadyInput is called.
        ReadyInputWaybill bean = new ReadyInputWaybill();
        bean.orderId = orderId;
        bean.type = type;
        return api.removeReadyInput(bean);
    }

    /**
     * 查询当前运单是否是特种月结账号的运单
     */
    public Observable<BaseResult<String>> queryMailNoInfo(String mailNo) {
        return api.checkMailNoIsSpecialMonthCard(mailNo);
    }

    public Observable<BaseResult<Object>> confirmOrderDelivery(String id) {
        return api.deleteSignature(id);
    }

    /**
     * 确认入仓 多图
     */
    public Observable<BaseResult<Object>> confirmReadyWithPics(String[] orderIds, int type, List<ConfirmReadyInput.PicBean> pics) {
        // Unlike confirmReady, this request also carries the type and the list of pictures.
        ConfirmReadyInput confirmReadyInput = new ConfirmReadyInput();
        confirmReadyInput.orderIds = orderIds;
        confirmReadyInput.type = type;
        confirmReadyInput.picBeans = pics;
        return api.confirmReadyInput(confirmReadyInput);
    }

    /**
     * 代签
     */
    public Observable<BaseResult<Object>> uploadInsteadSign(String[] orderIds, String stayWhyCode, String stayWhyContent,
                                                     int signType, String uploadUrl, String remark) {
        // The stayWhyCode argument fills insteadSignPeople and stayWhyContent fills
        // insteadSignSite, alongside the fields uploadSignInfo also sets.
        UploadSignInfo params = new UploadSignInfo();
        params.orderIds = orderIds;
        params.signType = signType;
        params.signUrl = uploadUrl;
        params.remark = remark;
        params.insteadSignPeople = stayWhyCode;
        params.insteadSignSite = stayWhyContent;
        return api.saveInsteadSign(params);
    }

    /**
     * 理单-输入运单号，查询进单信息
     */
    public Observable<ReadyInputWaybill> queryReadyWaybill(ReadyInputWaybill bean) {
        ReadyInputWaybill readyInputBean = new ReadyInputWaybill();
        readyInputBean.mailno = bean.mailno;
        readyInputBean.expressId = bean.expressId;
        readyInputBean.networkId = bean.networkId;
        readyInputBean.phone = bean.phone;
        readyInputBean.remark = bean.remark;
        // A non-200 code becomes an ExecuteException; otherwise the single record is converted
        // with ReadyInputWaybill.convertData and emitted on its own.
        return api.connectionScanInput(readyInputBean).map(result -> {

            if (result.code != 200) {
                throw new ExecuteException(result.code, result.msg);
            }

            return ReadyInputWaybill.convertData(result.data);
        });
    }

    /**
     * 保存预入仓信息
     */
    public Observable<BaseResult<SaveOrderInfo.Result>> saveOrderInfo(SaveOrderInfo data) {
        return api.saveSendOrderInput(data);
    }

    public Observable<BaseResult<String>> queryScanHandoverResult(ExpressScanHandoverBean.Request data) {
        return api.deleteReadyInputByIds(data);
    }

    /**
     * 创建转寄单
     */
    public Observable<BaseResult<TransferBean>> transferBean(TransferBean.Request data) {
        return api.saveRelocation(data);
    }

    /**
     * 获取面单
     */
    public Observable<BaseResult<GetLabelPrint>> queryLabelPrint(String body) {
        // The second argument is always the literal "android".
        return api.getLabelPrint(body, "android");
    }

    /**
     * 扫码交接 生成交接列表
     */
    public Observable<BaseResult<List<ExpressScanHandoverBean>>> queryScanHandoverList(ExpressScanHandoverBean.Request data) {
        return api.saveThirdPartySendOrderReadyInputBatch(data);
    }

    public Observable<BaseResult<Integer>> queryCountByCode(String body) {
        return api.getNeedPayment(body);
    }

    /**
     * 理单-保存运单信息
     */
    public Observable<BaseResult<ReadyInputWaybill.Result>> submitReadyWaybill(ReadyInputWaybill bean) {
        ReadyInputWaybill readyInputBean = new ReadyInputWaybill();
        readyInputBean.mailno = bean.mailno;
        readyInputBean.expressId = bean.expressId;
        readyInputBean.networkId = bean.networkId;
        readyInputBean.phone = bean.phone;
        readyInputBean.remark = bean.remark;
        return api.scanToInput(readyInputBean);
    }

    /**
     * 查询客户通讯录
     */
    public Observable<BaseResult<List<ContactsBaseInfoEntity>>> queryContactsList(String type, Integer subType) {
        return api.getNetworkCustomerInfoList(type, subType);
    }

    /**
     * 根据货架/供货单位查询库存信息
     */
    public Observable<BaseResult<SelectInventoryInfoByShelfIdsV2Bean>> queryInventoryByShelfIdsV2(SelectInventoryInfoByShelfIdsV2Body body) {
        return api.selectInventoryInfoByShelfIds(body);
    }

    /**
     * 校验客户证件，证件号加密后提交
     */
    public Observable<BaseResult<VerifyCustomerCard>> verifyCustomerCard(String orderId, String CustomerCardNo) {
        // Only the value returned by AesUtils.encrypt is sent to the service; the plain card
        // number is not passed on.
        String encryptId = AesUtils.encrypt(CustomerCardNo);
        return api.getOrderVerifyCustomerCard(orderId, encryptId);
    }

    /**
     * 获取货架可核对数量
     */
    public Observable<BaseResult<List<SelectShelfAndUnCheckNumV2Bean>>> queryShelfAndUncheckNum() {
        return api.selectShelfAndUnCheckNumV2();
    }

    public Observable<BaseResult<Integer>> queryStoreCount(String body) {
        return api.getPaymentStatus(body);
    }

    /**
     * 扫码交接 查询待交接列表
     */
    public Observable<BaseResult<List<ExpressScanHandoverBean>>> queryScanHandoverPage(int pageNum, int pageSize) {
        return api.selectThirdPartySendOrderReadyInput(pageNum, pageSize);
    }

    /**
     * 获取支付url
     */
    public Observable<BaseResult<GetPayUrlData>> queryPayUrl(String body) {
        // The second argument is fixed at 1 for every call made from this method.
        return api.getPaymentUrl(body,1);
    }

    /**
     * 预入仓 确认信息保存
     */
    public Observable<BaseResult<Object>> submitSendOrderReady(SendOrderReadyInput.Request data) {
        return api.sendOrderReadyInput(data);
    }

    /**
     * 查询寄/收件码
     */
    public Observable<BaseResult<GetTakeCode>> queryTakeCode(String body) {
        return api.getTakeCode(body);
    }

    /**
     * 快件上架
     */
    public Observable<BaseResult<Object>> updateSendOrderData(String[] orderIds) {
        // Only the id array is set before the up-shelf call.
        UpdateSendOrder params = new UpdateSendOrder();
        params.data = orderIds;
        return api.sendOrderUpShelf(params);
    }



    /**
     * 移交网点
     */
    public Observable<BaseResult<String>> handoverNetwork(String[] orderIds, String networkId) {
        HandoverNetwork params = new HandoverNetwork();
        params.orderIds = orderIds;
        params.networkId = networkId;
        return api.handover(params);
    }

    /**
     * 批量短信
     */
    public Observable<BaseResult<Object>> batchSendSmsToNetwork(QuerySendOrder params, String[] ids, boolean isAll) {
        // Builds exactly the same request as batchSendSms, including networkInfo overriding
        // networkId, but sends it through sendSms instead of sendBigSms.
        BatchSendSms request = new BatchSendSms();
        if (params != null) {
            //运单类型
            request.type = params.type;
            //查询类型
            request.queryType = params.queryType;
            //订单类型
            request.orderType = params.orderType;

            request.inputStoreStartTime = params.inputStoreStartTime;
            request.inputStoreEndTime = params.inputStoreEndTime;

            //短信通知状态
            request.smsNoticeStatus = params.smsNoticeStatus;

            //网点id
            request.networkId = params.networkId;
            //调度员id
            if (params.clerkInfo != null) {
                if (!TextUtils.isEmpty(params.clerkInfo.memberId)) {
                    request.dispatcherId = params.clerkInfo.memberId;
                }
            }
            //快递公司
            if (params.company != null) {
                //快递公司id
                if (params.company.expressId >= 0) {
                    request.expressId = String.valueOf(params.company.expressId);
                }
            }
            //网点信息
            if (params.networkInfo != null) {
                if (!TextUtils.isEmpty(params.networkInfo.networkId)) {
                    request.networkId = params.networkInfo.networkId;
                }
            }
        }

        request.data = ids;
        request.flag = isAll;
        return api.sendSms(request);
    }

    /**
     * 按运单号库存核对
     */
    public Observable<BaseResult<Object>> checkInventoryMailNo(String mailNo) {
        // Only mailno is set, whereas queryInventoryByNetwork fills networkId instead.
        InventoryCheckBean inventoryCheckBean = new InventoryCheckBean();
        inventoryCheckBean.mailno = mailNo;
        return api.inventoryCheck(inventoryCheckBean);
    }

    /**
     * 签收其他运单
     */
    public Observable<BaseResult<Object>> uploadSignByInfo(UploadSignInfo params) {
        return api.signOtherOrder(params);
    }

    /**
     * 库存核对列表 v2
     */
    public Observable<List<DalsaVioUiData>> queryInventoryCheckList(InventoryCheckListV2Body params) {
        // Uses the same conversion as queryDalsaVioList: a non-200 code becomes an error, and
        // empty data gives an empty list.
        return api.inventoryCheckListV2(params).map(result -> {
            if (result.code != 200) {
                throw new ExecuteException(result.code, result.msg);
            }
            List<DalsaVioUiData> dataList = new ArrayList<>();
            if (!CollectionUtils.isEmpty(result.data)) {
                for (QuerySendOrder.Result item : result.data) {
                    DalsaVioUiData data = DalsaVioUiData.handlerResult(item, null);
                    dataList.add(data);
                }
            }
            return dataList;
        });
    }

    /**
     * 签收证件校验，证件号加密后提交
     */
    public Observable<BaseResult<Object>> verifyCustomerCardNo(String orderId, String customerCardNo) {
        // Encrypts the card number the same way as verifyCustomerCard, then calls signCustomerCard
        // instead.
        String encryptId = AesUtils.encrypt(customerCardNo);
        return api.signCustomerCard(orderId, encryptId);
    }

    /**
     * 寄件盘点-按货架核对运单
     */
    public Observable<BaseResult<SelectInventoryInfoByShelfIdsV2Bean>> checkInventory(Long[] shelfIds, String mailNo) {
        // The one-argument constructor takes only the shelf ids; the mail number is added
        // afterwards, then the body goes to inventoryCheckV2.
        SelectInventoryInfoByShelfIdsV2Body body = new SelectInventoryInfoByShelfIdsV2Body(shelfIds);
        body.mailno = mailNo;
        return api.inventoryCheckV2(body);
    }
}
