/*
 * Flat holder for one send order's input: sender fields prefixed j, receiver fields prefixed d,
 * express company, network, cargo weight and name, amount, pay method and order and pay states.
 * Every field is public and nothing is checked here, so cargoTotalWeight starts at 0, needDyPay
 * starts false, and every string starts null.
 */
package com.sf.api.bean.incomeOrder;

public class SendInputData {

    public String  jcontact;
    public String  jmobile;
    public String  jprovince;
    public String  jcity;
    public String  jcounty;
    public String  jaddress;
    public String  ddel;
    public String  jdel;
    public String expressId;
    public String expressName;
    public String expressIcon;
    public String expressCode;
    public String orderId;
    public String  dcontact;
    public String  dmobile;
    public String  dprovince;
    public String  dcity;
    public String  dcounty;
    public String  daddress;
    //货物重量
    public  double  cargoTotalWeight;
    //货物名称
    public  String  dragThings;
    //备注（寄方）
    public String  remark;

    public String orderAmount ;

    /**
     *  支付方式
     */
    public String payMethod ;

    public String orderType ;

    public String networkId;

    public String networkName;

    //寄件类型
    public String expressType;
   public String  expressTypeName;
    //运单号
    public String mailno;
    //是否需要调用支付
    public boolean  needDyPay ;

    //运单号状态
    public String  orderState ;

    //支付状态
    public String payStatus;

}
