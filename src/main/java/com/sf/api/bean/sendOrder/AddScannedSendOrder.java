/*
 * Body for adding a scanned send order. convertData builds it from a ScanWaybillEntity, mapping
 * receivedName to contact, phone to tel and waybill to mailno, and copying the express, shelf,
 * take-code and logistics fields as they are.
 */
package com.sf.api.bean.sendOrder;

import com.sf.business.module.data.ScanWaybillEntity;

public class AddScannedSendOrder {

    //发件人联系人
    public String contact;
    //运单号
    public String mailno;
    //发件人联系方式
    public String tel;
    //收件快递公司名称
    public String expressName;
    public String expressIcon;
    //收件快递公司code
    public String expressId;
    //货架code
    public String shelfId;
    //取件码
    public String takeCode;
    //货架名称
    public String shelfName;
    public Integer scanModel;
    /**
     * null here means unknown, which differs from 0.
     */
    public Integer isSfOrder = null;
    public String logisticsId;
    public String logisticsName;

    public boolean isSfOrder() {
        // Returns true only for exactly 1, so null, 0 or 2 all give false.
        return isSfOrder != null && isSfOrder == 1;
    }

    /**
     * scanModel and isSfOrder are not copied and stay null in the returned object.
     */
    public static AddScannedSendOrder convertData(ScanWaybillEntity entity) {
        AddScannedSendOrder scannedSendOrder = new AddScannedSendOrder();
        scannedSendOrder.contact = entity.receivedName;
        scannedSendOrder.mailno = entity.waybill;
        scannedSendOrder.expressName = entity.expressName;
        scannedSendOrder.expressId = entity.expressId;
        scannedSendOrder.expressIcon = entity.expressIcon;
        scannedSendOrder.shelfId = entity.shelfId;
        scannedSendOrder.shelfName = entity.shelfName;
        scannedSendOrder.tel = entity.phone;
        scannedSendOrder.mailno = entity.waybill;
        scannedSendOrder.takeCode = entity.takeCode;
        scannedSendOrder.logisticsId = entity.logisticsId;
        scannedSendOrder.logisticsName = entity.logisticsName;

        return scannedSendOrder;
    }
}
