/*
 * Editable waybill for the ready-input step. It holds the waybill, order, express company, phone,
 * network, type, remark and a photo as a bitmap or URL. convertData builds one from a
 * QuerySendOrder.Result, and reset clears most fields so the same instance can take the next
 * waybill.
 */
package com.sf.api.bean.sendOrder;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.sf.api.bean.QuerySendOrder;

import app.common.CourierIcons;

public class ReadyInputWaybill {
    /**
     * 运单号
     */
    public String mailno;
    /**
     * 订单号
     */
    public String orderId;
    /**
     * 快递公司logo
     */
    public String expressIcon;
    /**
     * 快递公司id
     */
    public String expressId;

    /**
     * 快递公司名字
     */
    public String expressName;

    public String expressCode;
    /**
     * 电话
     */
    public String phone;
    /**
     * 网点id
     */
    public String networkId;
    /**
     * 网点名字
     */
    public String networkName;
    /**
     * 件类型
     */
    public Integer type;

    /**
     * 备注
     */
    public String remark;

    /**
     * 拍照图片
     */
    public Bitmap bitmap;

    public String imgUrl;

    /**
     * 拍照状态
     */
    public Integer photoStatus;

    public String getShowPhone() {
        // A null or empty phone shows the placeholder "----" instead.
        if (!TextUtils.isEmpty(phone)) {
            return phone;
        }
        return "----";
    }



    public static ReadyInputWaybill convertData(QuerySendOrder.Result result) {
        ReadyInputWaybill readyInputWaybill = new ReadyInputWaybill();
        readyInputWaybill.orderId = result.orderId;
        // A null or empty icon becomes "" without calling CourierIcons, and any other value is
        // resolved to an image path.
        readyInputWaybill.expressIcon = TextUtils.isEmpty(result.expressIcon)?"":CourierIcons.resolveImagePath(result.expressIcon);
        readyInputWaybill.expressId = result.expressId;
        readyInputWaybill.expressName = result.expressName;
        readyInputWaybill.expressCode = result.expressCode;
        readyInputWaybill.mailno = result.mailno;
        // phone is taken from the result's tel field, and the network fields below come from
        // smallNetworkId and smallNetworkName.
        readyInputWaybill.phone = result.tel;
        readyInputWaybill.networkId = result.smallNetworkId ;
        readyInputWaybill.networkName = result.smallNetworkName;
        readyInputWaybill.type = result.type;
        readyInputWaybill.remark = result.remark;
        return readyInputWaybill;
    }

    public static class Result {
        public String orderId;
    }

    /**
     * Clears every field except expressCode, type and photoStatus, which keep their previous
     * values after a reset. Anyone who adds a field must decide whether to clear it here.
     */
    public void reset() {
        mailno = null;
        phone = null;
        orderId = null;
        expressId = null;
        expressName = null;
        expressIcon = null;
        networkId = null;
        networkName = null;
        remark = null;
        bitmap = null;
        imgUrl = null;
    }
}
