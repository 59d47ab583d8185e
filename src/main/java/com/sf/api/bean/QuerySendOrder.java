/*
 * Send-order query: plain filter and paging fields sit beside selection objects for clerk,
 * company, network and status. cloneData builds the copy to send, reducing those selections to the
 * plain ids the query carries. Result describes one returned order: its mail number, take code,
 * shelf, sender and recipient, fees, notice and sign states.
 */
package com.sf.api.bean;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.sf.api.bean.sendOrder.SKSSNetworkCheckBean;
import com.sf.api.bean.userSystem.QueryExpressCompanyList;
import com.sf.frame.base.BaseBean;

import java.util.List;

public class QuerySendOrder extends BaseBean {
    public Integer type;
    public Integer queryType;
    public Integer orderType;
    public String networkId;
    public String networkName;
    public String mailno;
    public Integer pageNum;
    public Integer pageSize;
    //入库开始日期
    public String inputStoreStartTime;
    //入库结束日期
    public String inputStoreEndTime;
    //短信通知状态
    public String smsNoticeStatus;
    public Integer sendOrderState;
    //转单来源
    public Integer transferSource;
    public Integer linkQuery;
    //取件状态
    public Integer alreadyTakeStatus;
    //派件状态
    public Integer waitDeliveredStatus;
    public String statusId;

    /**
     * Shared by reference with any clone made by cloneData, so changing the list affects both
     * objects.
     */
    public List<String> smallNetworkIds;

    @Expose(serialize = false, deserialize = false)
    public Integer dateType;
    //经办人
    @Expose(serialize = false, deserialize = false)
    public ClerkBean clerkInfo;
    /**
     * On a clone this is filled from clerkInfo.memberId. A value set directly here is not carried
     * over by cloneData.
     */
    public String dispatcherId;
    public String connectionPersonId;

    @Expose(serialize = false, deserialize = false)
    public QueryExpressCompanyList company;
    /**
     * On a clone this is filled from company.expressId as text. cloneData does not copy this field
     * itself.
     */
    public String expressId;

    @Expose(serialize = false, deserialize = false)
    public NetworkInfoBean networkInfo;

    @Expose(serialize = false, deserialize = false)
    public AllStatus allStatus;

    @Expose(serialize = false, deserialize = false)
    public AllStatus allStatus1;

    /**
     * Builds the copy meant to be sent. Scalar filters and paging are copied field by field, then
     * the selection objects are reduced to ids. mailno, networkName, linkQuery and statusId are
     * not carried over. A new filter field must be added here too, or it will not reach the copy.
     */
    public QuerySendOrder cloneData() {
        QuerySendOrder order = new QuerySendOrder();
        order.type = this.type;
        order.queryType = this.queryType;
        order.pageSize = this.pageSize;
        order.orderType = this.orderType;
        order.pageNum = this.pageNum;
        order.inputStoreStartTime = this.inputStoreStartTime;
        order.inputStoreEndTime = this.inputStoreEndTime;
        order.smsNoticeStatus = this.smsNoticeStatus;
        order.networkId = this.networkId;
        order.sendOrderState = this.sendOrderState;
        order.transferSource = this.transferSource;
        //经办人同时作为派件员和联系人
        if (clerkInfo != null && !TextUtils.isEmpty(clerkInfo.memberId)) {
            // Runs only when a clerk with a non-empty memberId is set; otherwise both ids stay
            // null in the copy.
            order.dispatcherId = clerkInfo.memberId;
            order.connectionPersonId = clerkInfo.memberId;
        }
        // A negative id counts as no company and leaves expressId null. For example, an id of 12
        // becomes the string "12".
        if (company != null && company.expressId >= 0) {
            order.expressId = String.valueOf(company.expressId);
        }
        // Runs after networkId was copied from this object, so a selected network with a non-empty
        // id overrides it. Otherwise the copied value stays.
        if (networkInfo != null && !TextUtils.isEmpty(networkInfo.networkId)) {
            order.networkId = networkInfo.networkId;
        }
        order.smallNetworkIds = this.smallNetworkIds;
        order.waitDeliveredStatus = this.waitDeliveredStatus;
        order.alreadyTakeStatus = this.alreadyTakeStatus;
        return order;
    }

    /**
     * Declared non-static, so creating one with new needs an enclosing QuerySendOrder instance.
     * Primitive fields such as type, payStatus and cod read 0 when never set, while Long and
     * String fields stay null.
     */
    public class Result {
        public String createTime;//创建时间

        /**
         * This is a Long here, while the request side carries dispatcherId as a String.
         */
        public Long dispatcherId;
        public String dispatcherName;
        public String connectionPersonName;
        public Long networkParentId;
        public double cod; //代收金额
        public String outStockTime; //出库时间
        public String needInputTemporaryStorageTel;
        public String networkId;
        public String networkName;
        public String orderAttribution;
        public String orderId;//订单主键id
        public String encTel;
        public WantedCodeState wantedInfo;
        public int signType;//签收类型
        public int orderNetworkType;
        public String esResult;
        public int payStatus;//支付状态
        public String networkAncestors;
        public String expressName;
        public String expressCode;
        public String connectionPersonId;
        public String connectionTime;
        public String inputTemporaryStorageTip;
        public String handoverTime;
        public String handoverNetworkId;
        public String recipientAddress;
        public int type;//状态
        public String businessType;
        public String logisticsId;
        public String remark;
        public int orderType;
        public String logisticsName;
        public String recipientName;
        public Long recipientId;
        public String recipientTime;
        public String payMethod;
        public String expressIcon;
        public String wphFlag;
        public String wphReturnFlag;
        public String wpProductCode;
        public String deptAncestors;
        public String expressId;//承运公司ID
        public String recipientConcat;
        public String customerAcctCode;
        public int enableReceiverPay;//是否产生收方收费
        public String enableSignBack;
        public String enableSubMailno;
        public String address;
        public String addressSub;
        public String productName;
        public String nickName;
        public String stayWhyCode;
        public String stayWhyTime;
        public int stayTimeOut;
        public String storageDays;
        public String passwordExpress;
        public String commandPass;
        public String contact;
        public String specialMonthCardTag;
        public String signUrl;//签名地址
        public String signsUrl;
        public String mailno;//运单号
        public String billNo;
        public String warehouseTimeStr;//运单号入库时间显示
        public String takeCode;
        public String upShelfTime;
        public Long deptId;
        public int phoneNoticeStatus;
        public int smsNoticeStatus;
        public int sendOrderState;
        public int alreadyStore;
        public String handoverNetworkName;
        public String warehouseTime;
        public String inputStoreStartTime;
        public String returnTime;
        public String userName;
        public String isInputTemporaryStorage;
        public String arriveTime;
        public String shelfId;
        public String senderConcat;
        public String senderAddress;
        public String shelfName;
        public String smallNetworkId;
        public String smallNetworkName;

        public double price;

        public String recipientPhone;             //收件人手机号
        public String senderPhone;             //寄件人手机号
        public String tel;


        public SKSSNetworkCheckBean skssNetworkCheckResultDTO;
    }

}
