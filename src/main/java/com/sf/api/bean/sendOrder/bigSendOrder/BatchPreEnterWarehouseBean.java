package com.sf.api.bean.sendOrder.bigSendOrder;

/**
 * <p>
 *      合单预录入Bean
 * </p>
 *
 */
public class BatchPreEnterWarehouseBean {
    /**运单号数组*/
    public String[] orderIds;
    /**小件员网点ID*/
    public String smallNetworkId;
}
