/*
 * Presenter contract for the SMS recharge screen: loadData fills the amount list, and createOrder
 * submits a pay order for the chosen item.
 */
package com.sf.business.module.notice.recharge;

import com.sf.api.bean.finance.ChargeMoneyBean;
import com.sf.frame.base.BasePresenter;

public abstract class RechargePresenter extends BasePresenter<SmsRechargeView, RechargeModel> {
    /*订单提交*/
    abstract void createOrder(ChargeMoneyBean bean);

    /*加载数据*/
    abstract void loadData();
}
