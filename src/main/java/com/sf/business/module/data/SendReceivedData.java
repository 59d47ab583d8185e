/*
 * Holds the inputs for a send order (weight, freight, fees, goods type and contact) and formats
 * weight, freight and a goods summary for display.
 */
package com.sf.business.module.data;

import com.sf.api.bean.incomeOrder.ContactsInfo;
import com.sf.api.bean.userSystem.SendGoodsTypeBean;

import app.common.StringUtils;

public class SendReceivedData {
    /**
     * Weight defaults to 1 rather than 0.
     */
    public double weight = 1;
    public double freight;
    public boolean isFreshKeeping;
    public boolean isForcePacking;
    public Double valuationDeclareFee;
    public Double packingFeeLimit;
    public Double packingMoney;
    public SendGoodsTypeBean goodsType;
    public ContactsInfo contactsInfo;
    public String supportFresh;

    public String getFreightValue() {
        return StringUtils.formatDouble(freight, "￥#.#");
    }

    public String getWeightValue() {
        return StringUtils.formatDouble(weight, "#.#");
    }

    public String getGoodsMsg() {
        // Empty when no goods type is chosen; otherwise the goods label, a slash, the formatted
        // weight and "KG".
        return goodsType != null ? String.format("%s/%sKG", goodsType.dictLabel, getWeightValue()) : "";
    }

}
