package com.sf.api.bean.userSystem;

/**
 * 网点辅助信息: showMonthCardPay 1 offers month card pay.
 */
public class NetworkBaseInfoConfig {
    public int showMonthCardPay;
}
