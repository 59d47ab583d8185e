/*
 * Payload for submitting a send order. It holds one sender (fields prefixed j) with network,
 * waybill product, pickup express company, pickup time window and source county code, plus a list
 * of Body receivers. Each Body carries its own receiver address, cargo, weight, packing fee,
 * declared value and fresh flag, so one sender can ship to several receivers in one upload.
 */
package com.sf.api.bean.incomeOrder;

import java.util.List;

/**
 * 发件界面的提交数据
 */
public class UploadSendInputData {

    public String orderType;
    public String  jcontact; //寄件人
    public String jmobile;
    public String jprovince; //寄件省
    public String jcity;
    public String jcounty;
    public String jaddress;
    public String jdel; //寄件详细地址
    public String jid;

    public String networkId;//网点code
    public String networkName;//网点名称
    public String expressType;  //运单产品code
    public String expressTypeName;//运单产品名称

    public String expressIcon;  //快递公司icon
    public String expressId;  //取件快递公司code
    public String expressName; // 取件快递公司名称
    public String expressCode; // 取件快递公司code

    //收件详细地址
    public List<UploadSendInputData.Body> incomeOrderList;

    //备注（寄方）
    public String  remark;
    //支付方式
    public String payMethod ;

    //接货开始时间
    public String startDoorTime;

    //接货结束时间
    public String endDoorTime;

    //源城市区县的行政代码
    public String srcCountyId;

    public String goodsImages;


    /**
     * packing, valuationDeclareFee and packingFeeLimit are boxed Double and can be null when
     * absent. cargoTotalWeight and amount are primitives that default to 0.
     */
    public static class Body {
        public String id;
        //收件人
        public  String  dcontact;
        public  String  dmobile;
        public  String  dprovince;
        public  String  dcity;
        public  String  dcounty;
        public  String  daddress;
        public  Double packing;//包装费
        public  String  destCountyId;
        public  boolean fresh;//是否生鲜
        /**
         * This is a string, while fresh beside it is a boolean.
         */
        public  String isSupportFresh;
        public Double valuationDeclareFee;//保价金额
        /**
         * 包装费申报临界值
         */
        public Double packingFeeLimit;
        public  String  dragThings;//物品描述，货物名称
        public  double  cargoTotalWeight;
        public double amount;
    }

}
