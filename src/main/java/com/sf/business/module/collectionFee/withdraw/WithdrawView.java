/*
 * Callbacks the withdrawal presenter uses to display the fee text and the selected bank card.
 */
package com.sf.business.module.collectionFee.withdraw;

import android.text.SpannableString;

import com.sf.api.bean.finance.GetBankCardListBean;
import com.sf.frame.base.BaseView;

public interface WithdrawView extends BaseView {
    void showFee(SpannableString feeString);
    void showBankCard(GetBankCardListBean bean);
}
