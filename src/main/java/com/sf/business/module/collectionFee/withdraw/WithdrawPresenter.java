/*
 * Declares the withdrawal presenter's actions: initData at startup, then opening the card list and
 * submitting an amount.
 */
package com.sf.business.module.collectionFee.withdraw;

import android.content.Intent;

import com.sf.frame.base.BasePresenter;

abstract public class WithdrawPresenter extends BasePresenter<WithdrawView, WithdrawModel> {
    abstract void initData(Intent intent);
    /**
     * 打开银行卡列表
     */
    abstract void openBankCardList();

    /**
     * 提交提现
     */
    abstract void submitWithdraw(String amount);

}
