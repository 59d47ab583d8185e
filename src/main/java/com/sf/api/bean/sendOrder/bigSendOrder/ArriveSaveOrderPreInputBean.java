package com.sf.api.bean.sendOrder.bigSendOrder;

/**
 * <p>
 *      预录入及到单保存Bean
 * </p>
 *
 */
public class ArriveSaveOrderPreInputBean {
    /** 小件员网络Id */
    public String smallNetworkId;
    /** 订单Id和运单号数组 */
    public String[] orderIds;
}
