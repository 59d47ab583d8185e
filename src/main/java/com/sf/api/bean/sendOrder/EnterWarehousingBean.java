/*
 * Scan-to-warehouse record that extends ExpressInfoBean, whose inherited name, icon and id fields
 * hold the express company. convertData fills it from a ScanWaybillEntity. The check code and
 * message, order state and source, message flag, new-user flag and equipment type are not copied,
 * so they stay null in the converted bean.
 */
package com.sf.api.bean.sendOrder;

import com.sf.api.bean.common.ExpressInfoBean;
import com.sf.business.module.data.ScanWaybillEntity;

import com.google.gson.annotations.SerializedName;

/**
 * 扫描条码入库
 */
public class EnterWarehousingBean extends ExpressInfoBean {

    public String orderId;
    //运单号
    public String mailno;
    //发件人联系人
    public String contact;
    //发件人联系方式
    public String tel;

    /**
     * Gson reads and writes this field under the JSON key "remark", so the Java name remarks
     * differs from the key.
     */
    @SerializedName("remark")
    public String remarks;
    //货架code
    public String shelfId;
    public String shelfName;
    //取件码
    public String takeCode;

    //检测code
    public Integer checkCode;
    //检测结果文案内容
    public String checkMsg;
    //拦截tip
    public String interceptionTip;
    /**
     * 下单状态
     */
    public Integer sendOrderState;
    /**
     * 订单来源
     */
    public Integer sendOrderSource;

    /**
     * 是否允许发送消息
     */
    public Integer enableSendWxMsg;

    /**
     * 是不是新用户
     */
    public Integer isNewUser;
    /**
     * 设备类型
     */
    public Integer equipmentType;

    //物流渠道id
    public String logisticsId;
    //物流渠道名称
    public String logisticsName;

    public static EnterWarehousingBean convertData(ScanWaybillEntity scanWaybillEntity) {
        EnterWarehousingBean bean = new EnterWarehousingBean();
        bean.orderId = scanWaybillEntity.orderId;
        // The express company goes into the inherited name, icon and id, not into fields declared
        // in this class.
        bean.name = scanWaybillEntity.expressName;
        bean.icon = scanWaybillEntity.expressIcon;
        bean.id = scanWaybillEntity.expressId;
        bean.shelfId = scanWaybillEntity.shelfId;
        bean.shelfName = scanWaybillEntity.shelfName;
        bean.tel = scanWaybillEntity.phone;
        bean.mailno = scanWaybillEntity.waybill;
        bean.takeCode = scanWaybillEntity.takeCode;
        // contact takes the entity's receivedName and tel takes its phone, so the two come from
        // differently named entity fields.
        bean.contact = scanWaybillEntity.receivedName;
        bean.interceptionTip = scanWaybillEntity.interceptionTip;
        bean.logisticsId = scanWaybillEntity.logisticsId;
        bean.logisticsName = scanWaybillEntity.logisticsName;
        return bean;
    }

}
