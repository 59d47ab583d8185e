/*
 * Holds four strings, including the money amount, so no numeric parsing happens here.
 */
package com.sf.api.bean.finance;

public class AddWithdrawBody {
    public String userType;
    public String withdrawalMoney;
    public String withdrawalType;
    public String bankCardId;
}
