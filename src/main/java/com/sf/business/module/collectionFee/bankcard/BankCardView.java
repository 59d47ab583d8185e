/*
 * Lets the presenter hand the card list to the screen to show or refresh.
 */
package com.sf.business.module.collectionFee.bankcard;

import com.sf.api.bean.finance.GetBankCardListBean;
import com.sf.frame.base.BaseView;

import java.util.List;

public interface BankCardView extends BaseView {
    void showBankCards(List<GetBankCardListBean> cardList);
}
