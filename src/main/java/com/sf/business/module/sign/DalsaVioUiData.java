package com.sf.business.module.sign;

import java.io.Serializable;

/**
 * String fields start as "", but convertData overwrites them with the response values exactly as
 * received.
 */
public class DalsaVioUiData implements Serializable {

    /*********通用信息**********/
    public String orderId = "";//订单id

    public String waybill = "";//运单号

    public String phone = "";//收件人电话

    public String takeCode = "";//提货码

    public String companyName = "";//快递公司名称

    public String companyNameUrl = "";//快递公司图标URL

    public String contact = "";//联系人名称

    /*********需要临时赋予的值（用于上传、收银台）**********/

    //列表选择设定值，不是最终确定
    public boolean isChecked;

    //是否代收
    public boolean isPayOnDelivery;

    //代收款，默认为0
    public double cod;

    //运费，默认为0
    public double price;

}
