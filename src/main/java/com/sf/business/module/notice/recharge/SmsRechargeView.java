/*
 * View callbacks the recharge presenter drives: filling the amount list, and closing the screen
 * after payment succeeds.
 */
package com.sf.business.module.notice.recharge;

import com.sf.api.bean.finance.ChargeMoneyBean;
import com.sf.frame.base.BaseView;

import java.util.List;

public interface SmsRechargeView  extends BaseView {
    /*更新界面*/
    void showChargeMoneyList(List<ChargeMoneyBean> list);

    /*充值成功*/
    void onRechargeSuccess();
}
