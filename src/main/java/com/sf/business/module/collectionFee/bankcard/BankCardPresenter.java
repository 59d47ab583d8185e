/*
 * Declares the bank-card presenter's entry points: start from the activity's intent, add a card
 * from the form, and confirm a deletion.
 */
package com.sf.business.module.collectionFee.bankcard;

import android.content.Intent;

import com.sf.api.bean.finance.GetBankCardListBean;
import com.sf.frame.base.BasePresenter;

public abstract class BankCardPresenter extends BasePresenter<BankCardView, BankCardModel> {
    abstract void addBankCard(String name, String code);

    abstract void confirmDelete(GetBankCardListBean card);

    abstract void initFromIntent(Intent intent);
}
